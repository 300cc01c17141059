/*
 * Mutable bag of settings and callbacks for a wheel picker; its public fields are read and written
 * directly. Each instance copies its defaults from CalendarDefaultConfig when it is created, so a
 * later change to those non-final statics affects only configs created afterward. The min and max
 * calendars start at 0, which WheelCalendar treats as having no range limit.
 */
package cn.i5.bb.birthday.calendar.dialog.config;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;

import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener;
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDatev2SetListener;
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnOptionsDateSetListener;

import java.util.ArrayList;
import java.util.List;

public class PickerConfig {
    public ColorStateList mSelectorColorStateList;
    public DatePickerDialog.OnDateSetListener mCallBack;
    public OnLunarDateSetListener mLunarCallBack;
    public OnLunarDatev2SetListener onLunarDatev2SetListener;
    public OnOptionsDateSetListener mOptionsCallBack;
    public Type mType = CalendarDefaultConfig.TYPE;
    public int mThemeColor = CalendarDefaultConfig.COLOR;
    public String mCancelString = CalendarDefaultConfig.CANCEL;
    public String mSureString = CalendarDefaultConfig.SURE;
    public String mTitleString = CalendarDefaultConfig.TITLE;

    /**
     * Holds a colour resource id, not a colour value, so it must be resolved before drawing.
     */
    public int mToolBarTVColor = CalendarDefaultConfig.TOOLBAR_TV_COLOR;
    public int mWheelTVNormalColor = CalendarDefaultConfig.TV_NORMAL_COLOR;
    /**
     * Takes a snapshot of the volatile static selector colour at construction time.
     */
    public int mWheelTVSelectorColor = CalendarDefaultConfig.TV_SELECTOR_COLOR;
    public int mWheelTVNormalColor1 = CalendarDefaultConfig.TV_NORMAL_COLOR1;
    public int mWheelTVSize = CalendarDefaultConfig.TV_SIZE;
    /**
     * Defaults to 0 and is not taken from CalendarDefaultConfig's padding values.
     */
    public int paddingTopAndBottom;
    public boolean cyclic = CalendarDefaultConfig.CYCLIC;
    public String mYear = CalendarDefaultConfig.YEAR;
    public String mMonth = CalendarDefaultConfig.MONTH;
    public String mDay = CalendarDefaultConfig.DAY;
    public String mHour = CalendarDefaultConfig.HOUR;
    public String mMinute = CalendarDefaultConfig.MINUTE;
    public String fontFile = "";


    /**
     * Millis of 0 leave the calendar's fields at 0 and make isNoRange true, marking both bounds as
     * unset until they are replaced.
     */
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);
    /**
     * Captures the moment the config is created, broken into fields in the default time zone.
     */
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());
    public String[] ymd;

    public List<List<String>> mAlContents = new ArrayList<>();
    public List<Integer> mAlPositions = new ArrayList<>();

    public boolean isLunar = false;
    public boolean isControlShowYear = false;
    public boolean isHideYear = false;
    public boolean isDoubleBirthday = false;
    public boolean isScrollAble = true;
    public boolean isShowLunarContainer = true;
    public boolean isShowWeek = false;
    public boolean isShowYearOrBirthday = true;
    public boolean isHeadView = true;
    public boolean hideMonth;
    public boolean isHideDay = false;
    public String title = "";

}

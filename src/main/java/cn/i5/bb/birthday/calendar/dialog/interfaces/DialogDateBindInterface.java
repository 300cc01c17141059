/*
 * Static factories that each build a fresh LunnarSolarConfig for one date-picking screen and wrap
 * it in a concrete dialog with the caller's listener. Each method sets the title, which columns
 * show, lunar mode, the end-time and hide-today flags, and a min/max millisecond range on the
 * config. It then passes the config to a dialog constructor and calls setCurrentTime on the built
 * dialog with the same value the config already holds. No state is shared between calls, since
 * every call creates its own config and dialog.
 */
package cn.i5.bb.birthday.calendar.dialog.interfaces;

import android.content.Context;

import cn.i5.bb.birthday.calendar.dialog.BaseLunnarSolarDialog;
import cn.i5.bb.birthday.calendar.dialog.DateSelectorDialog;
import cn.i5.bb.birthday.calendar.dialog.SelectedAnniversaryDateSelectorDialog;
import cn.i5.bb.birthday.calendar.dialog.SelectorBornDateDialog;
import cn.i5.bb.birthday.calendar.dialog.config.LunnarSolarConfig;

import org.joda.time.DateTime;

/*********************************
 * 日历控件接口约束类
 * 用于控制各个页面的各个时间选择
 * 控件的最大值最小值
 ********************************/
public class DialogDateBindInterface {

    /**
     * 计时模块最大值最小值
     *
     * @param context         上下文
     * @param currentTime     当前选中时间
     * @param isLunar         是否为农历
     * @param mOnLunarDateSetListener 日期选择回调
     * @return
     */
    public static BaseLunnarSolarDialog getEndDateTimeDialog(Context context, long currentTime, boolean isLunar, OnLunarDateSetListener mOnLunarDateSetListener) {
        // A new config per call means flags set for one dialog never leak into another.
        LunnarSolarConfig config = new LunnarSolarConfig();
        config.setCurrentTime(currentTime);
        config.setShowSelectorTitle(true);
        config.setShowHideYearSelector(false);
        config.setShowHideYearPane(false);
        config.setShowAnimals(false);
        config.setTitle("选择日期");
        config.setShowConstellation(false);
        config.setShowWeek(true);
        config.setShowDay(true);
        config.setLunar(isLunar);
        config.setEndTime(true);
        config.setHideToday(false);
        // Fixed range from 1900-01-31 08:00 to 2099-12-31 23:59. Joda DateTime built without a
        // zone uses the JVM default zone, so the millisecond bounds shift with the device zone.
        config.setMaxTimeMillis(new DateTime(2099, 12, 31, 23, 59).getMillis());
        config.setMinTimeMillis(new DateTime(1900, 1, 31, 8, 0).getMillis());
        // The result is typed as BaseLunnarSolarDialog, so callers handle every factory's dialog
        // the same way whichever subclass is built.
        BaseLunnarSolarDialog builder = new DateSelectorDialog(context, config, mOnLunarDateSetListener);
        builder.setCurrentTime(currentTime);
        return builder;
    }

    /**
     * 计时模块最大值最小值
     *
     * @param context         上下文
     * @param mStartTime      最小起始时间
     * @param mEndTime        最大时间
     * @param currentTime     当前选中时间
     * @param isLunar         是否为农历
     * @param mOnLunarDateSetListener 日期选择回调
     * @return
     */
    public static BaseLunnarSolarDialog getEndDateTimeDialog(Context context, long mStartTime, long mEndTime, long currentTime, boolean isLunar, OnLunarDateSetListener mOnLunarDateSetListener) {
        // Same setup as the fixed-range overload, except the bounds come straight from the caller.
        // Keeping mStartTime <= currentTime <= mEndTime is therefore up to the caller.
        LunnarSolarConfig config = new LunnarSolarConfig();
        config.setCurrentTime(currentTime);
        config.setShowSelectorTitle(true);
        config.setShowHideYearSelector(false);
        config.setShowHideYearPane(false);
        config.setShowAnimals(false);
        config.setTitle("选择日期");
        config.setShowConstellation(false);
        config.setShowWeek(true);
        config.setShowDay(true);
        // The min and max are set before setLunar here, while the other factories set the range
        // last; each is a plain setter call on the config before the dialog is built.
        config.setMinTimeMillis(mStartTime);
        config.setMaxTimeMillis(mEndTime);
        config.setLunar(isLunar);
        config.setEndTime(true);
        config.setHideToday(false);
        BaseLunnarSolarDialog builder = new DateSelectorDialog(context, config, mOnLunarDateSetListener);
        builder.setCurrentTime(currentTime);
        return builder;
    }

    /**
     * 自定义计时模块最大值最小值
     *
     * @param context         上下文
     * @param isLunar         是否为农历
     * @param currentTime     当前选中时间
     * @param mOnLunarDateSetListener 日期选择回调
     * @return
     */
    public static BaseLunnarSolarDialog getSelectedAnniversaryDateSelectorDialog(Context context, boolean isLunar, long currentTime, OnLunarDateSetListener mOnLunarDateSetListener) {
        LunnarSolarConfig config = new LunnarSolarConfig();
        config.setCurrentTime(currentTime);
        config.setShowSelectorTitle(true);
        config.setShowHideYearSelector(false);
        config.setShowHideYearPane(false);
        config.setShowAnimals(false);
        config.setTitle("选择日期");
        config.setShowConstellation(false);
        // Compared with the end-time dialogs, the week column is off, today is hidden and end-time
        // is false, while the range is the same fixed 1900 to 2099 span.
        config.setShowWeek(false);
        config.setShowDay(true);
        config.setLunar(isLunar);
        config.setHideToday(true);
        config.setEndTime(false);
        config.setMaxTimeMillis(new DateTime(2099, 12, 31, 23, 59).getMillis());
        config.setMinTimeMillis(new DateTime(1900, 1, 31, 8, 0).getMillis());
        // The anniversary screen uses its own dialog subclass with this config and listener.
        BaseLunnarSolarDialog builder = new SelectedAnniversaryDateSelectorDialog(context, config, mOnLunarDateSetListener);
        builder.setCurrentTime(currentTime);
        return builder;
    }

    /**
     * 自定义计时模块最大值最小值
     *
     * @param context             上下文
     * @param currentTime         当前选中时间
     * @param isHideTime          是否忽略时间
     * @param isHideYear          是否显示隐藏年份选项
     * @param isLunar             是否为农历
     * @param mOnLunarDateSetListener     日期选择回调
     * @return
     */
    public static BaseLunnarSolarDialog getSelectedBornTimeDialog(Context context, long currentTime, boolean isHideTime, boolean isHideYear, boolean isLunar, OnLunarDateSetListener mOnLunarDateSetListener) {
        LunnarSolarConfig config = new LunnarSolarConfig();
        config.setCurrentTime(currentTime);
        config.setShowSelectorTitle(true);
        // One flag drives both the hide-year selector and its pane, so they always show or hide
        // together.
        config.setShowHideYearSelector(isHideYear);
        config.setShowHideYearPane(isHideYear);
        config.setShowAnimals(false);
        config.setLunar(isLunar);
        config.setTitle("选择日期");
        config.setShowConstellation(false);
        config.setShowWeek(false);
        config.setShowDay(true);
        config.setEndTime(true);
        config.setHideToday(true);
        // These later calls override the false values set a few lines above, so the born-date
        // dialog ends up showing both animals and constellation.
        config.setShowAnimals(true);
        config.setShowConstellation(true);
        // When isHideTime is true, the config is told to ignore the time part of the date.
        config.setIgnoreTime(isHideTime);
        // The upper bound is the clock at the moment this factory runs, so no future birth date
        // can be picked. A dialog kept open past midnight still uses the earlier bound.
        config.setMaxTimeMillis(System.currentTimeMillis());
        config.setMinTimeMillis(new DateTime(1900, 1, 31, 8, 0).getMillis());
        BaseLunnarSolarDialog builder = new SelectorBornDateDialog(context, config, mOnLunarDateSetListener);
        builder.setCurrentTime(currentTime);
        return builder;
    }
}

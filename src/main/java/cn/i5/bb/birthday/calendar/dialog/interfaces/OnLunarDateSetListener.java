/*
 * Abstract callback base whose every method is an empty default. A caller overrides only what its
 * dialog fires: date set, notify, birthday set, or periodic reminder.
 */
package cn.i5.bb.birthday.calendar.dialog.interfaces;

import java.util.Date;

public abstract class OnLunarDateSetListener {

    public void onDateSet(Date date, boolean isSelectLunar, boolean isHideYear, boolean isDoubleBirthday) {

    }

    public void onDateNotify(Date date,boolean isNotify){}

    public void onDateSetBirthday(Date date, boolean isSelectLunar, boolean isHideYear, boolean isHideTime){}

    /**
     * 周期模式
     */
    public void onRegularOfRemind(int hour, int minute, int remindRange, int remindCount, int per) {

    }
}

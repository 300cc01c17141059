/*
 * Serializable record for one reminder-mode entry: a title, a numeric mode code, an on/off switch
 * and a text. It has plain getters and setters, and nothing is derived or checked.
 */
package cn.i5.bb.birthday.ui.main.home.detail.bean;

import java.io.Serializable;

public class BirthdayTimeModeBean implements Serializable {
    private String  birthdayNoticeTimeTitle;      // 提醒方式
    /**
     * nodeListSort compares this for exact equality with single NoticeTimeMode flags, so a
     * combined value puts the bean in no group.
     */
    private int birthdayNoticeTimeMode;         // 提醒方式的编号
    /**
     * Kept apart from the numeric code; setting it leaves birthdayNoticeTimeMode as it is.
     */
    private boolean noticeTimeMode;                   //提醒方式开关
    private String birthdayNoticeTimeText;

    public String getBirthdayNoticeTimeTitle() {
        return birthdayNoticeTimeTitle;
    }

    public void setBirthdayNoticeTimeTitle(String birthdayNoticeTimeTitle) {
        this.birthdayNoticeTimeTitle = birthdayNoticeTimeTitle;
    }

    public int getBirthdayNoticeTimeMode() {
        return birthdayNoticeTimeMode;
    }

    public void setBirthdayNoticeTimeMode(int birthdayNoticeTimeMode) {
        this.birthdayNoticeTimeMode = birthdayNoticeTimeMode;
    }

    public boolean isNoticeTimeMode() {
        return noticeTimeMode;
    }

    public void setNoticeTimeMode(boolean noticeTimeMode) {
        this.noticeTimeMode = noticeTimeMode;
    }

    public String getBirthdayNoticeTimeText() {
        return birthdayNoticeTimeText;
    }

    public void setBirthdayNoticeTimeText(String birthdayNoticeTimeText) {
        this.birthdayNoticeTimeText = birthdayNoticeTimeText;
    }
}

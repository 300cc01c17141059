/*
 * Extends EventRemindRequest with birth-related fields: the constellation name and its
 * HoroscopeBean details, the zodiac, the lunar month and day, the notice settings and the birth
 * time.
 */
package cn.i5.bb.birthday.ui.create.bean;

import cn.i5.bb.birthday.ui.main.home.bean.HoroscopeBean;

public class BirthdayJiNianRiRequestBean extends EventRemindRequest {

    public int id;

    public int type;

    public int bornDays;

    // 记录原始生日的年份
    public int originYear;

    // 生日的日期
    public String birthdayDateText;

    // 星座
    public String constellation;
    // 星座详情
    public HoroscopeBean constellationJson;
    // 属相
    public String zodiac;
    // 五行
    public String wuxingText;


    public String wuxingNumberText;
    public String beginTimeText;

    public String lunarMonth;
    public String lunarDay;

    public String baziText;

    public String iconBase64Unencode;

    // 是否要祝福
    public boolean toBless;

    public boolean ignoreYear;

    /**
     * There are two notice pairs, one for the event and one for the birthday, and each pairs a
     * numeric mode with its display text.
     */
    public int noticeTimeMode;
    public String noticeTimeText;

    public int birthdayNoticeTimeMode;
    public String birthdayNoticeTimeText;

    public String timeText;

    // 时辰
    public String birthdayTime;

}

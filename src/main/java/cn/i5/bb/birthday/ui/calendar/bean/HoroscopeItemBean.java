/*
 * One horoscope row: a titled score plus a second label with its text; the constructor leaves type
 * at 0.
 */
package cn.i5.bb.birthday.ui.calendar.bean;

public class HoroscopeItemBean {

    public String title;
    public int score;
    public String desc;
    public String title2;
    public int type;

    public HoroscopeItemBean(String title, int score, String title2, String desc) {
        this.title = title;
        this.score = score;
        this.title2 = title2;
        this.desc = desc;
    }
}

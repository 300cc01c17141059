package cn.i5.bb.birthday.calendar.common;

public class Annals {

    /**
     * The zodiac animals, from the rat (子) on.
     */
    public static final String[] SHENGXIAO = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
}

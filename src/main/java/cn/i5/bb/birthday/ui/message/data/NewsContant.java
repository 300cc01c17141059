package cn.i5.bb.birthday.ui.message.data;

/**
 * REMIND and BITTHDAY share the value 1, so these codes alone cannot tell them apart.
 */
public interface NewsContant {
    //提醒
    int REMIND = 1;
    //即将发生的提醒
    int UPCOMING = 0;
    //生日
    int BITTHDAY = 1;
    //记账
    int ACCOUNT = 2;
    //天气
    int WEATHER = 3;
    //日程
    int CALENDAR = 4;
    //运动
    int SPORT = 5;
    //股票
    int STOCK = 6;
    //彩票
    int LOTTERY = 7;
    //固定事件
    int REGULAR = 8;
    //例假提醒
    int MENSTRUAL = 10;
    //系统推送消息
    int SYSTEMMSG = 12;
    //wi-fi提醒
    int WIFI = 100;
    //位置提醒
    int POSITION = 101;
}

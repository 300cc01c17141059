package cn.i5.bb.birthday.ui.message.bean;

import java.io.Serializable;

/**
 * 提醒新闻
 */

public class RemindNews extends NewsDetailBase implements Serializable {
    /**
     * 提醒的id,主键
     */
    public int id;
    /**
     * 用户的id
     */
    public int userId;
    /**
     * 提醒的类型
     */
    public int type;
    /**
     * 提醒内部类型
     */
    public int eventId;
    /**
     * 标题
     */
    public String title;  //生日提醒
    /**
     * 内容
     */
    public String content;  //对应的按语
    /**
     * 公历时间
     */
    public String time;  //公历时间2018-06-26
    /**
     * 提醒的图标地址
     */
    public String icon;
    /**
     * 提醒的图标地址
     */
    public String iconUrl;

    /**
     * 提醒的额外数据
     */
    public String extra;
    /**
     * 备注
     */
    public String remark;
    /**
     * 提醒的状态
     */
    public int status;//t_remind表:status(0正常，1关闭)
    /**
     * 重复次数 ,为-1时为默认重复,为0时永不重复,其他则为重复次数
     */
    public int count;
    /**
     * 通知时间模式:为0表示固定时间提醒,为1表示频率提醒
     */
    public int noticeTimeMode;
    /**
     * 提醒时间属性为1表示农历,0表示公历
     */
    public int lunar;
    /**
     * 是否是记账的首个提醒
     */
    public int isBeginning;
    /**
     * 已经提醒的次数
     */
    public int sendCount;
    /**
     * 唯一id,通知时间
     */
    public long eventTime;
    /**
     * 系统通知的id
     */
    public int notificationId;
    /**
     * 正式提醒的时间
     */
    public long nextFormalTime;
    /**
     * 下次提醒的时间
     */
    public long nextTime;
    /**
     * 是否进行分钟数的提醒
     */
    public boolean minuteNoticeFlag;
    /**
     * 是否有效
     */
    public boolean checkFlag;
    /**
     * 预算的记账
     */
    public String isBudget;
    /**
     * 预算金额
     */
    public double budget;
    /**
     * 支出
     */
    public double payout;
    /**
     * 收入
     */
    public double income;
    /**
     * 结余
     */
    public double surplus;

    /**
     * 展示内容1
     */
    public String text1;
    /**
     * 展示内容2
     */
    public String text2;
    /**
     * 展示内容3
     */
    public String text3;
    /**
     * 展示内容4
     */
    public String text4;
    /**
     * 展示图标
     */
    public String text5;
    /**
     * 提醒的标题
     */
    public String topTitle;





}

package cn.i5.bb.birthday.ui.message.bean;

import java.io.Serializable;

/**
 * 提醒的详情基类
 */

public class NewsDetailBase implements Serializable {
    /**
     * 提醒的id
     */
    public long detailId;
    /**
     * 消息大类型
     */
    public int responseDataType;
    /**
     * 消息子类型
     */
    public int subType;
    /**
     * 通知时间 millis
     */
    public long remindTime;
    /**
     * 消息读取状态,后台读取状态
     */
    public int readStatus;

    /**
     * 阅读状态，客户端用来判断是否阅读,需要自己人为改变阅读状态
     */
    public int readType;
    /**
     * 是否是新标签
     */
    public boolean isNewLabel;
}

/*
 * Serializable request holding an event reminder's settings: ring and volume, notification flags,
 * repetition, start and end times, icon data, and an ExtraJson block of blessing details. Most
 * fields are public and written directly. volume is private and goes through getVolume and
 * setVolume. ExtraJson's setters return the same object, so calls can be chained.
 */
package cn.i5.bb.birthday.ui.create.bean;

import java.io.Serializable;

public class EventRemindRequest implements Serializable {

    public String ring;
    private double volume;


    public int sms;
    public int per;
    public int intercycle;
    public String icon;


    public int weixin;

    public int source;

    public int valueOfEndTimeType;

    public int eventId;

    public String introduce;

    public String remark;

    public int frequency;

    public String beginning;

    public int repetitiveModeType;

    public ExtraJson extraJson;
    /**
     * Must itself be Serializable, because serializing the outer request also serializes this
     * field; its isOpen flag has no accessor.
     */
    public static class ExtraJson implements Serializable {
        // 祝福称呼
        public String appellation;
        // 手机号
        public String phone;
        // 祝福语签名
        public String signature;
        // 祝福语
        public String blessText;
        public String getAppellation() {
            return appellation;
        }

        /**
         * Returns this so setters chain, for example new ExtraJson().setPhone(p).setSignature(s).
         */
        public ExtraJson setAppellation(String appellation) {
            this.appellation = appellation;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public ExtraJson setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getSignature() {
            return signature;
        }

        public ExtraJson setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public String getBlessText() {
            return blessText;
        }

        public ExtraJson setBlessText(String blessText) {
            this.blessText = blessText;
            return this;
        }

        public int getLeftPosition() {
            return leftPosition;
        }

        public ExtraJson setLeftPosition(int leftPosition) {
            this.leftPosition = leftPosition;
            return this;
        }

        public int getRightPosition() {
            return rightPosition;
        }

        public ExtraJson setRightPosition(int rightPosition) {
            this.rightPosition = rightPosition;
            return this;
        }

        /**
         * These fields are public, so they can also be written directly without going through the
         * chained setters above.
         */
        public int leftPosition;
        public int rightPosition;

        public boolean isOpen;
    }

    // 事件开始时间
    public String beginTime;
    // 事件结束时间
    public String endTime;

    public int endTimeType;

    public String iconBaseUnEnCode;

    public String iconUrl;

    public int iconType;

    public String times;

    public boolean isLunarTimes;

    public boolean isLunarEndTime;

    public boolean toOther;

    public int appPush;

    public int lunar;

    public int remindMode;

    public int calendarType;

    public int count;



    /**
     * Separate from ExtraJson.phone: this one is an int on the request, while the nested one is a
     * String.
     */
    public int phone;

    public int superBell;

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }


}

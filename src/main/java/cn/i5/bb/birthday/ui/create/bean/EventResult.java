/*
 * Holds one reminder or birthday record as a flat, serializable data bag. It has public fields,
 * most of them paired with plain getters and setters, plus a nested ExtraJson for the greeting
 * details. Nothing here computes or checks values, and every accessor reads or writes its field
 * directly, so callers may use either the field or the accessor and both touch the same storage.
 * The outer object holds its ExtraJson through the extraJson field, and the inner class is tied to
 * an outer instance by the language, so the two travel together when serialized.
 */
package cn.i5.bb.birthday.ui.create.bean;

import cn.i5.bb.birthday.ui.main.home.bean.HoroscopeBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies written before the change then fail to read back
 * with InvalidClassException. Every non-transient field, including constellationJson and
 * extraJson, is written when an instance is serialized.
 */
public class EventResult implements Serializable {

    /**
     * The only private field, so outside code reaches it solely through getVolume and setVolume.
     * It holds 0.0 until setVolume is called.
     */
    private double volume;
    /*星座*/
    public String constellation;
    /**
     * Has no accessor, only the public field. When it is non-null, serializing this object also
     * requires HoroscopeBean to be serializable, or writeObject throws NotSerializableException.
     */
    public HoroscopeBean constellationJson;
    /*生肖*/
    public String zodiac;
    /*微信开关*/
    public int reOpenWeixin;
    /*短信开关*/
    public int reOpenSms;
    /*手机开关*/
    public int reOpenPhone;
    public String timeText;
    public String noticeTimeText;
    /**
     * Has no getter or setter, unlike the two text fields above it, so code that goes only through
     * accessors never sees it.
     */
    public int noticeTimeMode;
    public String introduce;

    public int id;
    public String identify;
    public int status;
    public String beginning;
    public String message;
    public int type;
    public String title;
    public int source;
    //多次重复的间隔
    public int intervalDay;
    public String times;
    public int repetitiveModeType;
    public long beginTime;
    public boolean enable;
    //结束类型
    public int endTimeType;
    //具体结束时间
    public long endTime;
    //循环倍数
    public int intercycle;
    /**
     * The class enforces no relation between intervalTime, per, frequency, intervalDay and
     * intercycle, so any caller that combines them must keep them consistent itself.
     */
    public int intervalTime;
    public int per;
    public int frequency;
    //是否是农历
    public boolean isLunarTimes;
    /**
     * Unlike isLunarTimes beside it, this flag has no accessor pair and is read or written only
     * through the field.
     */
    public boolean isLunarEndTime;
    /**
     * Holds an ExtraJson, which as an inner class can only be built from some EventResult
     * instance, for example record.new ExtraJson(). It is null until assigned.
     */
    public ExtraJson extraJson;
    public int sms;
    public int phone;
    public int weixin;
    public int appPush;
    public int count;
    public String icon;
    public int iconType;
    public String iconUrl;
    public String ring;
    //是否忽略年份
    public boolean ignoreYear;
    public String birthdayTime;
    //生日是否是农历
    public int lunar;
    public int birthdayType;
    //双生日信息
    public boolean isDoubleBirthday;
    //年龄
    public int age;
    public int preBirthdayType;
    public int calendarType;

    public String remindTimes;
    public String remindCounts;
    //新生日
    public String birthdayDateText;
    /**
     * From here down, birthdayNoticeTimeText, birthdayNoticeTimeMode, baziText, wuxingText,
     * wuxingNumberText and remark have no accessor at all. Others, such as beginTimeText, patient,
     * ageText and bornDays, do have one, so check before assuming a getter exists.
     */
    public String birthdayNoticeTimeText;
    public int birthdayNoticeTimeMode;
    public String beginTimeText;
    public String patient;
    public int originYear;
    public String ageText;
    public String noticeStyleText;
    public String baziText;
    public String wuxingText;
    public String wuxingNumberText;
    public String remark;
    public int responseDataType;
    public String time;
    public int bornDays;

    /**
     * The boolean getter is isShowMoreRemindTips() and the setter is setShowMoreRemindTips, so
     * bean introspection names this property showMoreRemindTips rather than using the field name.
     */
    public boolean isShowMoreRemindTips;
    public boolean toBless;
    /**
     * Stored as a String rather than a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    public String amout;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getBornDays() {
        return bornDays;
    }

    public void setBornDays(int bornDays) {
        this.bornDays = bornDays;
    }

    public boolean isShowMoreRemindTips() {
        return isShowMoreRemindTips;
    }

    public void setShowMoreRemindTips(boolean showMoreRemindTips) {
        isShowMoreRemindTips = showMoreRemindTips;
    }

    public String getBeginTimeText() {
        return beginTimeText;
    }

    public void setBeginTimeText(String beginTimeText) {
        this.beginTimeText = beginTimeText;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }


    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getReOpenWeixin() {
        return reOpenWeixin;
    }

    public void setReOpenWeixin(int reOpenWeixin) {
        this.reOpenWeixin = reOpenWeixin;
    }

    public int getReOpenSms() {
        return reOpenSms;
    }

    public void setReOpenSms(int reOpenSms) {
        this.reOpenSms = reOpenSms;
    }

    public int getReOpenPhone() {
        return reOpenPhone;
    }

    public void setReOpenPhone(int reOpenPhone) {
        this.reOpenPhone = reOpenPhone;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getNoticeTimeText() {
        return noticeTimeText;
    }

    public void setNoticeTimeText(String noticeTimeText) {
        this.noticeTimeText = noticeTimeText;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public int getRepetitiveModeType() {
        return repetitiveModeType;
    }

    public void setRepetitiveModeType(int repetitiveModeType) {
        this.repetitiveModeType = repetitiveModeType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    /**
     * Bean-style accessor for the isLunarTimes field. Introspection sees a property called
     * lunarTimes, while tools that read fields directly see isLunarTimes, so the two routes use
     * different names.
     */
    public boolean isLunarTimes() {
        return isLunarTimes;
    }

    public void setLunarTimes(boolean lunarTimes) {
        isLunarTimes = lunarTimes;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public void setIntercycle(int intercycle) {
        this.intercycle = intercycle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getBeginning() {
        return beginning;
    }

    public void setBeginning(String beginning) {
        this.beginning = beginning;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public void setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
    }

    public int getBirthdayType() {
        return birthdayType;
    }

    public void setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
    }

    /**
     * Same naming split as isLunarTimes: the bean property is doubleBirthday, while the field is
     * isDoubleBirthday.
     */
    public boolean isDoubleBirthday() {
        return isDoubleBirthday;
    }

    public void setDoubleBirthday(boolean doubleBirthday) {
        isDoubleBirthday = doubleBirthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getPreBirthdayType() {
        return preBirthdayType;
    }

    public void setPreBirthdayType(int preBirthdayType) {
        this.preBirthdayType = preBirthdayType;
    }

    public String getRemindTimes() {
        return remindTimes;
    }

    public void setRemindTimes(String remindTimes) {
        this.remindTimes = remindTimes;
    }

    public String getRemindCounts() {
        return remindCounts;
    }

    public void setRemindCounts(String remindCounts) {
        this.remindCounts = remindCounts;
    }

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public int getOriginYear() {
        return originYear;
    }

    public void setOriginYear(int originYear) {
        this.originYear = originYear;
    }

    public String getAgeText() {
        return ageText;
    }

    public void setAgeText(String ageText) {
        this.ageText = ageText;
    }

    public String getNoticeStyleText() {
        return noticeStyleText;
    }

    public void setNoticeStyleText(String noticeStyleText) {
        this.noticeStyleText = noticeStyleText;
    }

    public int getResponseDataType() {
        return responseDataType;
    }

    public void setResponseDataType(int responseDataType) {
        this.responseDataType = responseDataType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isToBless() {
        return toBless;
    }

    public void setToBless(boolean toBless) {
        this.toBless = toBless;
    }

    public String getAmout() {
        return amout;
    }

    public void setAmout(String amout) {
        this.amout = amout;
    }

    /**
     * Returns the stored ExtraJson itself, not a copy, so edits made through the returned object
     * change this record.
     */
    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
    }

    public int getPhone() {
        return phone;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public int getAppPush() {
        return appPush;
    }

    public void setAppPush(int appPush) {
        this.appPush = appPush;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getEndTimeType() {
        return endTimeType;
    }

    public void setEndTimeType(int endTimeType) {
        this.endTimeType = endTimeType;
    }

    /**
     * Reads valueOfEndTimeType, which is declared just below. Java lets methods use a field
     * declared later in the class body, so the order here has no effect.
     */
    public int getValueOfEndTimeType() {
        return valueOfEndTimeType;
    }

    public void setValueOfEndTimeType(int valueOfEndTimeType) {
        this.valueOfEndTimeType = valueOfEndTimeType;
    }

    public int valueOfEndTimeType;
    //超级响铃
    public int superBell;
    //给他人过生日
    public boolean toOther;

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public boolean isToOther() {
        return toOther;
    }

    public void setToOther(boolean toOther) {
        this.toOther = toOther;
    }

    /**
     * A non-static inner class: each instance keeps a hidden reference to the EventResult that
     * created it, so it cannot be made without one. Serializing an ExtraJson on its own also
     * writes that whole outer object.
     */
    public class ExtraJson implements Serializable {

        public String signature;
        public String appellation;
        //祝福语
        public String blessText;
        //用户名
        public String receiverName;
        //左边人偶
        public int leftPosition;
        //右边人偶
        public int rightPosition;

        /**
         * A String, distinct from the outer class's int phone. Inside ExtraJson the name phone
         * means this field, which shadows the outer one.
         */
        public String phone;

        public String getAppellation() {
            return appellation;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Writes the inner String phone and leaves the outer record's int phone unchanged.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }


        public String getBlessText() {
            return blessText;
        }

        public void setBlessText(String blessText) {
            this.blessText = blessText;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public int getLeftPosition() {
            return leftPosition;
        }

        public void setLeftPosition(int leftPosition) {
            this.leftPosition = leftPosition;
        }

        public int getRightPosition() {
            return rightPosition;
        }

        public void setRightPosition(int rightPosition) {
            this.rightPosition = rightPosition;
        }
    }


}

/*
 * Holds one birthday or anniversary record as a flat, Serializable value object whose only logic
 * is the intercycle conversion. Most fields are private and reached through getter/setter pairs. A
 * few (baseUrl, extraJson, qrCode, calendarType, nextLevel, nextLevelDays) are public, and
 * extraJson and qrCode can be changed both directly and through their setters. Many setters return
 * this so calls can be chained, while others return void and end a chain. The nested ExtraJson
 * carries a further set of text and position values with the same mixed accessor style.
 */
package cn.i5.bb.birthday.ui.main.home.bean;

import java.io.Serializable;

/**
 * Implementing Serializable means Java serialization writes every non-transient field, including
 * extraJson and constellationJson, and fails if either is non-null and its class is not
 * serializable; ExtraJson implements Serializable itself. No serialVersionUID is declared, so the
 * default one is computed from the class shape, and adding or removing members changes it and
 * stops older serialized data from loading.
 */
public class BirthdayAniveryDetailResult implements Serializable {
    private int id;
    private String birthdayTime;
    /**
     * 标识当前状态，false_代表没点亮，即代表不是当日生日
     */
    private boolean enable;
    private int age;
    private int lunar;
    private boolean ignoreYear;
    private int frequency;
    private int birthdayType;
    private String times;
    /**
     * The field is named isWeddingDay while its accessors are isWeddingDay() and setWeddingDay(),
     * which by JavaBeans convention describe a property called weddingDay; code that maps by field
     * name and code that maps by accessor see different names.
     */
    private boolean isWeddingDay;
    private int phone;
    private String originYear;
    private String beginTime;
    private String beginning;
    private String dateOfBirth;
    /**
     * intercycle is the one numeric value stored as text; setIntercycle and getIntercycle convert
     * on the way in and out, so through the shown methods it only ever holds null or a decimal
     * integer string.
     */
    private String intercycle;
    private String ageText;
    private String icon;
    private String remark;
    private int superBell;
    private int iconType;
    private String levelOfMarriage;
    private String ring;
    private int intervalDay;
    private int count;
    private int per;
    private boolean toBless;
    private int weixin;
    private int remindMode;
    /**
     * 0_否 1_是
     */
    private int birthdayNoticeTimeMode;
    /**
     * noticeTimeMode is a separate int from birthdayNoticeTimeMode above; each has its own
     * accessor pair and neither setter touches the other.
     */
    private int noticeTimeMode;
    private int sms;
    private int appPush;
    private String birthdayNoticeTimeAge;
    private String iconUrl;
    private int status;
    private int bornDays;
    /**
     * volume has a getter but no setter; none of the shown methods change it, so it stays 0.0 on a
     * new instance.
     */
    private double volume;
    private String wuxingText;
    private String timeText;
    private String baziText;
    private int type;

    /**
     * baseUrl, calendarType, nextLevel and nextLevelDays are public with no accessors, so they are
     * read and written directly; their defaults are null or 0.
     */
    public String baseUrl;
    /**
     * extraJson and qrCode are public and also have chained setters, so a direct assignment and a
     * setter call update the same field; the setters store the reference they are given.
     */
    public ExtraJson extraJson;
    public String qrCode;
    private String introduce;
    private int preBirthdayType;
    /**
     * 星座
     */
    private String constellation;
    private String birthdayNoticeTimeText;
    /**
     * constellationJson holds a HoroscopeBean object, separate from the constellation String
     * above; the two are set independently and nothing here keeps them consistent.
     */
    private HoroscopeBean constellationJson;
    private String wuxingNumberText;
    private String birthdayDateText;
    private String noticeTimeText;
    public int calendarType;
    /**
     * noticeTime is the only long field; its setter returns void, unlike the chainable setters
     * further down.
     */
    private long noticeTime;

    public int nextLevel;//升级下一个的等级（接近）

    public int nextLevelDays;//下一级剩余天数

    //属相
    private String zodiac;

    /**
     * Leaves every field at its default: ints 0, booleans false, Strings and objects null.
     * getIntercycle returns 0 until intercycle is filled.
     */
    public BirthdayAniveryDetailResult() {
    }

    public String getBirthdayNoticeTimeAge() {
        return birthdayNoticeTimeAge;
    }

    /**
     * This and the other setters in this first group return void, so they cannot be chained; the
     * chainable style starts at setOriginYear.
     */
    public void setBirthdayNoticeTimeAge(String birthdayNoticeTimeAge) {
        this.birthdayNoticeTimeAge = birthdayNoticeTimeAge;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getAgeText() {
        return ageText;
    }

    public void setAgeText(String ageText) {
        this.ageText = ageText;
    }


    public double getVolume() {
        return volume;
    }

    public String getBaziText() {
        return baziText;
    }

    public void setBaziText(String baziText) {
        this.baziText = baziText;
    }

    public String getWuxingText() {
        return wuxingText;
    }

    public void setWuxingText(String wuxingText) {
        this.wuxingText = wuxingText;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public int getNoticeTimeMode() {
        return noticeTimeMode;
    }

    public void setNoticeTimeMode(int noticeTimeMode) {
        this.noticeTimeMode = noticeTimeMode;
    }

    public String getBirthdayNoticeTimeText() {
        return birthdayNoticeTimeText;
    }

    public void setBirthdayNoticeTimeText(String birthdayNoticeTimeText) {
        this.birthdayNoticeTimeText = birthdayNoticeTimeText;
    }

    public String getBirthdayDateText() {
        return birthdayDateText;
    }

    public void setBirthdayDateText(String birthdayDateText) {
        this.birthdayDateText = birthdayDateText;
    }

    public String getWuxingNumberText() {
        return wuxingNumberText;
    }

    public void setWuxingNumberText(String wuxingNumberText) {
        this.wuxingNumberText = wuxingNumberText;
    }

    public String getNoticeTimeText() {
        return noticeTimeText;
    }

    public void setNoticeTimeText(String noticeTimeText) {
        this.noticeTimeText = noticeTimeText;
    }

    public int getBirthdayNoticeTimeMode() {
        return birthdayNoticeTimeMode;
    }

    public HoroscopeBean getConstellationJson() {
        return constellationJson;
    }

    public void setConstellationJson(HoroscopeBean constellationJson) {
        this.constellationJson = constellationJson;
    }

    public void setBirthdayNoticeTimeMode(int birthdayNoticeTimeMode) {
        this.birthdayNoticeTimeMode = birthdayNoticeTimeMode;
    }

    public String getOriginYear() {
        return originYear;
    }

    /**
     * Setters that return this allow chains such as new
     * BirthdayAniveryDetailResult().setId(3).setType(1).setAge(30); each call only assigns its
     * field and returns the same instance.
     */
    public BirthdayAniveryDetailResult setOriginYear(String originYear) {
        this.originYear = originYear;
        return this;
    }

    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public BirthdayAniveryDetailResult setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    public String getQrCode() {
        return qrCode;
    }

    public BirthdayAniveryDetailResult setQrCode(String qrCode) {
        this.qrCode = qrCode;
        return this;
    }

    public int getId() {
        return id;
    }

    public BirthdayAniveryDetailResult setId(int id) {
        this.id = id;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public BirthdayAniveryDetailResult setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public int getCount() {
        return count;
    }

    public BirthdayAniveryDetailResult setCount(int count) {
        this.count = count;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BirthdayAniveryDetailResult setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public BirthdayAniveryDetailResult setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public int getType() {
        return type;
    }

    public BirthdayAniveryDetailResult setType(int type) {
        this.type = type;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public BirthdayAniveryDetailResult setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * setDateOfBirth returns void, so it cannot sit in the middle of a chain; call it as a
     * separate statement, as with setRemark, setBornDays, setSuperBell, setLevelOfMarriage,
     * setWeddingDay and setPreBirthdayType.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getFrequency() {
        return frequency;
    }

    public BirthdayAniveryDetailResult setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public BirthdayAniveryDetailResult setPer(int per) {
        this.per = per;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public BirthdayAniveryDetailResult setTimes(String times) {
        this.times = times;
        return this;
    }

    /**
     * intercycle is stored as a String but exposed as an int. When the field is null (never set,
     * or absent from the incoming data) this returns 0, like the other int fields; Integer.parseInt
     * throws NumberFormatException when it is not a plain integer.
     */
    public int getIntercycle() {
        return intercycle == null ? 0 : Integer.parseInt(intercycle);
    }

    public BirthdayAniveryDetailResult setIntercycle(int intercycle) {
        // String.valueOf turns the int into its decimal text, so setIntercycle(7) stores "7" and
        // getIntercycle() parses it back to 7; negative values round-trip the same way, e.g. -2
        // becomes "-2" and back.
        this.intercycle = String.valueOf(intercycle);
        return this;
    }

    public int getLunar() {
        return lunar;
    }

    public BirthdayAniveryDetailResult setLunar(int lunar) {
        this.lunar = lunar;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public BirthdayAniveryDetailResult setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public BirthdayAniveryDetailResult setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public BirthdayAniveryDetailResult setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public BirthdayAniveryDetailResult setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public BirthdayAniveryDetailResult setRemindMode(int remindMode) {
        this.remindMode = remindMode;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public BirthdayAniveryDetailResult setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public BirthdayAniveryDetailResult setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public BirthdayAniveryDetailResult setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public BirthdayAniveryDetailResult setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public BirthdayAniveryDetailResult setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
        return this;
    }

    public String getTimeText() {
        return timeText;
    }

    public BirthdayAniveryDetailResult setTimeText(String timeText) {
        this.timeText = timeText;
        return this;
    }

    public int getAge() {
        return age;
    }

    public BirthdayAniveryDetailResult setAge(int age) {
        this.age = age;
        return this;
    }

    public int getBirthdayType() {
        return birthdayType;
    }

    public BirthdayAniveryDetailResult setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
        return this;
    }

    public int getPreBirthdayType() {
        return preBirthdayType;
    }

    public void setPreBirthdayType(int preBirthdayType) {
        this.preBirthdayType = preBirthdayType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBornDays() {
        return bornDays;
    }

    public void setBornDays(int bornDays) {
        this.bornDays = bornDays;
    }

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public BirthdayAniveryDetailResult setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
        return this;
    }

    public String getLevelOfMarriage() {
        return levelOfMarriage;
    }

    public void setLevelOfMarriage(String levelOfMarriage) {
        this.levelOfMarriage = levelOfMarriage;
    }

    public boolean isWeddingDay() {
        return isWeddingDay;
    }

    public void setWeddingDay(boolean weddingDay) {
        isWeddingDay = weddingDay;
    }

    public boolean isToBless() {
        return toBless;
    }

    public BirthdayAniveryDetailResult setToBless(boolean toBless) {
        this.toBless = toBless;
        return this;
    }

    public String getZodiac() {
        return zodiac;
    }

    public BirthdayAniveryDetailResult setZodiac(String zodiac) {
        this.zodiac = zodiac;
        return this;
    }

    public String getConstellation() {
        return constellation;
    }

    public BirthdayAniveryDetailResult setConstellation(String constellation) {
        this.constellation = constellation;
        return this;
    }

    public int getAppPush() {
        return appPush;
    }

    public BirthdayAniveryDetailResult setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields; text fields appear in single quotes and print as
        // null when unset, so intercycle shows as 'null' here while getIntercycle returns 0. The
        // iconUrl value is printed under the label iconBase64. Fields such as birthdayTime,
        // extraJson, remark and noticeTime are left out.
        return "BirthdayAniveryDetailResult{" +
                "id=" + id +
                ", beginning='" + beginning + '\'' +
                ", count=" + count +
                ", status=" + status +
                ", introduce='" + introduce + '\'' +
                ", type=" + type +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
                ", per=" + per +
                ", times='" + times + '\'' +
                ", intercycle='" + intercycle + '\'' +
                ", lunar=" + lunar +
                ", ring='" + ring + '\'' +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", remindMode=" + remindMode +
                ", icon='" + icon + '\'' +
                ", iconType=" + iconType +
                ", iconBase64='" + iconUrl + '\'' +
                ", enable=" + enable +
                ", intervalDay=" + intervalDay +
                ", age=" + age +
                ", birthdayType=" + birthdayType +
                ", ignoreYear=" + ignoreYear +
                ", toBless=" + toBless +
                ", timeText='" + timeText + '\'' +
                ", zodiac='" + zodiac + '\'' +
                ", constellation='" + constellation + '\'' +
                '}';
    }

    /**
     * Nested static class, so it can be created without an outer instance; it is Serializable on
     * its own and is written along with the outer object through extraJson. All fields are public
     * and also have accessors; the setters other than setReceiverName return this for chaining.
     */
    public static class ExtraJson implements Serializable {
        //称谓
        public String appellation;
        //电话
        public String phone;
        //电子签名
        public String signature;
        //祝福语
        public String blessText;
        //左字位置
        public int leftPosition;
        //右字位置
        public int rightPosition;

        /**
         * receiverName has no label comment like the fields above, and its setter returns void,
         * unlike the other ExtraJson setters.
         */
        public String receiverName;

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getAppellation() {
            return appellation;
        }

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

        /**
         * leftPosition and rightPosition are plain ints defaulting to 0; nothing here checks their
         * range or how they relate to each other.
         */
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

        @Override
        public String toString() {
            // Lists only appellation, phone, signature and blessText; leftPosition, rightPosition
            // and receiverName do not appear in the output.
            return "ExtraJson{" +
                    "appellation='" + appellation + '\'' +
                    ", phone='" + phone + '\'' +
                    ", signature='" + signature + '\'' +
                    ", blessText='" + blessText + '\'' +
                    '}';
        }
    }
}

/*
 * A Serializable user profile: token, contact details, birthday, binding flags, membership and
 * social nicknames. Several getters fill in missing values instead of passing them on. The binding
 * flags read false when null, and the WeChat name, phone name and mobile read "" when
 * StringUtils.isEmpty reports them empty. The nickname has three readers that differ only in what
 * they return when it is empty. toJson turns the whole object into JSON with Gson.
 */
package cn.i5.bb.birthday.ui.user.bean;

import cn.i5.bb.birthday.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String token;

    private String area;

    private Long birthday;

    private int hasSetPassword;

    public int getWxFollowFlag() {
        return wxFollowFlag;
    }

    public void setWxFollowFlag(int wxFollowFlag) {
        this.wxFollowFlag = wxFollowFlag;
    }

    public int wxFollowFlag;


    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Boolean bindWeixin;
    public Boolean bindPhone;

    public Boolean getBindWeixin() {
        // A null field reads as false, so callers always get a non-null Boolean.
        return  bindWeixin == null ? false : bindWeixin;
    }

    public Boolean getBindPhone() {
        return  bindPhone == null ? false : bindPhone;
    }

    public String wxNickName;

    public String getWxNickName() {
        // Falls back to "" whenever StringUtils.isEmpty reports the name empty.
        return StringUtils.isEmpty(wxNickName)?"":wxNickName;
    }

    public String getPhoneName() {
        return StringUtils.isEmpty(phoneName)?"":phoneName;
    }

    public String phoneName;

    private String headPicUrl;
    private String nickName;
    private int sex;
    private String mobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public int getHasSetPassword() {
        return hasSetPassword;
    }

    public void setHasSetPassword(int hasSetPassword) {
        this.hasSetPassword = hasSetPassword;
    }

    private String weixinNickName;

    public String getWeixinNickName() {
        return weixinNickName;
    }

    public void setWeixinNickName(String weixinNickName) {
        this.weixinNickName = weixinNickName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getNickName() {
        // An empty nickname becomes fixed placeholder text. getForceNickName returns the raw value
        // instead, and getRelevantName falls back to the mobile.
        if(StringUtils.isEmpty(nickName)) {
            return "未设置";
        }
        return nickName;
    }

    public String getForceNickName() {
        return nickName;
    }

    //判断是否显示的是手机
    public String getRelevantName() {
        if(StringUtils.isEmpty(nickName)) {
            // Returns the raw mobile field, not getMobile, so there is no "" substitution here.
            return mobile;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getSexValue() {
        // 1 gives the male label, 0 the female label, and any other value an empty string.
        return sex == 1?"男":sex == 0?"女":"";
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return StringUtils.isEmpty(mobile)?"":mobile;
    }

    public String getMobileWithoutMiddle() {
        String mobile = getMobile();
        if(mobile.length() > 0) {
            // Keeps characters 0–2, inserts four asterisks and keeps everything from index 7 on,
            // so "abcdefghijk" becomes "abc****hijk".
            return mobile.substring(0, 3)
                    + "****"
                    + mobile.substring(7);
        }else {
            return "";
        }
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Membership membership;
    /**
     * A non-static inner class, so each Membership instance belongs to an enclosing UserBean.
     */
    public class Membership implements Serializable {
        public int status;
        public String expiredTime;
        public String autoRenewSetMealType;

    }

    public String toJson(){
        // Gson reads the fields directly, not the getters, so nulls and empty names appear as
        // stored, without the getters' fallbacks.
        return new Gson().toJson(this);
    }

    public String personSign;

    public String getPersonSign() {
        return personSign;
    }

    public void setPersonSign(String personSign) {
        this.personSign = personSign;
    }

    public int isLunar;
    /**
     * Holds a fastjson JSONObject, while toJson serializes with Gson.
     */
    public JSONObject baziJson;
    public int userType;

    public int physiology;

    public int getIsLunar() {
        return isLunar;
    }

    public void setIsLunar(int isLunar) {
        this.isLunar = isLunar;
    }

    public String qqNickName;

    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }

    public String weiboNickName;

    public String uniqueNumber;

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public void setUniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }

    public String uniqueId;

    public boolean uniqueNumberCanChange;

    /**
     * Exposes the uniqueNumberCanChange flag as stored.
     */
    public boolean isUniqueNumberCanChange() {
        return uniqueNumberCanChange;
    }

    public void setUniqueNumberCanChange(boolean uniqueNumberCanChange) {
        this.uniqueNumberCanChange = uniqueNumberCanChange;
    }
}

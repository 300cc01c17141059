/*
 * Data holder for a holiday payload: festival entries, statutory holiday entries, a base URL and a
 * JSON object of festival cover images. The Parcel constructor restores only baseUrl and then the
 * holiday list through Holiday.CREATOR, so a parcel must hold them in that order; every other
 * field stays null.
 */
package cn.i5.bb.birthday.ui.calendar.bean;

import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class BaseHoliday implements Serializable {

    public String lastUpdateDate;
    public List<Festival> festival;//节日
    public List<Holiday> holiday;//法定假日
    public String baseUrl;//url
    public JSONObject holidayImages;//节日封面

    protected BaseHoliday(Parcel in) {
        baseUrl = in.readString();
        holiday = in.createTypedArrayList(Holiday.CREATOR);
    }

    public List<Holiday> getHoliday() {
        return holiday;
    }

    /**
     * Plain festival record; date is kept as a long while holidayBeginDate and detailedTime stay
     * strings as received.
     */
    public static class Festival implements Serializable {

        public int id;
        public int type;
        public String name;
        public String desc;
        public long date;
        public String detailedTime;
        public boolean containLunar;
        public String leftDay;
        public String icon;
        public String banner;
        public String bgimg;
        public String holidayBeginDate;
        public String holidayText;
        public String pushTitle;
        public String pushText;
    }

}

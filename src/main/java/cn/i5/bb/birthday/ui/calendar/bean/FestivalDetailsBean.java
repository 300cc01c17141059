/*
 * Response wrapper for one festival's details: a numeric code, a message and a DetailBean payload
 * of display texts, image names and HTML. All fields are public and assigned directly with no
 * validation, and Serializable lets the whole object, nested DetailBean included, pass through
 * Java serialization.
 */
package cn.i5.bb.birthday.ui.calendar.bean;

import java.io.Serializable;

public class FestivalDetailsBean implements Serializable {

    public int code;
    public String message;
    public DetailBean data;

    public static class DetailBean implements Serializable {
        public int id;
        public String name;
        public String bgImg;
        public String leftDay;
        public String health;
        public String lunarChineseText;
        public String weekText;
        public String introduction;
        public String custom;
        public String dateText;
        public String ganZhi;
        public String html;
        public String pushText;
        public String icon;
        public String newBgImg;
        public String details;


        /**
         * Builds a debug string of the fields from id through icon in declaration order, quoting
         * each string field, so a null string shows as 'null'.
         */
        @Override
        public String toString() {
            return "DetailBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", bgImg='" + bgImg + '\'' +
                    ", leftDay='" + leftDay + '\'' +
                    ", health='" + health + '\'' +
                    ", lunarChineseText='" + lunarChineseText + '\'' +
                    ", weekText='" + weekText + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", custom='" + custom + '\'' +
                    ", dateText='" + dateText + '\'' +
                    ", ganZhi='" + ganZhi + '\'' +
                    ", html='" + html + '\'' +
                    ", pushText='" + pushText + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }

}

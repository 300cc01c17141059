/*
 * Statutory holiday record that can cross Android component boundaries as a Parcelable and can
 * also be Java-serialized. A holiday carries its own list of HolidayCalendarList entries, which
 * are parceled inside it as a typed list. In each class the Parcel constructor reads fields in
 * exactly the order its writeToParcel writes them, so changing one without the other misaligns
 * every later field.
 */
package cn.i5.bb.birthday.ui.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Holiday implements Parcelable, Serializable {

    public int holidayId;
    public int festivalId;
    public long festival;
    public String date;
    public int status;
    public String name;
    public String icon;
    public String desc;
    public List<HolidayCalendarList> holidayCalendarList;

    /**
     * Reached only through CREATOR; reads ints, a long, strings and the nested list in the same
     * sequence writeToParcel emits them.
     */
    protected Holiday(Parcel in) {
        holidayId = in.readInt();
        festivalId = in.readInt();
        festival = in.readLong();
        date = in.readString();
        status = in.readInt();
        name = in.readString();
        icon = in.readString();
        desc = in.readString();
        holidayCalendarList = in.createTypedArrayList(HolidayCalendarList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holidayId);
        dest.writeInt(festivalId);
        dest.writeLong(festival);
        dest.writeString(date);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(desc);
        // Written last so the nested entries follow the scalar fields; read back with
        // createTypedArrayList and HolidayCalendarList.CREATOR.
        dest.writeTypedList(holidayCalendarList);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are marshalled.
        return 0;
    }

    /**
     * Factory the framework uses to rebuild Holiday objects; BaseHoliday's constructor also passes
     * it to createTypedArrayList.
     */
    public static final Creator<Holiday> CREATOR = new Creator<Holiday>() {
        @Override
        public Holiday createFromParcel(Parcel in) {
            return new Holiday(in);
        }

        @Override
        public Holiday[] newArray(int size) {
            return new Holiday[size];
        }
    };

    /**
     * An entry of a holiday's calendar list; its parcel carries six fields in the order holidayId,
     * festivalId, date, status, name, icon.
     */
    public static class HolidayCalendarList implements Parcelable, Serializable {

        public int holidayId;
        public int festivalId;
        public String date;
        public int status;
        public String name;
        public String icon;
        public String daysDesc;

        protected HolidayCalendarList(Parcel in) {
            holidayId = in.readInt();
            festivalId = in.readInt();
            date = in.readString();
            status = in.readInt();
            name = in.readString();
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(holidayId);
            dest.writeInt(festivalId);
            dest.writeString(date);
            dest.writeInt(status);
            dest.writeString(name);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HolidayCalendarList> CREATOR = new Creator<HolidayCalendarList>() {
            @Override
            public HolidayCalendarList createFromParcel(Parcel in) {
                return new HolidayCalendarList(in);
            }

            @Override
            public HolidayCalendarList[] newArray(int size) {
                return new HolidayCalendarList[size];
            }
        };
    }
}

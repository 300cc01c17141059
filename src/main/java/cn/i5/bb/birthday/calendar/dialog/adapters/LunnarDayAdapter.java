/*
 * Shows one wheel row for each solar day from the first to the second entry of the date list,
 * labelled with that day's lunar day name. The constructor counts the inclusive span; getItemText
 * steps forward from the start by the row index and converts the result to lunar. With hideYear
 * set, the wheel always has 30 rows.
 */
package cn.i5.bb.birthday.calendar.dialog.adapters;

import android.content.Context;
import android.text.TextUtils;

import cn.i5.bb.birthday.calendar.LunarCalendar;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunarSolarConverter;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunnarSolarDate;
import cn.i5.bb.birthday.calendar.dialog.config.bean.SolarEntity;

import java.util.Calendar;
import java.util.List;

/**
 * Day adapter showing the lunar day names for a range of solar dates.
 * 
 */
public class LunnarDayAdapter extends AbstractWheelTextAdapter {

	private List<LunnarSolarDate> dates;
	
	private boolean isLeep;
	
	private boolean hideYear;
	
	private String unit;
	
	private Calendar calendarStart;
	
	private int count;
	
	private Calendar calendarTemp;
	
	public LunnarDayAdapter(Context context, 
			List<LunnarSolarDate> dates,  String unit) {
		super(context);
		this.dates = dates;
		this.unit = unit;
		calendarStart = Calendar.getInstance();
		// Only elements 0 and 1 are read, so the list needs at least two entries. Element 0 is the
		// first row and element 1 the last; months are stored 1-based, hence the minus one.
		calendarStart.set(Calendar.YEAR, dates.get(0).getSolar().solarYear);
		calendarStart.set(Calendar.MONTH, dates.get(0).getSolar().solarMonth - 1);
		calendarStart.set(Calendar.DAY_OF_MONTH, dates.get(0).getSolar().solarDay);
		Calendar end = Calendar.getInstance();
		end.set(Calendar.YEAR, dates.get(1).getSolar().solarYear);
		end.set(Calendar.MONTH, dates.get(1).getSolar().solarMonth - 1);
		end.set(Calendar.DAY_OF_MONTH, dates.get(1).getSolar().solarDay);
		// The added one gives both end dates a row, so a start and end one day apart give two
		// rows.
		count = LunarSolarConverter.daysBetween(calendarStart.getTime(), end.getTime()) + 1;
		calendarTemp = Calendar.getInstance();
	}

	@Override
	protected CharSequence getItemText(int index) {
		String str = "";
		if(index >= 0 && index < count){
			// calendarTemp is shared, so it is reset to the start before each offset is added;
			// without this, offsets would pile up across calls.
			calendarTemp.setTime(calendarStart.getTime());
			calendarTemp.add(Calendar.DAY_OF_MONTH, index);
			SolarEntity lunarEntity = new SolarEntity();
			lunarEntity.solarYear = calendarTemp.get(Calendar.YEAR);
			lunarEntity.solarMonth = calendarTemp.get(Calendar.MONTH) + 1;
			lunarEntity.solarDay = calendarTemp.get(Calendar.DAY_OF_MONTH);
			str = LunarCalendar.getChinaDayString(LunarSolarConverter.SolarToLunar(lunarEntity).lunarDay);
		}
		// This is reached only with hideYear set and an index outside the span: index 29 on a
		// 10-day span shows the name for day 30.
		if(hideYear && TextUtils.isEmpty(str)){
			return LunarCalendar.getChinaDayString(index + 1);
		}
		return str;
	}
	
	public void setLunar(boolean isLeep) {
		this.isLeep = isLeep;
	}
	
	public void setHideYear(boolean hideYear) {
		this.hideYear = hideYear;
	}

	@Override
	public int getItemsCount() {
		return hideYear ? 30 : count;
	}
}

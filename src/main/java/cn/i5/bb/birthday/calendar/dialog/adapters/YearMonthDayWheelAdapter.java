/*
 * Lists every calendar day from instance1 to instance2 inclusive, one row per day. Each row names
 * today, yesterday or tomorrow in words, and otherwise shows the month and day, adding the year
 * only when it differs from the current one. getCurrentCalendar gives the same date as a row's
 * text but returns the shared tempInstance.
 */
package cn.i5.bb.birthday.calendar.dialog.adapters;

import android.content.Context;

import cn.i5.bb.birthday.utils.DateUtil;

import java.util.Calendar;

/**
 * Wheel adapter listing the days between two dates.
 * 
 */
public class YearMonthDayWheelAdapter extends AbstractWheelTextAdapter {
	
	/** The default max value */
	public static final int DEFAULT_MAX_VALUE = 9;

	/** The default min value */
	private static final int DEFAULT_MIN_VALUE = 0;
	
	/** min year value*/
	private int minValue;

	/** max year value */
	private int maxValue;
	
	/** min month value*/
	public int minMonthValue;
	
	/** max month value*/
	public int maxMonthValue;
	
	/** min day value*/
	public int minDayValue;
	
	/** max day value*/
	public int maxDayValue;
	
	private String format;
	
	private String unit1;
	
	private String unit2;
	
	public int temp;
	
	public YearMonthDayWheelAdapter(Context context, int minValue, int maxValue, int minMonthValue, int maxMonthValue, String format, String unit1, String unit2) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.minMonthValue = minMonthValue;
		this.maxMonthValue = maxMonthValue;
		// This constructor does not set instance1 or instance2, so both keep the moment the
		// adapter was built.
		temp = 13 - minMonthValue;
		this.format = format;
		this.unit1 = unit1;
		this.unit2 = unit2;
	}
	
	public YearMonthDayWheelAdapter(Context context, int minYear, int maxYear, int minMonth, int maxMonth, int minDay, int maxDay, String format, String mYear, String mMonth) {
		super(context);
		// instance1 and instance2 are usable here because field initializers run before the
		// constructor body, even though they are declared further down. Months are 1-based here,
		// hence the minus one.
		instance1.set(minYear, minMonth-1, minDay);
		instance2.set(maxYear, maxMonth-1, maxDay);
		this.minValue = minYear;
		this.maxValue = maxYear;
		this.minMonthValue = minMonth;
		this.maxMonthValue = maxMonth;
		this.minDayValue = minDay;
		this.maxDayValue = maxDay;
		this.format = format;
		this.unit1 = mYear;
		this.unit2 = mMonth;
	}
	
	Calendar tempInstance = Calendar.getInstance();

	/**
	 * The returned Calendar is the shared tempInstance, so the next getItemText or
	 * getCurrentCalendar call overwrites it; callers that keep it must copy it.
	 */
	public Calendar getCurrentCalendar(int position) {
		// Calendar.MONDAY has the same value, 2, as Calendar.MONTH, so this reads the month of
		// instance1.
		tempInstance.set(instance1.get(Calendar.YEAR),
				instance1.get(Calendar.MONDAY), instance1.get(Calendar.DATE));
		// Adding days lets the Calendar roll over: the last day of a 31-day month plus 1 becomes
		// day 1 of the next month.
		tempInstance.add(Calendar.DATE, position);

		return tempInstance;
	}

	@Override
	public CharSequence getItemText(int index) {
		tempInstance.set(instance1.get(Calendar.YEAR),
				instance1.get(Calendar.MONDAY), instance1.get(Calendar.DATE));
		tempInstance.add(Calendar.DATE, index);

		int tempYear = tempInstance.get(Calendar.YEAR);
		int tempMonth = tempInstance.get(Calendar.MONTH);
		int tempDay = tempInstance.get(Calendar.DAY_OF_MONTH);
		Calendar calendarToday = Calendar.getInstance();
		calendarToday.setTimeInMillis(System.currentTimeMillis());
		int i = calendarToday.get(Calendar.YEAR);
		int j = calendarToday.get(Calendar.MONTH);
		int k = calendarToday.get(Calendar.DATE);
		// The row date is compared field by field with today, then yesterday, then tomorrow. Each
		// step moves calendarToday in turn: minus 1, then plus 2.
		if ((i == tempYear) && (j == tempMonth) && (k == tempDay)) {
			return "今天";
		} else {
			calendarToday.add(Calendar.DATE, -1);
			i = calendarToday.get(Calendar.YEAR);
			j = calendarToday.get(Calendar.MONTH);
			k = calendarToday.get(Calendar.DATE);
			if ((i == tempYear) && (j == tempMonth) && (k == tempDay)) {
				return "昨天";
			} else {
				calendarToday.add(Calendar.DATE, 2);
				i = calendarToday.get(Calendar.YEAR);
				j = calendarToday.get(Calendar.MONTH);
				k = calendarToday.get(Calendar.DATE);
				if ((i == tempYear) && (j == tempMonth) && (k == tempDay)) {
					return "明天";
				}
			}
		}

		// calendarToday now holds tomorrow, so the same-year check reads today's year afresh.
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		if (curYear == tempYear) {
			// tempMonth is 0-based from Calendar, so one is added for display.
			return tempMonth + 1 + "月" + tempDay + "日";
		}
		return tempYear + "年" + (tempMonth + 1) + "月" + tempDay + "日";
	}

	@Override
	public int getItemsCount() {
		// The added one counts both end days, so equal start and end dates give one row.
		return DateUtil.differentDays(instance1, instance2) + 1;
	}
	
	public Calendar instance1 = Calendar.getInstance();
	Calendar instance2 = Calendar.getInstance();
}

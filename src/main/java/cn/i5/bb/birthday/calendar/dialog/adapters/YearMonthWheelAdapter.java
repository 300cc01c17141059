/*
 * Lists each month from minMonthValue of year minValue through maxMonthValue of year maxValue, one
 * row per month. Each row shows the year, optionally formatted, then unit1, the month number and
 * unit2. Indexes past the end of the first year are mapped back to a year and month
 * arithmetically.
 */
package cn.i5.bb.birthday.calendar.dialog.adapters;

import android.content.Context;
import android.text.TextUtils;

/**
 * Wheel adapter listing the months between a start and an end month.
 * 
 */
public class YearMonthWheelAdapter extends AbstractWheelTextAdapter {
	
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
	
	private String format;
	
	private String unit1;
	
	private String unit2;
	
	public int temp;
	
	public YearMonthWheelAdapter(Context context, int minValue, int maxValue, int minMonthValue, int maxMonthValue, String format, String unit1, String unit2) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.minMonthValue = minMonthValue;
		this.maxMonthValue = maxMonthValue;
		// temp is the number of rows the first year holds: a start month of 11 gives 2 rows,
		// months 11 and 12.
		temp = 13 - minMonthValue;
		this.format = format;
		this.unit1 = unit1;
		this.unit2 = unit2;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int month = minMonthValue + index;
			int textTemp = 0;
			int reallyYear = 0;
			if (month <= 12) {
				reallyYear = minValue + textTemp;
			} else {
				textTemp = 1;
				// Here index - temp is the offset from January of the next year. With start month
				// 11, index 2 gives month 1 of minValue + 1, and index 14 gives month 1 of
				// minValue + 2.
				month = (index - temp) % 12 + textTemp;
				reallyYear = minValue + textTemp + (index - temp) / 12 ;
			}
			String year = Integer.toString(reallyYear);
			String text = TextUtils.isEmpty(format) ? year : String.format(format, reallyYear);
			return (TextUtils.isEmpty(unit1) ? text : text + unit1) + month + unit2;
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// Twelve months are counted for each year, minus those before the start month and after
		// the end month. For years Y to Y+1 with months 3 to 2, that is 24 - 2 - 10 = 12 rows.
		return (maxValue - minValue + 1) * 12 - (minMonthValue - 1) - (12 - maxMonthValue);
	}
}

package cn.i5.bb.birthday.calendar.dialog.adapters;

import android.content.Context;
import android.text.TextUtils;

/**
 * Wheel adapter of the numbers min..max, each formatted (when format is not empty) and followed
 * by unit, e.g. "3月".
 * 
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

	private int minValue;

	private int maxValue;

	private String format;

	private String unit;

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
		this.unit = unit;
	}

	@Override
	protected CharSequence getItemText(int index) {
		int value = minValue + index;
		return (TextUtils.isEmpty(format) ? String.valueOf(value) : String.format(format, value)) + unit;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}
}

package cn.i5.bb.birthday.calendar.dialog.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.i5.bb.birthday.calendar.dialog.config.CalendarDefaultConfig;
import cn.i5.bb.birthday.calendar.dialog.config.PickerConfig;

/**
 * Wheel adapter showing each item as a line of text, styled by the {@link PickerConfig}: the
 * selected item in the selector colour, the others in the normal colour.
 * 
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;

	private PickerConfig config = new PickerConfig();

	private final DataSetObservable observable = new DataSetObservable();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Text of the item at index
	 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView view = getTextView(convertView);
		view.setText(getItemText(index));
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView view = getTextView(convertView);
		view.setText("");
		return view;
	}

	private TextView getTextView(View convertView) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// the wheel draws the item without adding it to a parent: a TextView re-laid out by setText reads its params
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		view.setGravity(Gravity.CENTER);
		view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
				new int[]{config.mWheelTVSelectorColor, config.mWheelTVNormalColor}));
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.mWheelTVSize);
		int padding = config.paddingTopAndBottom > 0 ? config.paddingTopAndBottom : CalendarDefaultConfig.TV_PADDING;
		view.setPadding(0, padding, 0, padding);
		if (!TextUtils.isEmpty(config.fontFile)) {
			view.setTypeface(Typeface.createFromAsset(context.getAssets(), config.fontFile));
		}
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	@Override
	public PickerConfig getConfig() {
		return config;
	}

	@Override
	public void setConfig(PickerConfig config) {
		this.config = config;
	}
}

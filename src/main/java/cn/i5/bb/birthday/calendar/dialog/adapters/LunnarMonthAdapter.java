/*
 * Shows one wheel row for each entry of the list, naming its lunar month and prefixing "闰" when
 * the entry is a leap month. The other lookups map between row positions and that same display
 * text, so a selection can be kept as text and found again after the list changes.
 */
package cn.i5.bb.birthday.calendar.dialog.adapters;

import android.content.Context;

import cn.i5.bb.birthday.calendar.LunarCalendar;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunarEntity;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunnarSolarDate;

import java.util.Iterator;
import java.util.List;

/**
 * Month adapter showing lunar month names, leap months prefixed.
 * 
 */
public class LunnarMonthAdapter extends AbstractWheelTextAdapter {
	
	private List<LunnarSolarDate> dates;

	private String unit;

	public LunnarMonthAdapter(Context context, List<LunnarSolarDate> dates, String unit) {
		super(context);
		this.dates = dates;
		this.unit = unit;
	}

	@Override
	protected CharSequence getItemText(int index) {
		LunarEntity lunar = dates.get(index).getLunnar();
		String month = LunarCalendar.getChinaMonth(lunar.lunarMonth);
		return lunar.isleap ? "闰" + month : month;
	}

	@Override
	public int getItemsCount() {
		return dates == null ? 0 : dates.size();
	}
	
	public LunnarSolarDate getItem(int index) {
		// An index past the end returns the last entry instead of failing, so a stale position
		// falls back to the final month.
		if (dates.size() > index) {
			return dates.get(index);
		} else {
			return dates.get(dates.size() - 1);
		}
	}
	
	public String getMonthCacheByKey(int key){
		// An out-of-range key gives an empty string rather than an exception.
		if (key >= dates.size()) {
			return "";
		}
		LunarEntity lunar = dates.get(key).getLunnar();
		String month = LunarCalendar.getChinaMonth(lunar.lunarMonth);
		return lunar.isleap ? "闰" + month : month;
	}
	
	/**
	 * Finds the position of the month whose display text equals the given one, or -1.
	 * A leap month matched by its plain name ends the search with -1.
	 */
	public int getMonthPositionByCache(String cache){
		int position = 0, temPosition = -1;
		// The scan goes in list order and stops at the first entry whose plain or leap-prefixed
		// name matches. Each position counts list entries, so it can be passed straight back to
		// getItem.
		Iterator<LunnarSolarDate> iterator = dates.iterator();
		while (iterator.hasNext()) {
			LunarEntity lunar = iterator.next().getLunnar();
			String month = LunarCalendar.getChinaMonth(lunar.lunarMonth);
			if (month.equals(cache)) {
				if(!lunar.isleap){
					temPosition = position;
				}
				break;
			} else if (lunar.isleap && (("闰" + month).equals(cache))) {
				temPosition = position;
				break;
			}
			position++;
		}
		return temPosition;
	}
}

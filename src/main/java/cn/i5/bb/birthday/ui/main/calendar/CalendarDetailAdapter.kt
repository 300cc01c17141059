/*
 * Supplies one DayDetailView per day position to the calendar ViewPager. It creates each view on
 * first request and loads its data using the time CalendarUtil maps to that position. The view is
 * then stored in the cache shared with CalendarDetailActivity.
 */
package cn.i5.bb.birthday.ui.main.calendar

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.ui.main.calendar.view.DayDetailView

class CalendarDetailAdapter(
	private val mPageSize: Int,
	private val activity: CalendarDetailActivity,
	private val mCalendarViews: SparseArray<DayDetailView>
) : PagerAdapter() {
	override fun getCount(): Int {
		return mPageSize
	}

	/**
	 * Data is loaded only when a view is first created; later visits reuse the cached view without
	 * refreshing it.
	 */
	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		if (mCalendarViews[position] == null) {
			val calendarView =
				DayDetailView(activity)
			mCalendarViews.put(position, calendarView)
			calendarView.refreshData(CalendarUtil.getTimeByPosition(position))
		}
		//向container中添加对应位置的 视图
		container.addView(mCalendarViews[position])
		return mCalendarViews[position]
	}

	/**
	 * The view leaves the container but stays in the cache, so the cache keeps every page visited
	 * so far.
	 */
	override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
		//销毁对应position的视图
		container.removeView(item as View)
	}

	override fun isViewFromObject(view: View, objects: Any): Boolean {
		// Each page object is the view itself, so an identity comparison is enough.
		return view === objects
	}
}

/*
 * Builds one tab per entry of the festival-types string array, each backed by a FestivalFragment
 * given that entry's index. It opens on the tab index passed in the "position" extra, setting both
 * tab strip and pager to it so they start in step.
 */
package cn.i5.bb.birthday.ui.calendar

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityHolidayFestivalBinding

class FestivalActivity : BaseActivity<ActivityHolidayFestivalBinding>() {
    /**
     * Index of the tab shown first; stays 0 when no extra is supplied.
     */
    private var mPosition: Int = 0
    private var mFragments: ArrayList<Fragment>? = null

    // Inflated lazily without calling setContentView; BaseActivity attaches the root.
    override val binding: ActivityHolidayFestivalBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHolidayFestivalBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<FestivalViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("节日节气")
        fitStatusBar()

        intent.extras?.let {
            mPosition = it.getInt("position", 0)
        }
        val types = resources.getStringArray(R.array.calendar_festival_types)
        if (mFragments == null) {
            mFragments = ArrayList()
        }
        // Fragments are created only while the list is empty, so a repeated call reuses them
        // instead of appending duplicates.
        if (mFragments!!.isEmpty()) {
            // Three types give fragments for indices 0, 1 and 2 in array order, matching the tab
            // titles.
            for (type in types.indices) {
                mFragments!!.add(FestivalFragment.newInstance(type))
            }
        }
        binding.stlHolidayFestival.setViewPager(binding.vpHolidayFestival, types, this, mFragments)
        binding.stlHolidayFestival.currentTab = mPosition
        binding.vpHolidayFestival.currentItem = mPosition
    }
}

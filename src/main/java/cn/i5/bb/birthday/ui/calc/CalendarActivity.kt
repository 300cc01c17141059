/*
 * Shows a CalendarFragment in root_view and passes it the "time" intent extra, or the current time
 * when the extra is absent, as its "time" argument.
 */
package cn.i5.bb.birthday.ui.calc

import android.os.Bundle
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityCalendarBinding
import cn.i5.bb.birthday.ui.main.calendar.CalendarFragment

class CalendarActivity : BaseActivity<ActivityCalendarBinding>() {

    override val binding by lazy { ActivityCalendarBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        val argument = Bundle().apply {
            putLong("time",intent.getLongExtra("time",System.currentTimeMillis()))
        }

        val fragment = CalendarFragment().apply {
            arguments = argument
        }

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.root_view,fragment).commit()
    }
}

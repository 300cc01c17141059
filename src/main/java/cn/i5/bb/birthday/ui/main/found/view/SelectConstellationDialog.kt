/*
 * Shows a dialog pinned to the bottom of the screen with a three-column grid of the twelve entries
 * in arrayOne, and lets the user pick one. The starting choice comes from the "constellation"
 * argument. Tapping the grid changes the constellation field and the adapter's highlight. The
 * select button posts that field on the LiveEventBus key "updateConstellation" and then dismisses.
 * Window size and placement are set in onStart, once the dialog window exists.
 */
package cn.i5.bb.birthday.ui.main.found.view

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseDialogFragment
import cn.i5.bb.birthday.databinding.DialogSelectConstellationBinding
import cn.i5.bb.birthday.ui.main.found.ConstellationBean
import cn.i5.bb.birthday.ui.main.found.adapter.SelectConstellationAdapter
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import cn.i5.bb.birthday.view.RecycleGridDivider
import com.jeremyliao.liveeventbus.LiveEventBus

class SelectConstellationDialog : BaseDialogFragment(R.layout.dialog_select_constellation) {
    private val binding: DialogSelectConstellationBinding by viewBindingFragment(
        DialogSelectConstellationBinding::bind
    )
    /**
     * Holds the current pick. It starts from the argument and is what tvSelect posts, so closing
     * with tvClose posts nothing.
     */
    private var constellation = ""

    companion object {
        /**
         * Shared by every instance. Each entry pairs a date range with a name, and the list order
         * is the grid order.
         */
        var arrayOne = arrayListOf<ConstellationBean>(
            ConstellationBean("3.21-4.19", "白羊座"),
            ConstellationBean("4.20-5.20", "金牛座"),
            ConstellationBean("5.21-6.21", "双子座"),
            ConstellationBean("6.22-7.22", "巨蟹座"),
            ConstellationBean("7.23-8.22", "狮子座"),
            ConstellationBean("8.23-9.22", "处女座"),
            ConstellationBean("9.23-10.23", "天秤座"),
            ConstellationBean("10.24-11.22", "天蝎座"),
            ConstellationBean("11.23-12.21", "射手座"),
            ConstellationBean("12.22-1.19", "摩羯座"),
            ConstellationBean("1.20-2.18", "水瓶座"),
            ConstellationBean("2.19-3.20", "双鱼座")
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            this.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                this.gravity = Gravity.BOTTOM
                // Falls back to a width of 0 when the fragment has no activity.
                this.width = activity?.let { getScreenWidth(it) } ?: 0
                // A 20 dp margin plus four rows of 140 dp; twelve items at three per row fill
                // exactly four rows.
                this.height = dpToPx(20) + dpToPx(140) * 4
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.apply {
            // Read before setRecyclerView so the adapter is built with the initial selection.
            constellation = arguments?.getString("constellation").toString()
            tvClose.setOnClickListener {
                this@SelectConstellationDialog.dismiss()
            }
            tvSelect.setOnClickListener {
                // Subscribers to this key receive the chosen name; the dialog closes right after
                // posting.
                val liveEventBus = LiveEventBus.get<String>("updateConstellation")
                liveEventBus.post(constellation)
                this@SelectConstellationDialog.dismiss()
            }
            setRecyclerView(rvConstellation)
        }
    }


    fun setRecyclerView(recyclerView: RecyclerView) {
        val spaceInPx = dpToPx(18)
        recyclerView.addItemDecoration(RecycleGridDivider(spaceInPx))
        // Horizontal scrolling is turned off, so the grid scrolls only vertically.
        recyclerView.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        val constellationAdapter = SelectConstellationAdapter(requireContext(), constellation)
        constellationAdapter.setOnItemClickListener { holder, item ->
            constellation = item.constellationName
            constellationAdapter.currentConstellation = constellation
            // Assigning the same adapter again makes the list rebind, so the new highlight shows.
            recyclerView.adapter = constellationAdapter
        }
        recyclerView.adapter = constellationAdapter
        constellationAdapter.setItems(arrayOne)

    }

    private fun initViewEvent() {
        binding.apply {
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}

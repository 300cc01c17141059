/*
 * Shows a bottom-anchored dialog that lists minute options in a three-column grid and reports the
 * one the user picks. onStart sizes the window, and onFragmentCreated wires the close and select
 * buttons and fills the grid. Tapping a grid item replaces the single entry in selectedItems. The
 * select button turns that entry into a whole number of minutes, posts it on the "remind_again"
 * LiveEventBus channel, and then dismisses the dialog.
 */
package cn.i5.bb.birthday.ui.message.view

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseDialogFragment
import cn.i5.bb.birthday.databinding.DialogRemindAgainBinding
import cn.i5.bb.birthday.ui.create.adapter.PreRemindAdapter
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class RemindAgainDialog() :
    BaseDialogFragment(R.layout.dialog_remind_again) {

    private val binding by viewBindingFragment<DialogRemindAgainBinding>()

    /**
     * Each label must be digits followed by "分钟", because the select button strips that suffix and
     * parses the rest: "15分钟" gives 15.
     */
    var arrayOne = arrayListOf("1分钟", "3分钟", "5分钟", "10分钟", "15分钟", "30分钟", "45分钟", "60分钟")
    /**
     * The adapter receives this same list object. Item clicks clear it and then add one label, so
     * it holds exactly one entry after any tap.
     */
    var selectedItems: MutableList<String> = arrayListOf("10分钟")
    private var type = 1

    override fun onStart() {
        super.onStart()
        dialog?.run {

            window?.let {
                it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
                it.decorView.setPadding(0, 0, 0, 0)
                with(it.attributes) {
                    gravity = Gravity.BOTTOM
                    width = activity?.getScreenWidth() ?:0
                    // The height is 40% of the full display height, so a 2000 px screen gives 800
                    // px.
                    height = (Resources.getSystem().displayMetrics.heightPixels * 0.4).toInt()
                    it.attributes = this
                }
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun initView() {
        binding.apply {
            tvClose.setOnClickListener {
                dismiss()
            }
            tvSelect.setOnClickListener {
                // Only the first entry is read. toInt throws if the remaining text is not a whole
                // number, so "10分钟" works but any other suffix would fail.
                val int = selectedItems[0].replace("分钟", "").toInt()
                LiveEventBus.get<Int>("remind_again").post(int)
                dismiss()
            }
            setRecyclerView(rvOne, arrayOne)


        }
    }

    fun setRecyclerView(recyclerView: RecyclerView, items: List<String>) {
        // The grid has three fixed columns, and horizontal scrolling is turned off.
        recyclerView.layoutManager = object :
            GridLayoutManager(context, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false //禁止滑动
            }
        }
        val adapter = PreRemindAdapter(requireContext(), selectedItems)
        adapter.setOnItemClickListener { _, item ->
            selectedItems.clear()
            selectedItems.add(item)
            // Setting the same adapter again makes the RecyclerView rebuild its item views, so the
            // displayed state follows the new selection.
            recyclerView.adapter = adapter
        }
        recyclerView.adapter = adapter
        adapter.setItems(items)
    }

    private fun initViewEvent() {
        binding.run {

        }
    }

}

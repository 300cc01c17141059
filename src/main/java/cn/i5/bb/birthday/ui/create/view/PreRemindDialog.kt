/*
 * Shows a bottom dialog for picking when a reminder fires before an event, as a multi-select
 * across two grids: relative offsets and clock times. Both grid adapters share the selectedItems
 * list, which is seeded from the "beginning" string argument and turned back into a string on
 * confirm. Each tap toggles an entry and rebuilds the title text from the current selection. The
 * confirm button posts the string on a channel chosen by "type", then dismisses the dialog.
 */
package cn.i5.bb.birthday.ui.create.view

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
import cn.i5.bb.birthday.databinding.DialogPreRemindBinding
import cn.i5.bb.birthday.ui.create.adapter.PreRemindAdapter
import cn.i5.bb.birthday.ui.create.data.DataParse
import cn.i5.bb.birthday.ui.create.data.DataParseKotlin
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class PreRemindDialog : BaseDialogFragment(R.layout.dialog_pre_remind) {

    private val binding: DialogPreRemindBinding by viewBindingFragment {
        DialogPreRemindBinding.bind(it.requireView())
    }

    // 第一个列表的数据
    var arrayOne =
        arrayListOf("前5分钟", "前10分钟", "前30分钟", "前1小时", "前2小时", "前3小时", "前1天", "前2天", "前3天", "前7天", "前15天", "前30天")
    var arrayTwo = arrayListOf("23:59", "23:55", "23:30", "23:00", "22:00", "20:00")
    /**
     * Replaced in initView before setRecyclerView runs, so both adapters get the seeded list;
     * building the grids before that assignment would leave them holding the old empty one.
     */
    var selectedItems: MutableList<String> = mutableListOf<String>()
    private var type: Int = 1

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////    生命周期  //////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // 设置透明背景
                window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
                // 填充全屏
                window.decorView.setPadding(0, 0, 0, 0)
                val wlp = window.attributes
                // 设置宽度和高度
                wlp.gravity = Gravity.BOTTOM
                wlp.width = activity?.getScreenWidth() ?: 0
                // Uses 65% of the display height, e.g. 2000 px gives 1300.
                wlp.height = (Resources.getSystem().displayMetrics.heightPixels * 0.65).toInt()
                window.attributes = wlp
            }
        }
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////    页面  //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun initView() {
        binding.run {
            val beginning = arguments?.getString("beginning")
            // Defaults to 1 when the key is missing; throws if the dialog was shown with no
            // arguments at all.
            type = arguments?.getInt("type", 1)!!
            // Without a "beginning" value the selection starts empty.
            if (beginning != null) selectedItems = DataParseKotlin.stringToItems(beginning)
            // The title is computed from the raw argument, which may be null, before any tap
            // happens.
            tvTitle.text = DataParse.getPreRemindText(beginning, type)
            tvYesterday.text = if (type == 1) "生日前一天晚上" else "纪念日前一天晚上"
            tvClose.setOnClickListener { this@PreRemindDialog.dismiss() }
            tvSelect.setOnClickListener {
                PostHttpUtils.umengStatical("10054")
                // Type 1 posts to "preRemindData"; any other type posts to
                // "preRemindDataMemorial".
                val message= if (type == 1) "preRemindData" else "preRemindDataMemorial"
                val str = DataParseKotlin.itemsToString(selectedItems)
                LiveEventBus.get<String>(message).post(str)

                this@PreRemindDialog.dismiss()
            }
            setRecyclerView(rvOne, arrayOne)
            setRecyclerView(rvTwo, arrayTwo)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView, items: List<String>) {
        val context = context
        // Three columns, so the 12 offsets fill 4 rows and the 6 times fill 2.
        recyclerView.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollHorizontally() = false
        }
        val adapter = PreRemindAdapter(requireContext(), selectedItems)
        adapter.setOnItemClickListener { holder, item ->
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
            }
            binding.tvTitle.text =
                DataParse.getPreRemindText(DataParseKotlin.itemsToString(selectedItems), type)
            // Setting the same adapter again makes the RecyclerView rebind its rows, so the
            // toggled highlight shows.
            recyclerView.adapter = adapter
        }
        recyclerView.adapter = adapter
        // Items are assigned after the click listener is attached.
        adapter.items = items
    }

    private fun initViewEvent() {
        binding.run {

        }
    }
}

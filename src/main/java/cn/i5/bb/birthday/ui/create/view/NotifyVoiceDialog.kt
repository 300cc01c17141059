/*
 * Shows a bottom dialog that lists notification sounds, plays a preview of each tapped row and, on
 * confirm, posts the chosen ring name on a LiveEventBus channel. The integer "type" argument
 * decides between birthday and memorial behaviour: it picks the default ring, the adapter's type
 * and the channel name. Tapping a row updates currentItem, which the confirm button reads. The
 * media player is stopped before each preview and again on dismiss, so at most one preview is
 * heard and none keeps playing after the dialog closes.
 */
package cn.i5.bb.birthday.ui.create.view

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseDialogFragment
import cn.i5.bb.birthday.databinding.DialogNotifyVoiceBinding
import cn.i5.bb.birthday.constant.VoiceConstants
import cn.i5.bb.birthday.ui.create.adapter.VoiceAdapter
import cn.i5.bb.birthday.ui.create.bean.VoiceBean
import cn.i5.bb.birthday.ui.create.data.DataParseKotlin
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class NotifyVoiceDialog : BaseDialogFragment(R.layout.dialog_notify_voice) {

    private val binding: DialogNotifyVoiceBinding by viewBindingFragment {
        DialogNotifyVoiceBinding.bind(it.requireView())
    }

    /**
     * Set only by a row tap; if the user confirms without tapping, a null ring is posted.
     */
    var currentItem: VoiceBean? = null


    var arrayTwo = arrayListOf("23:59", "23:55", "23:30", "23:00", "22:00", "20:00")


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
                // Height is 90% of the physical display, e.g. 2000 px gives 1800; width falls back
                // to 0 when the fragment has no activity.
                wlp.height = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                window.attributes = wlp
            }
        }
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every way of closing, so a preview started from the list is always cut off here.
        DataParseKotlin.stopMediaPlayer()
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////    页面  //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun initView() {
        binding.run {
            // Null only when there are no arguments; with arguments but no "type" key, getInt
            // gives 0, which follows the memorial branches below.
            val type = arguments?.getInt("type")
            // The default ring applies only when the "ring" key is absent; 1 means birthday, any
            // other value means memorial.
            val ring = arguments?.getString("ring", if (type == 1) "birthday_girl" else "memorial_girl")

            tvClose.setOnClickListener { this@NotifyVoiceDialog.dismiss() }
            tvSelect.setOnClickListener {
                PostHttpUtils.umengStatical("10055")
                // Listeners for type 1 receive "voiceDataByBirthday"; every other type, including
                // 0, posts to "voiceDataByMemorial".
                val message = if (type == 1) "voiceDataByBirthday" else "voiceDataByMemorial"
                val customRing = currentItem?.customRing
                LiveEventBus.get<String?>(message).post(customRing)
                this@NotifyVoiceDialog.dismiss()
            }

            val recyclerView = rvVoiceList
            val context = this@NotifyVoiceDialog.context
            recyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollHorizontally() = true
            }
            val adapter = VoiceAdapter(requireContext())
            adapter.type = type ?: 1
            // Clears every flag before marking the tapped item, so exactly one row stays selected;
            // the full refresh redraws the old and new rows.
            adapter.setOnItemClickListener { holder, item ->
                for (bean in adapter.items) {
                    bean.isSelected = false
                }
                item.isSelected = true
                currentItem = item
                adapter.notifyDataSetChanged()
                activity?.let { context ->
                    DataParseKotlin.stopMediaPlayer()
                    DataParseKotlin.playCustomVoice(VoiceConstants.getRawId(item.customRing), context)
                }
            }
            rvVoiceList.adapter = adapter
            // With no arguments the list is left empty instead of building a default list.
            adapter.items = when (type) {
                null -> null
                else -> VoiceBean.createVoiceList(type, ring)
            }
        }
    }

    private fun initViewEvent() {
        binding.run {

        }
    }

    fun setRecyclerView(recyclerView: RecyclerView, items: List<String>) {

    }
}

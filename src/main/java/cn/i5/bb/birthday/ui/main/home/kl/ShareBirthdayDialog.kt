/*
 * A dialog fragment shows the text passed in the "content" argument and shares it to WeChat when
 * the button is tapped. In onStart it anchors its window to the bottom with a transparent
 * background, the full screen width and 40% of the display height.
 */
package cn.i5.bb.birthday.ui.main.home.kl

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseDialogFragment
import cn.i5.bb.birthday.databinding.DialogShareBirthdayBinding
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment

class ShareBirthdayDialog : BaseDialogFragment(R.layout.dialog_share_birthday) {

    private val binding by viewBindingFragment(DialogShareBirthdayBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // If the "content" argument is missing, this is null, and null is also what shareString
        // receives.
        val content = arguments?.getString("content")
        binding.tvContent.text = content
        binding.llGpWechatBtn.setOnClickListener {
            // The share runs only while the fragment is attached to an activity.
            activity?.run {
                InitializeThird.WeChat.shareString(this, content)
            }
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initViewEvent() {
        with(binding) {
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            decorView.setPadding(0, 0, 0, 0)
            attributes.run {
                gravity = Gravity.BOTTOM
                // The width falls back to 0 when the fragment has no activity.
                width = activity?.getScreenWidth() ?: 0
                // The height comes from the system display metrics, so a 2400px-tall display gives
                // 960px.
                height = (Resources.getSystem().displayMetrics.heightPixels * 0.4).toInt()
                this
            }.also {
                // The attributes are assigned back so the window applies the changed gravity and
                // size.
                attributes = it
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}

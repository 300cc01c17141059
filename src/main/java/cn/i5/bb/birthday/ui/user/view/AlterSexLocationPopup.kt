/*
 * Shows up to four text choices in a drop-down below an anchor view and reports the tapped one to
 * the caller's click listener. The constructor inflates the layout and labels and enables one
 * TextView per entry in count. showPopupWindow then marks the entry that matches the current text
 * as checked and stores the listener. For an Activity context it also fades the window background
 * to half alpha. Tapping a choice forwards the click and dismisses the popup, and the dismiss
 * listener fades the background back to full.
 */
package cn.i5.bb.birthday.ui.user.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.utils.ViewUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.visible
import splitties.init.appCtx

class AlterSexLocationPopup(
    private val mContext: Context,
    val count: Array<String>,
    var current: String
) :
    PopupWindow(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ), View.OnClickListener {
    private var onClickListener: View.OnClickListener? = null
    /**
     * The four option views in layout order, indexed to match count.
     */
    private var arrayOf: ArrayList<TextView>? = null

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_check_base, null)
        contentView = view
        val tvOne = view.findViewById<TextView>(R.id.tv_one)!!
        val tvTwo = view.findViewById<TextView>(R.id.tv_two)!!
        val tvThree = view.findViewById<TextView>(R.id.tv_three)!!
        val tvFour = view.findViewById<TextView>(R.id.tv_four)!!
        view.findViewById<ViewGroup>(R.id.ll_popup_content)
            .setBackgroundResource(R.drawable.shape_color_ffffff_corner6_bg)

        arrayOf = arrayListOf(tvOne, tvTwo, tvThree, tvFour)

        // Entries past the fourth are ignored. Views past count.size keep their layout visibility
        // and get no click listener.
        arrayOf?.forEachIndexed { index, textView ->
            if (index < count.size) {
                textView.visible()
                textView.setOnClickListener(this)
                textView.text = count[index]
                textView.setTextColor(view.resources.getColor(R.color.color_666666))
            }
        }

        @Suppress("UNUSED_VARIABLE") val isActivity = mContext is Activity

        view.measure(0, 0)
        this.isOutsideTouchable = true
        this.isFocusable = true
        animationStyle = R.style.pop_add

        // Restore the window background when the popup closes
        setOnDismissListener {
            if (mContext is Activity) {
                // Reverses the 1.0 to 0.5 fade started in showPopupWindow, over the same 300 ms.
                setProgressInTime(mContext, 0.5f, 1.0f, 300)
            }
        }
    }

    private fun setProgressInTime(
        act: Activity, startProgress: Float,
        progress: Float, duration: Long
    ) {
        // Animates the window background alpha between the two values with ease-in-out, for
        // example 1.0f to 0.5f over 300 ms.
        val va = ValueAnimator.ofFloat(startProgress, progress)
        va.addUpdateListener { animation ->
            val value = animation
                .animatedValue as Float
            ViewUtils.setBackgroundAlpha(act, value)
        }
        va.interpolator = AccelerateDecelerateInterpolator()
        va.duration = duration
        va.start()
    }

    fun showPopupWindow(locationView: View, current: String, onClickListener: View.OnClickListener) {

        // Matching is done on the displayed text, so passing "" (such as an unset sex label)
        // leaves every entry unchecked.
        arrayOf?.forEach {
            if (it.text.toString() == current) {
                it.setTextColor(appCtx.getColor(R.color.color_ff6000))
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_checked, 0, 0, 0)
            } else {
                it.setTextColor(appCtx.getColor(R.color.color_222222))
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_un_checked, 0, 0, 0)
            }
        }
        this.onClickListener = onClickListener

        if (mContext is Activity) {
            setProgressInTime(mContext, 1.0f, 0.5f, 300)
        }

        val location = IntArray(2)
        locationView.getLocationOnScreen(location)

        // The negative 20dp offset pulls the popup up so it overlaps the anchor's bottom edge.
        showAsDropDown(locationView, 0, (-20).dpToPx())
    }

    override fun onClick(v: View) {
        // The caller's listener runs while the popup is still showing. The dismiss that follows
        // then triggers the background restore.
        onClickListener?.onClick(v)
        this@AlterSexLocationPopup.dismiss()
    }

    companion object {
        private var instance: AlterSexLocationPopup? = null

        fun getInstance(mContext: Context, count: Array<String>): AlterSexLocationPopup {
            // count must not be empty, because count[0] becomes the initial current value.
            return instance ?: AlterSexLocationPopup(mContext, count, count[0])
        }
    }
}

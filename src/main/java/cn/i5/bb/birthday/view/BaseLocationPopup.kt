/*
 * Shows a small menu of up to four text labels below an anchor view. The constructor fills the
 * labels from count and styles them by whether the context is an Activity. showPopupWindow stores
 * the caller's listener, dims the Activity and shows the popup. A label click forwards to that
 * listener, then dismisses, and dismissing animates the background back to full opacity.
 */
package cn.i5.bb.birthday.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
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

/**
 * 居左显示的pop
 */
class BaseLocationPopup(private val mContext: Context,val count: Array<String>) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    /**
     * Set by showPopupWindow and may be null, in which case a label click only dismisses.
     */
    private var onClickListener: View.OnClickListener? = null

    init {
        initView()
    }

    companion object {
        private var instance: BaseLocationPopup? = null
        /**
         * Returns the stored instance when one is set, otherwise builds a new popup from the given
         * context and labels.
         */
        fun getInstance(mContext: Context,count: Array<String>): BaseLocationPopup {
            if (null == instance) {
                return BaseLocationPopup(mContext,count)
            }
            return instance!!
        }
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_base, null)
        contentView = view
        // Slots are filled in order from count, so two labels fill only tv_one and tv_two. Entries
        // past the fourth are ignored, and unused slots keep whatever the layout declares.
        val views = arrayOf(
                view.findViewById<TextView>(R.id.tv_one),
                view.findViewById<TextView>(R.id.tv_two),
                view.findViewById<TextView>(R.id.tv_three),
                view.findViewById<TextView>(R.id.tv_four))

        // An Activity context gets the white background with grey text, and any other context gets
        // the dark background with white text.
        if (mContext is Activity) {
            view.findViewById<ViewGroup>(R.id.ll_popup_content).setBackgroundResource(R.drawable.shape_color_ffffff_corner6_bg)
            var index = 0
            for (p in views) {
                if (index<count.size){
                    p?.visible()
                    p?.setOnClickListener(this)
                    p?.text = count[index]
                    p?.setTextColor(view.resources.getColor(R.color.color_666666))
                    index++
                }
            }


        } else {
            view.findViewById<ViewGroup>(R.id.ll_popup_content).setBackgroundResource(R.drawable.shape_color_555555_corner6_bg)
            var index = 0
            for (p in views) {
                if (index<count.size){
                    p?.visible()
                    p?.setOnClickListener(this)
                    p?.text = count[index]
                    p?.setTextColor(Color.WHITE)
                    index++
                }
            }

        }


        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Outside touches plus focus let a tap elsewhere dismiss the popup, which also runs the
        // alpha restore below.
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.pop_add

        //窗口关闭事件
        setOnDismissListener {
            /**还原窗口背景透明度动画*/
            if (mContext is Activity) {
                setProgressInTime(mContext, 0.5f, 1.0f, 300)
            }
        }
    }

    /**
     * 设置背景动画
     *
     * @param startProgress 开始透明度
     * @param progress      结束透明度
     * @param duration      时长
     */
    private fun setProgressInTime(act: Activity, startProgress: Float, progress: Float, duration: Long) {
        // Each frame passes the animated value to ViewUtils.setBackgroundAlpha. Going from 1.0 to
        // 0.5 over 300 ms, the accelerate-decelerate curve gives 0.75 at the 150 ms midpoint.
        val animator = ValueAnimator.ofFloat(startProgress, progress)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            ViewUtils.setBackgroundAlpha(act, value)
        }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        animator.start()
    }

    /**
     * 自定义click事件
     */
    fun showPopupWindow(locationView: View, onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
        /**设置窗口背景透明度动画 开始*/
        if (mContext is Activity) {
            setProgressInTime(mContext, 1.0f, 0.5f, 300)
        }
        //获取控件的位置
        val location = IntArray(2)
        locationView.getLocationOnScreen(location)
        // Shown below locationView with no horizontal shift and a vertical offset from 6.dpToPx().
        showAsDropDown(locationView, 0, 6.dpToPx())
    }


    override fun onClick(v: View){
        // The caller's listener runs before dismiss, so the alpha restore in the dismiss listener
        // follows the caller's handling.
        onClickListener?.onClick(v)
        dismiss()
    }
}

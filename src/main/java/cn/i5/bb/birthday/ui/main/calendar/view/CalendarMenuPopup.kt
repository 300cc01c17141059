/*
 * Shows a full-width dropdown menu under an anchor view with four entries. A click on any entry
 * goes to the listener passed to showPopupWindow, and then the menu closes. While the menu is
 * showing, the activity background is dimmed to 0.5 alpha, and it goes back to 1.0 when the menu
 * is dismissed. initView runs from init, so the content is ready as soon as the popup is built.
 */
package cn.i5.bb.birthday.ui.main.calendar.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.utils.ViewUtils
import cn.i5.bb.birthday.utils.dpToPx

class CalendarMenuPopup(private val mContext: Activity) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
), View.OnClickListener {
    /**
     * Stays null until showPopupWindow is called; a click before that only dismisses the menu.
     */
    private var onClickListener: View.OnClickListener? = null

    /**
     * 初始化views
     */
    private fun initView() {
        val contentView: View =
            LayoutInflater.from(mContext).inflate(R.layout.popup_calendar_menu, null)
        this.setContentView(contentView)
        // The safe calls skip any of these ids that the layout does not contain.
        contentView.findViewById<View>(R.id.tv_jump_to)?.setOnClickListener(this)
        contentView.findViewById<View>(R.id.tv_calendar_calc)?.setOnClickListener(this)
        contentView.findViewById<View>(R.id.tv_festival)?.setOnClickListener(this)
        contentView.findViewById<View>(R.id.tv_holiday)?.setOnClickListener(this)

        contentView!!.measure(0, 0)
        //设置其他属性
        this.isOutsideTouchable = true
        // Because the popup is focusable and accepts outside touches, a tap outside it or a back
        // press dismisses it, which also runs the alpha restore.
        this.isFocusable = true
        this.animationStyle = R.style.pop_add
        this.setOnDismissListener {
            ViewUtils.setBackgroundAlpha(
                mContext,
                1.0f
            )
        }
    }

    fun showPopupWindow(locationView: View, onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
        ViewUtils.setBackgroundAlpha(mContext, 0.5f)
        //计算PopupWindow的X和Y坐标
        val location = IntArray(2)
        locationView.getLocationOnScreen(location)
        // Shown 6dp below the anchor's bottom edge.
        this.showAsDropDown(
            locationView, 0, dpToPx(6))
    }

    init {
        initView()
    }

    override fun onClick(v: View) {
        // Dismissing after forwarding the click runs the dismiss listener, so every menu choice
        // also restores the background.
        onClickListener?.onClick(v)
        dismiss()
    }
}

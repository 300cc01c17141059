/*
 * Drop-down menu with go-before and go-after entries that dims the host activity while it is open.
 * The layout is inflated and wired once in the constructor. showPopupWindow stores the caller's
 * listener and dims the background. A tap on either entry is forwarded to that listener, then the
 * popup closes, and its dismiss listener restores full opacity.
 */
package cn.i5.bb.birthday.ui.calc.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.utils.ViewUtils
import cn.i5.bb.birthday.utils.dpToPx

class CalendarDayCalcMenuPopup(private val mContext: Activity) :
    PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), View.OnClickListener {

    init {
        initView()
    }

    private var onClickListener: View.OnClickListener? = null

    private fun initView() {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.popup_calendar_calc_date_menu, null)
        contentView = view
        view?.findViewById<View>(R.id.tv_go_before)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.tv_go_after)?.setOnClickListener(this)
        view!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.pop_add
        setOnDismissListener {
            ViewUtils.setBackgroundAlpha(mContext, 1.0f)
        }
    }

    fun showPopupWindow(locationView: View, onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
        ViewUtils.setBackgroundAlpha(mContext, 0.5f)
        // Places the popup 1000 px to the right of the anchor and 6 dp below it.
        showAsDropDown(locationView, 1000, 6.dpToPx())
    }

    override fun onClick(v: View) {
        onClickListener?.onClick(v)
        dismiss()
    }
}

/*
 * Shows three festival categories whose checked state is kept as a comma-separated list under the
 * festival_type preference, defaulting to "1,2,3". The constructor reads that list once to set
 * each icon's selected state. Each row click flips its icon and rewrites the preference
 * immediately. While the popup is open the Activity background is dimmed. On dismiss it is
 * restored and an empty string is posted on the home_refresh event.
 */
package cn.i5.bb.birthday.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.ViewUtils
import cn.i5.bb.birthday.utils.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 选择首页显示的节日类型
 */
class HomeLocationPopup(private val mContext: Context) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private var onClickListener: View.OnClickListener? = null

    init {
        initView()
    }

    companion object {
        private var instance: HomeLocationPopup? = null
        fun getInstance(mContext: Context): HomeLocationPopup {
            if (null == instance) {
                return HomeLocationPopup(mContext)
            }
            return instance!!
        }
    }

    private fun initView() {
        // This list is read only at construction; later taps are reflected by the icons' own
        // selected state.
        val str = SPUtils.getInstance().getString("festival_type", "1,2,3")
        var type = str.split(",").toMutableList()
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_home, null)
        contentView = view

        val ivChina=contentView.findViewById<ImageView>(R.id.iv_festival_china)
        val ivWorld=contentView.findViewById<ImageView>(R.id.iv_festival_world)
        val ivJQ=contentView.findViewById<ImageView>(R.id.iv_festival_jq)

        // Rows map to stored codes: china to "1", world to "2" and jq to "3".
        contentView.findViewById<ViewGroup>(R.id.ll_festival_china).setOnClickListener {
            changeType(ivChina,"1")
        }
        contentView.findViewById<ViewGroup>(R.id.ll_festival_world).setOnClickListener {
            changeType(ivWorld,"2")
        }
        contentView.findViewById<ViewGroup>(R.id.ll_festival_jq).setOnClickListener {
            changeType(ivJQ,"3")
        }
        ivChina.isSelected=type.contains("1")
        ivWorld.isSelected=type.contains("2")
        ivJQ.isSelected=type.contains("3")

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.pop_add

        //窗口关闭事件
        setOnDismissListener {
            /**还原窗口背景透明度动画*/
            if (mContext is Activity) {
                setProgressInTime(mContext, 0.5f, 1.0f, 300)
            }
            // This is posted on every dismiss, whether or not any type changed.
            LiveEventBus.get<String>("home_refresh").post("")
        }
    }

    /**
     * Rereads the preference on each tap, so consecutive taps build on each other's saved result.
     */
    private fun changeType(v: View, s: String){
        val str = SPUtils.getInstance().getString("festival_type", "1,2,3")
        var type = str.split(",").toMutableList()
        // The icon is flipped first, and its new state decides whether the code is added back.
        v.isSelected=!v.isSelected
        // Removing before the conditional add keeps a single copy. From "1,2,3", deselecting "1"
        // gives [2,3] and stores "2,3", and selecting it again appends it, storing "2,3,1".
        type.remove(s)
        if (v.isSelected){
            type.add(s)
        }else{
            type.remove(s)
        }
        // Blank entries are skipped and each code gets a leading comma, so the first character is
        // cut off when saving.
        var re=""
        for (t in type){
            if (StringUtils.isNotEmpty(t)){
               re="$re,$t"
            }
        }
        // When no code is left, re is empty, and minOf keeps substring in range by storing an
        // empty value.
        SPUtils.getInstance().put("festival_type",re.substring(minOf(1, re.length)))
    }

    /**
     * 设置背景动画
     *
     * @param startProgress 开始透明度
     * @param progress      结束透明度
     * @param duration      时长
     */
    private fun setProgressInTime(act: Activity, startProgress: Float, progress: Float, duration: Long) {
        // Each frame passes the animated alpha to ViewUtils.setBackgroundAlpha for the given
        // Activity.
        val animator = ValueAnimator.ofFloat(startProgress, progress)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            ViewUtils.setBackgroundAlpha(act, value)
        }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        animator.start()
    }

    fun showPopupWindow(locationView: View) {
        this.onClickListener = onClickListener
        /**设置窗口背景透明度动画 开始*/
        if (mContext is Activity) {
            setProgressInTime(mContext, 1.0f, 0.5f, 300)
        }
        //获取控件的位置
        val location = IntArray(2)
        locationView.getLocationOnScreen(location)
        // Anchored below locationView with a vertical offset from 6.dpToPx(). The view is built
        // once per instance, so the icons keep their state across shows.
        showAsDropDown(locationView, 0, 6.dpToPx())
    }


    override fun onClick(v: View) {

        onClickListener?.onClick(v)
        dismiss()
    }
}

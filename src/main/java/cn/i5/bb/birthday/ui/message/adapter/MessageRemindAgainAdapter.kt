/*
 * Turns each RemindNews into one reminder row of the message screen. The RecyclerAdapter base
 * calls convert for each bound row. convert finds the row's views and hands them to setTvType,
 * setTvCheckFlagWarnning, setIcon and setTvText4Text5, then attaches the two listeners passed in
 * by the activity. Each clickable view gets tag_position and tag_obj tags, so one shared listener
 * can tell which row and item was touched. Whether the recent-message header shows depends on the
 * activity's mUnReadCount as it stands when the row is bound.
 */
package cn.i5.bb.birthday.ui.message.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemMessageRemindAgainBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.message.MessageActivity
import cn.i5.bb.birthday.ui.message.bean.RemindNews
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import java.text.MessageFormat
import splitties.init.appCtx

/**
 * Uses the activity both as the adapter context and as the source of the unread count. The
 * activity also owns both listeners, which are shared by every row.
 */
class MessageRemindAgainAdapter(
    var ctx: MessageActivity,
    var onLongClickListener: View.OnLongClickListener,
    var onClickListener: View.OnClickListener
) : RecyclerAdapter<RemindNews, ItemMessageRemindAgainBinding>(ctx) {
    override fun getViewBinding(parent: ViewGroup): ItemMessageRemindAgainBinding {
        // attachToRoot is false because the RecyclerView attaches the inflated row itself.
        return ItemMessageRemindAgainBinding.inflate(inflater, parent, false)
    }

    /**
     * Empty on purpose. Listeners and their tags are set in convert on every bind, because the
     * position and item a view refers to change as rows are recycled.
     */
    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemMessageRemindAgainBinding
    ) {
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemMessageRemindAgainBinding,
        item: RemindNews,
        payloads: MutableList<Any>
    ) {
        val llRecentMessage = holder.itemView.findViewById<LinearLayout>(R.id.ll_recent_message)
        val rootView = holder.itemView.findViewById<LinearLayout>(R.id.rootView)
        val tvCheckFlagWarnning_first =
            holder.itemView.findViewById<TextView>(R.id.tv_checkFlag_warnning_first)
        val tvCheckFlagWarnning_second =
            holder.itemView.findViewById<TextView>(R.id.tv_checkFlag_warnning_second)
        val tvTime = holder.itemView.findViewById<TextView>(R.id.tv_time)
        val vFooter = holder.itemView.findViewById<View>(R.id.v_footer)
        val tvCheckFlag = holder.itemView.findViewById<TextView>(R.id.tv_checkFlag)
        val tvMinuteNoticeFlag = holder.itemView.findViewById<TextView>(R.id.tv_MinuteNoticeFlag)
        val tvType = holder.itemView.findViewById<TextView>(R.id.tv_type)
        val tvRemark = holder.itemView.findViewById<TextView>(R.id.tv_remark)
        val tvDivide = holder.itemView.findViewById<TextView>(R.id.tv_divide)
        val iv_birthday_icon = holder.itemView.findViewById<ImageView>(R.id.iv_birthday_icon)
        val iv_per_icon = holder.itemView.findViewById<ImageView>(R.id.iv_per_icon)

        setTvType(tvType, item)

        // The header shows only while unread messages exist. With zero unread, it is hidden and
        // the 11dp margin is applied.
        if (ctx.mUnReadCount > 0) {
            // Among unread rows, only those with isNewLabel show the header, and they get a 16dp
            // top margin instead of 11dp.
            if (item.isNewLabel) {
                llRecentMessage.visibility = View.VISIBLE
                setToMargin(16, llRecentMessage)
            } else {
                llRecentMessage.visibility = View.GONE
                setToMargin(11, llRecentMessage)
            }
            Log.d(
                "current>>message",
                "${ctx.mUnReadCount}>>${item.isNewLabel}>>${holder.layoutPosition}>>${item.text5}"
            )
        } else {
            llRecentMessage.visibility = View.GONE
            setToMargin(11, llRecentMessage)
        }

        // checkFlag takes precedence. When it is set, the minute-notice label text is not written
        // at all.
        if (item.checkFlag) {
            tvCheckFlag.text = "立即结束提醒"
        } else if (item.minuteNoticeFlag) {
            tvMinuteNoticeFlag.text = "稍后再次提醒我"
        }
        if (TextUtils.isEmpty(item.remark)) {
            tvRemark.visibility = View.GONE
        } else {
            tvRemark.visibility = View.VISIBLE
            tvRemark.text = item.remark
        }
        val llMinuteNoticeFlag = holder.itemView.findViewById<LinearLayout>(R.id.ll_MinuteNoticeFlag)
        // Only the last row shows the footer. For example, with 5 items, only layoutPosition 4
        // makes vFooter visible.
        if (holder.layoutPosition != itemCount - 1) {
            vFooter.visibility = View.GONE
        } else {
            vFooter.visibility = View.VISIBLE
        }
        //时间
        tvTime.text = DateUtil.parseMemoDate(
            item.time.toString(),
            false,
            false,
            true
        )
        val tvText4Text5 = holder.itemView.findViewById<TextView>(R.id.tv_text4_text5)
        val tvText5: TextView = holder.itemView.findViewById(R.id.tv_text5)
        val ll_checkFlag = holder.itemView.findViewById<LinearLayout>(R.id.ll_checkFlag)
        val tvText1 = holder.itemView.findViewById<TextView>(R.id.tv_text1)
        val imgIcon = holder.itemView.findViewById<ImageView>(R.id.img_icon)

        tvText1.text = item.text1

        // Null icon fields are turned into empty strings, so setIcon can decide everything with
        // TextUtils.isEmpty.
        val icon = item.icon ?: ""
        val iconUrl = item.iconUrl?: ""
        val minuteNoticeFlag = item.minuteNoticeFlag
        val checkFlag = item.checkFlag
        val id: String = item.id.toString()
        // The long-click listener reads these two tags from rootView to find the row and its
        // RemindNews.
        rootView.setTag(R.id.tag_position, holder.layoutPosition)
        rootView.setTag(R.id.tag_obj, item)
        rootView.setOnLongClickListener(onLongClickListener)

        //内容1
        setTvCheckFlagWarnning(
            item,
            tvCheckFlagWarnning_first,
            tvCheckFlagWarnning_second,
            ll_checkFlag,
            checkFlag,
            holder.layoutPosition,
            onClickListener
        )
        // Depending on which icon field is filled, setIcon loads a remote image or a bundled
        // avatar.
        setIcon(imgIcon, icon, iconUrl)
        setTvText4Text5(iv_per_icon, iv_birthday_icon, item, tvText4Text5, tvText5, checkFlag, tvDivide)

        //内容2
        tvCheckFlag.setTag(R.id.tag_position, holder.layoutPosition)
        tvCheckFlag.setTag(R.id.tag_obj, item)
        rootView.setOnClickListener(onClickListener)
        tvCheckFlag.setOnClickListener(onClickListener)

        //内容3
        if (minuteNoticeFlag) {
            llMinuteNoticeFlag.visibility = View.VISIBLE
        } else {
            llMinuteNoticeFlag.visibility = View.GONE
        }
        llMinuteNoticeFlag.setTag(R.id.tag_position, holder.layoutPosition)
        llMinuteNoticeFlag.setTag(R.id.tag_obj, item)
        llMinuteNoticeFlag.setOnClickListener(onClickListener)
    }

    /**
     * Picks one of three layouts. With checkFlag, text4 is shown alone in the highlight colour.
     * Without checkFlag and with an empty text5, text4 is shown alone in grey. Otherwise text4 is
     * shown plus a second line holding the next-cycle start time from text5.
     */
    private fun setTvText4Text5(
        iv_per_icon: ImageView,
        iv_birthday_icon: ImageView,
        item: RemindNews,
        tvText4Text5: TextView,
        tvText5: TextView,
        checkFlag: Boolean,
        tvDivide: TextView
    ) {
        if (checkFlag) {
            tvText4Text5.text = item.text4
            tvText5.visibility = View.GONE
            // TextView.setHeight takes pixels, so the divider is 44px next to a single line of
            // text and 30px when the text5 line is shown.
            tvDivide.height = 44
            tvText4Text5.setTextColor(appCtx.resources.getColor(R.color.color_ff5000))
        } else {
            tvText4Text5.setTextColor(appCtx.resources.getColor(R.color.color_808080))
            if (TextUtils.isEmpty(item.text5)) {
                tvText4Text5.text = item.text4
                tvText5.visibility = View.GONE
                tvDivide.height = 44
                // iv_per_icon is updated only on the two non-checkFlag paths. It shows only when
                // isBeginning equals 1.
                iv_per_icon.visibility = if (item.isBeginning==1) View.VISIBLE else View.GONE
            } else {
                iv_per_icon.visibility = if (item.isBeginning==1) View.VISIBLE else View.GONE
                tvText4Text5.text = item.text4
                tvText5.visibility = View.VISIBLE
                tvText5.text = MessageFormat.format("下个周期事件开始时间：\n{0}", item.text5)
                tvDivide.height = 30
            }
        }
        // The birthday icon is hidden whichever branch ran.
        iv_birthday_icon.visibility = View.GONE
    }

    private fun setIcon(
        imgIcon: ImageView,
        icon: String,
        iconUrl: String
    ) {
        // Only acts when exactly one source is non-empty. If both or neither are set, imgIcon is
        // left untouched and keeps whatever image it already had.
        if (TextUtils.isEmpty(icon) && !TextUtils.isEmpty(iconUrl)) {
            // The remote URL is loaded as a rounded image through Glide, with festival_error as
            // the fallback drawable.
            ImageGlideUtils.showRoundImage(
                appCtx,
                iconUrl,
                imgIcon,
                R.drawable.festival_error
            )
        } else if (!TextUtils.isEmpty(icon) && TextUtils.isEmpty(iconUrl)) {
            AvatarConfig.setAvatarImageRes(icon, imgIcon)
        }
    }

    /**
     * Tags ll_checkflag the same way as the other clickable views. It shows the check-flag block
     * and attaches the click listener only when checkFlag is set.
     */
    private fun setTvCheckFlagWarnning(
        item: RemindNews,
        tvCheckFlagWarnning_first: TextView,
        tvCheckFlagWarnning_second: TextView,
        ll_checkflag: LinearLayout,
        checkFlag: Boolean,
        position: Int,
        onClickListener: View.OnClickListener
    ) {
        ll_checkflag.setTag(R.id.tag_position, position)
        ll_checkflag.setTag(R.id.tag_obj, item)
        if (checkFlag) {
            ll_checkflag.visibility = View.VISIBLE
            ll_checkflag.setOnClickListener(onClickListener)

            // Both warning lines stay hidden on every path. For type 1 or 2 the text is still
            // filled in, with the second line built from text5.
            if (item.type != 1 && item.type != 2){
                tvCheckFlagWarnning_first.visibility = View.GONE
                tvCheckFlagWarnning_second.visibility = View.GONE
            }else{
                tvCheckFlagWarnning_first.visibility = View.GONE
                tvCheckFlagWarnning_second.visibility = View.GONE

                tvCheckFlagWarnning_first.text = "如标记为已办理，事件已进入下个周期"
                tvCheckFlagWarnning_second.text = MessageFormat.format("下个周期：{0}", item.text5)

            }
        } else {
            // Without checkFlag, the whole block and both warnings are hidden, and no listener is
            // attached.
            ll_checkflag.visibility = View.GONE
            tvCheckFlagWarnning_first.visibility = View.GONE
            tvCheckFlagWarnning_second.visibility = View.GONE
        }
    }

    private fun setToMargin(marginValue: Int, llRecentMessage: LinearLayout) {
        // The cast requires llRecentMessage's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val layoutParams = llRecentMessage.layoutParams as LinearLayout.LayoutParams
        // The margin is given in dp and converted to pixels. Assigning layoutParams back makes the
        // view lay itself out again.
        layoutParams.topMargin = marginValue.dpToPx()
        llRecentMessage.layoutParams = layoutParams
    }

    /**
     * 设置类别相关数据
     * @param tvType TextView
     * @param item RemindNews
     */
    fun setTvType(tvType: TextView, item: RemindNews) {
        // A non-empty topTitle always wins. Otherwise type 1 gets the birthday label, type 2 the
        // anniversary label, and any other type a generic reminder label.
        if (TextUtils.isEmpty(item.topTitle)){
            if (item.type == 1) {
                tvType.text = "生日事件"
            } else if (item.type == 2) {
                tvType.text = "纪念日事件"
            } else {
                tvType.text = "事件提醒"
            }
        }else{
            tvType.text = item.topTitle
        }

    }
}

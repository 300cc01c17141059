/*
 * Binds each event row into a card: the avatar, name, notice time text, age text, a countdown
 * label and a selection icon. The avatar comes either from a bundled icon key or from a URL loaded
 * with Glide. The selection icon shows only while edit mode is on. Taps on it go to the optional
 * listener, and the row item travels as the view's tag. The last row gets extra bottom padding.
 */
package cn.i5.bb.birthday.ui.main.home.fr.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemBirthdayAndAnniversaryBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import splitties.init.appCtx

class BirthdayAndAnniversaryAdapter(
    ctx: Context,
    val onclickListener: View.OnClickListener? = null
) : RecyclerAdapter<EventListBean.RowsBean, ItemBirthdayAndAnniversaryBinding>(ctx) {


    //选择模式
    var isEdit: Boolean = false

    override fun getViewBinding(parent: ViewGroup): ItemBirthdayAndAnniversaryBinding {
        return ItemBirthdayAndAnniversaryBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemBirthdayAndAnniversaryBinding
    ) {
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBirthdayAndAnniversaryBinding,
        item: EventListBean.RowsBean,
        payloads: List<Any>
    ) {
        // When there is no icon key, the avatar is loaded from iconUrl as a rounded image with a
        // transparent placeholder. Otherwise the key picks a bundled avatar resource.
        if (StringUtils.isEmpty(item.icon)) {
            ImageGlideUtils.showRoundImage(appCtx, item.iconUrl, binding.taskImg, R.color.transparent)
        } else {
            AvatarConfig.setAvatarImageRes(item.icon, binding.taskImg)
        }
        binding.taskName.text = item.introduce
        binding.taskDate.text = item.noticeTimeText
        binding.taskContent.text = item.ageText
        // The selected state comes from the item, while visibility follows isEdit. Both are set
        // only here, so changing isEdit or isSelected has no visible effect until rows are
        // rebound.
        binding.ivSelect.isSelected = item.isSelected
        binding.ivSelect.visibility = if (isEdit) View.VISIBLE else View.GONE

        //当前日期距离生日

        //天数 0-今天 1-明天
        val distanceDays = item.intervalDay
        // Countdown text: 0, 1 and 2 become fixed words, and any other value is written as the
        // number plus a suffix. For example, 5 becomes "5天后".
        val days = when (distanceDays) {
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> StringBuilder().append(item.intervalDay).append("天后").toString()
        }
        // The item is stored as the tag so the shared listener can tell which row was tapped by
        // reading view.tag. The click lambda is replaced on every bind, so a recycled view never
        // keeps a stale row.
        binding.ivSelect.tag = item
        binding.ivSelect.setOnClickListener { view ->
            onclickListener?.let {
                it.onClick(view)
            }
        }

        binding.taskDistanceDays.text = days
        //天数 0-今天 1-明天
        if (item.intervalDay == 0) {
            // Only events due today (intervalDay 0) get the highlight color. All other rows are
            // reset to grey so recycled views do not keep it.
            binding.taskDistanceDays.setTextColor(appCtx.getColor(R.color.color_ff5000))
        } else {
            binding.taskDistanceDays.setTextColor(appCtx.getColor(R.color.color_666666))
        }
        // The last row gets 90dp of bottom padding and every other row 10dp. With 5 items, only
        // layoutPosition 4 gets 90dp.
        if (holder.layoutPosition == items.size - 1) {
            binding.container.setPadding(0, 0, 0, dpToPx(90))
        } else {
            binding.container.setPadding(0, 0, 0, dpToPx(10))
        }
    }

}

/*
 * Binds the home timeline, where each row is either a date header with an event card or the
 * "today" placeholder marked by id -1. The placeholder shows the current solar date, lunar date
 * and weekday instead of a card. Event rows show their notice date, a countdown text and a
 * category label. Rows before fragment.mViewModel.separationIndex are styled as past. The item
 * flags isBegin, isFirst and isLastOfPastTime decide the top line, date header visibility and
 * spacing.
 */
package cn.i5.bb.birthday.ui.main.home.fr.adapter

import android.text.Html
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.databinding.ItemBirthdayAndAnniversaryAllBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.ui.main.home.data.DataParse
import cn.i5.bb.birthday.ui.main.home.fr.BirthdayListFragment
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import org.joda.time.DateTime
import splitties.init.appCtx

/**
 * 首页 - 时间线模式
 */
class TimeLineAdapter(val fragment: BirthdayListFragment) :
    RecyclerAdapter<EventListBean.RowsBean, ItemBirthdayAndAnniversaryAllBinding>(fragment.requireContext()) {

    override fun getViewBinding(parent: ViewGroup): ItemBirthdayAndAnniversaryAllBinding {
        return ItemBirthdayAndAnniversaryAllBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemBirthdayAndAnniversaryAllBinding
    ) {
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBirthdayAndAnniversaryAllBinding,
        item: EventListBean.RowsBean,
        payloads: List<Any>
    ) {
        // The separate task date view is never used in this mode, so it is hidden on every bind.
        binding.taskDate.gone()
        // The placeholder hides the card and shows the empty text. It uses the same red dot and
        // bold "today" header as a real event due today.
        if (item.id == -1) { //今天的占位项
            binding.clContent.gone()
            binding.tvEmpty.visible()
            binding.topLine.visible()
            binding.root.alpha = 1.0f
            val now = DateTime(System.currentTimeMillis())
            val chineseDate = LunarUtil.getLunarDateInYear(
                now.year,
                now.monthOfYear,
                now.dayOfMonth
            )
            val chineseWeek = DateUtil.getChineseWeek2(now.millis)
            val dateAndWeek = "$chineseDate $chineseWeek"
            binding.point.setBackgroundResource(R.drawable.shape_round_red)
            binding.tvDate.paint.isFakeBoldText = true
            // The header joins the solar month and day, the lunar date, the weekday and the word
            // for "today". Whether this header is visible is decided further down by the item's
            // isBegin/isFirst flags.
            binding.tvDate.text = "${now.toString("M月d日")} $dateAndWeek  今天"
        } else {
            binding.clContent.visible()
            binding.tvEmpty.gone()
            // The distance text is built from intervalDay as a string and the seconds left until
            // noticeTime. That second value is negative once the notice time has passed.
            val distance =
                DataParse.setTvTimeContent(
                    item.intervalDay.toString(),
                    (item.noticeTime - System.currentTimeMillis()) / 1000,
                    false
                )
            val dateTime1 = DateTime(item.noticeTime)
            val chineseDate = LunarUtil.getLunarDateInYear(
                dateTime1.year,
                dateTime1.monthOfYear,
                dateTime1.dayOfMonth
            )
            val chineseWeek = DateUtil.getChineseWeek2(dateTime1.millis)
            val dateAndWeek = "$chineseDate $chineseWeek"
            // An event due today always gets the red dot, full opacity and the bold header,
            // whatever its position relative to separationIndex.
            if (DateUtil.isToday(item.noticeTime)) {
                binding.root.alpha = 1.0f
                binding.point.setBackgroundResource(R.drawable.shape_round_red)
                binding.tvDate.paint.isFakeBoldText = true
                binding.tvDate.text = "${dateTime1.toString("M月d日")} $dateAndWeek  今天"
            } else {
                //判断已过和未过
                if (holder.layoutPosition < fragment.mViewModel.separationIndex) {
                    binding.point.setBackgroundResource(R.drawable.shape_round_33000000_solid)
                    binding.root.alpha = 0.7f
                } else {
                    binding.point.setBackgroundResource(R.drawable.shape_round_orange_stroke)
                    binding.root.alpha = 1.0f
                }
                binding.tvDate.paint.isFakeBoldText = false
                //同一年不显示年份，否则显示年份
                val time = DateTime.now()
                // The year is left out when the event falls in the current year. Both branches
                // fill the html_task_date string resource with the date text and the distance,
                // then render it as HTML.
                if (dateTime1.year() == time.year()) {
                    binding.tvDate.text = Html.fromHtml(
                        context.getString(R.string.html_task_date,
                            "${dateTime1.toString("M月d日")} $dateAndWeek", distance)
                    )
                } else {
                    binding.tvDate.text = Html.fromHtml(
                        context.getString(R.string.html_task_date,
                            "${dateTime1.toString("yyyy年M月d日")} $dateAndWeek", distance)
                    )
                }
            }
            if (StringUtils.isEmpty(item.icon)) {
                ImageGlideUtils.showRoundImage(appCtx, item.iconUrl, binding.taskImg, R.color.transparent)
            } else {
                AvatarConfig.setAvatarImageRes(item.icon, binding.taskImg)
            }
            binding.taskName.text = item.introduce
            binding.taskContent.text = item.ageText
            // The top connector line is shown only on the item flagged isBegin.
            if (item.isBegin) {
                binding.topLine.visible()
            } else {
                binding.topLine.gone()
            }
        }
        // Type codes map to category labels. Any code other than 101, 102, 103 or 1 is labelled as
        // an anniversary, and this applies to the placeholder too.
        when (item.type) {
            101 -> {
                binding.taskDistanceDays.text = "中国节日"
            }
            102 -> {
                binding.taskDistanceDays.text = "世界节日"
            }
            103 -> {
                binding.taskDistanceDays.text = "节气"
            }
            1 -> {
                binding.taskDistanceDays.text = "生日"
            }
            else -> {
                binding.taskDistanceDays.text = "纪念日"
            }
        }
        // The isBegin item has no top padding and shows the date header. An isFirst item gets 30dp
        // and also shows it. Every other row gets 10dp and hides the header, so only flagged rows
        // carry a date.
        val paddingTop: Int
        if (item.isBegin) {
            paddingTop = 0
            binding.tvDate.visible()
        } else {
            if (item.isFirst) {
                paddingTop = dpToPx(30)
                binding.tvDate.visible()
            } else {
                paddingTop = dpToPx(10)
                binding.tvDate.gone()
            }
        }
        // The last row's check wins: it always gets 90dp of bottom padding, even if it is also
        // isLastOfPastTime. Otherwise the last past row gets a 30dp gap and all other rows get
        // none.
        if (holder.layoutPosition == items.size - 1) {
            binding.container.setPadding(0, paddingTop, 0, dpToPx(90))
        } else {
            if (item.isLastOfPastTime) {
                binding.container.setPadding(0, paddingTop, 0, dpToPx(30))
            } else {
                binding.container.setPadding(0, paddingTop, 0, dpToPx(0))
            }
        }
    }

}

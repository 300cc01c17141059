/*
 * Binds each reminder-mode row of a detail screen. It strips the time and brackets from the notice
 * text, dims and colours the labels by whether the mode is on, and picks a Chinese label from the
 * mode code plus a count taken from the title. When mType is 1 it uses baby and birthday labels;
 * any other value uses anniversary labels. Tapping the switch restyles the row at once and passes
 * the new state and mode to the ChangeRemindStatusListener. registerListener is empty, so each
 * convert call attaches the click listener again.
 */
package cn.i5.bb.birthday.ui.main.home.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.calendar.SwitchButton
import cn.i5.bb.birthday.databinding.ItemRemindEventBinding
import cn.i5.bb.birthday.ui.main.home.detail.ChangeRemindStatusListener
import cn.i5.bb.birthday.ui.main.home.detail.bean.BirthdayTimeModeBean
import cn.i5.bb.birthday.ui.main.home.detail.bean.NoticeTimeMode
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.RegexTool
import cn.i5.bb.birthday.utils.StringUtils
import splitties.init.appCtx

class RemindEventAdapter(
    ctx: Context,
    private var mActivity: ChangeRemindStatusListener,
    private var mType: Int
) :
    RecyclerAdapter<BirthdayTimeModeBean, ItemRemindEventBinding>(ctx) {

    override fun getViewBinding(parent: ViewGroup): ItemRemindEventBinding =
        ItemRemindEventBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemRemindEventBinding,
        item: BirthdayTimeModeBean,
        payloads: List<Any>
    ) {
        // The first replace removes a clock time such as "08:30", and the second removes round
        // brackets, so "当天(08:30)" becomes "当天".
        binding.tvRemindName.text =
            item.birthdayNoticeTimeText.replace("\\d+:\\d+".toRegex(), "").replace("[()]".toRegex(),"")
        // The divider appears only on the last row of a run of pbtValues modes, where the next
        // row's mode is outside that set. The index guard keeps the last row from reading past the
        // end, so the final row never shows it.
        binding.middleLine.visibility =
            if (holder.layoutPosition < items.size - 1 && NoticeTimeMode.pbtValues.contains(item.birthdayNoticeTimeMode)
                &&!NoticeTimeMode.pbtValues.contains(items[holder.layoutPosition + 1].birthdayNoticeTimeMode)
            ) View.VISIBLE else View.GONE
        binding.tvRemindName.alpha = if (item.isNoticeTimeMode) 1f else 0.4f
        binding.tvName.alpha = if (item.isNoticeTimeMode) 1f else 0.4f
        when (item.isNoticeTimeMode) {
            true -> binding.tvRemindName.setTextColor(appCtx.getColor(R.color.color_ff5000))
            else -> binding.tvRemindName.setTextColor(appCtx.getColor(R.color.color_808080))
        }
        // Rows are recycled, so the switch's enabled state, focus and checked state are set again
        // on every bind from the item rather than kept from an earlier row.
        binding.switchBtn.isEnabled=true
        binding.switchBtn.setFocusable(true)
        binding.switchBtn.setCheckedImmediately(item.isNoticeTimeMode)

        // Any mode code not listed in a branch sets no text on tvName.
        if (mType == 1) {
            if (item.birthdayNoticeTimeMode == 8) {
                binding.tvName.text = "宝宝公历满月"
            } else if (item.birthdayNoticeTimeMode == 128) {
                binding.tvName.text = "宝宝农历满月"

            } else if (item.birthdayNoticeTimeMode == 16) {
                binding.tvName.text = "宝宝百天"

            } else if (item.birthdayNoticeTimeMode == 32) {
                binding.tvName.text = "宝宝公历半岁"
            } else if (item.birthdayNoticeTimeMode == 64) {
                binding.tvName.text = "宝宝农历半岁"
            } else if (item.birthdayNoticeTimeMode == 1) {
                // An empty extracted count falls back to the plain solar birthday label. Otherwise
                // the count appears as the age.
                val ageStr = RegexTool.obtainSpecialStr(item.birthdayNoticeTimeTitle, "1-(\\d+)")
                if (StringUtils.isEmpty(ageStr)) {
                    binding.tvName.text = "公历生日"
                } else {
                    binding.tvName.text = "公历 $ageStr 周岁"
                }
            } else if (item.birthdayNoticeTimeMode == 2) {
                val ageStr = RegexTool.obtainSpecialStr(item.birthdayNoticeTimeTitle, "2-(\\d+)")
                if (StringUtils.isEmpty(ageStr)) {
                    binding.tvName.text = "农历生日"
                } else {
                    binding.tvName.text = "农历 $ageStr 周岁"
                }
            } else if (item.birthdayNoticeTimeMode == 4) {
                binding.tvName.text = "闰年生日"

            }
        } else {
            if (item.birthdayNoticeTimeMode == 1) {
                val ageStr = RegexTool.obtainSpecialStr(item.birthdayNoticeTimeTitle, "1-(\\d+)")
                // Text that does not parse as a number becomes 0, so it takes the plain-label path
                // below.
                val ageStrNum = ageStr.toIntOrNull() ?: 0
                // A count of 0, or no count, shows the plain anniversary label rather than "0 周年".
                if (ageStrNum == 0) {
                    binding.tvName.text = "公历纪念日"
                } else {
                    binding.tvName.text = "公历 $ageStrNum 周年"
                }
            } else if (item.birthdayNoticeTimeMode == 2) {
                val ageStr = RegexTool.obtainSpecialStr(item.birthdayNoticeTimeTitle, "2-(\\d+)")
                val ageStrNum = ageStr.toIntOrNull() ?: 0
                if (ageStrNum == 0) {
                    binding.tvName.text = "农历纪念日"
                } else {
                    binding.tvName.text = "农历 $ageStrNum 周年"
                }

            }
            // Mode 4 is checked outside the chain above, so it applies on its own whatever branch
            // ran before.
            if (item.birthdayNoticeTimeMode == 4) {
                binding.tvName.text = "闰年纪念日"
            }
        }
        // The switch has already toggled when this runs, so isChecked holds the new state. The
        // labels are restyled the same way as in the bind path before the listener is told.
        binding.switchBtn.setOnClickListener {
            AppUtils.vibrate()
            var state = (it as SwitchButton).isChecked
            when (state) {
                true -> binding.tvRemindName.setTextColor(appCtx.getColor(R.color.color_ff5000))
                else -> binding.tvRemindName.setTextColor(appCtx.getColor(R.color.color_808080))
            }
            binding.tvRemindName.alpha = if (state) 1f else 0.4f
            binding.tvName.alpha = if (state) 1f else 0.4f
            mActivity.birthdayStatus(state, item.birthdayNoticeTimeMode)
        }
    }

    /**
     * Empty on purpose. The switch listener needs the bound item, so convert sets it.
     */
    override fun registerListener(holder: ItemViewHolder, binding: ItemRemindEventBinding) {

    }

}

/*
 * Binds birthday and anniversary event rows into calendar list items through the base
 * RecyclerAdapter. getViewBinding inflates one item layout, and convert fills it in for each row:
 * the avatar, the name from introduce, a type label and a subtitle. A row with type 1 is treated
 * as a birthday, and any other type value as an anniversary. registerListener attaches nothing, so
 * this adapter adds no click handling to its items.
 */
package cn.i5.bb.birthday.ui.main.calendar.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemBirthdayAndAnniversaryForCalendarBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import splitties.init.appCtx

class CalendarBirthdayAndAnniversaryAdapter(ctx: Context) :
    RecyclerAdapter<EventListBean.RowsBean, ItemBirthdayAndAnniversaryForCalendarBinding>(ctx) {
    override fun getViewBinding(parent: ViewGroup): ItemBirthdayAndAnniversaryForCalendarBinding {
        return ItemBirthdayAndAnniversaryForCalendarBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBirthdayAndAnniversaryForCalendarBinding,
        item: EventListBean.RowsBean,
        payloads: MutableList<Any>
    ) {
        // A non-empty remote iconUrl takes priority and is loaded rounded, with icon_avator as the
        // placeholder; otherwise the local avatar chosen by item.icon is used.
        if (!StringUtils.isEmpty(item.iconUrl)) {
            ImageGlideUtils.showRoundImage(
                appCtx,
                item.iconUrl,
                binding.taskImg,
                R.drawable.icon_avator
            )
        } else {
            AvatarConfig.setAvatarImageRes(item.icon, binding.taskImg)
        }
        binding.taskName.setText(item.introduce)

        if (item.type == 1) {
            binding!!.taskDistanceDays.setText("生日")
            // A positive preBirthdayType shows a baby milestone instead of an age: 1 gives one
            // month (满月), 2 gives a hundred days (百天) and 3 gives half a year (半岁).
            if (item.preBirthdayType > 0) {
                if (item.preBirthdayType == 1) {
                    binding!!.taskContent.setText("满月")
                } else if (item.preBirthdayType == 2) {
                    binding!!.taskContent.setText("百天")
                } else if (item.preBirthdayType == 3) {
                    binding!!.taskContent.setText("半岁")
                }
            } else {
                // When ignoreYear is set, no age is shown, only the calendar kind: lunar 0 means
                // solar (公历), and any other value means lunar (农历).
                if (item.ignoreYear) {
                    val ageInfo: String
                    ageInfo = if (item.lunar == 0) {
                        "公历"
                    } else {
                        "农历"
                    }
                    binding!!.taskContent.setText(ageInfo + "生日")
                } else {
                    // A non-empty ageText from the row is shown as it is; only when it is empty is
                    // the text built locally, so lunar 0 with age 5 gives "公历5周岁".
                    if (!TextUtils.isEmpty(item.ageText)) {
                        binding!!.taskContent.setText(item.ageText)
                    } else {
                        val age: String
                        age = if (item.lunar == 0) {
                            "公历" + item.age
                        } else {
                            "农历" + item.age
                        }
                        binding!!.taskContent.setText(
                            age +
                                    "周岁"
                        )
                    }
                }
            }
        } else {
            binding!!.taskDistanceDays.setText("纪念日")
            if (!TextUtils.isEmpty(item.ageText)) {
                binding!!.taskContent.setText(item.ageText)
            } else {
                // The anniversary count is appended to 周年, so age 3 gives "3周年".
                binding!!.taskContent.setText(item.age + "周年")
            }
        }

        // The 10dp bottom padding is set again on every bind, so each item has the same spacing.
        binding.container.setPadding(0, 0, 0, dpToPx(10))
    }


    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemBirthdayAndAnniversaryForCalendarBinding
    ) {
    }

}

/*
 * Shows the festivals of one type in a RecyclerView, loading them through FestivalViewModel and
 * switching a loading view between content, empty and error states. newInstance puts the type into
 * the arguments. onFragmentCreated reads it before it issues the first request, and the retry
 * listener reuses it. On each successful result the fragment finds where past dates give way to
 * upcoming ones and adds a TimelineItemDecoration whose headers come from each item's date. It
 * then hands the list to the adapter and scrolls to the first upcoming entry. Each row is coloured
 * or faded according to its leftDay text.
 */
package cn.i5.bb.birthday.ui.calendar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.databinding.CalendarItemHolidayAndFestivalChildBinding
import cn.i5.bb.birthday.databinding.FragmentFestivalBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.ui.calendar.bean.BaseHoliday
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.alibaba.fastjson.JSON
import org.joda.time.DateTime
import splitties.init.appCtx

class FestivalFragment: BaseFragment(R.layout.fragment_festival){

    companion object {
        /**
         * Stores the type under the "type" key, which onFragmentCreated reads back with 0 as the
         * default when the key is absent.
         */
        fun newInstance(type: Int): FestivalFragment {
            val fragment = FestivalFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by viewBindingFragment(FragmentFestivalBinding::bind)
    private val mViewModel: FestivalViewModel by viewModels()
    /**
     * Type sent to the view model, for both the first request and retries.
     */
    private var mType = 0
    /**
     * Position of the last entry dated before today in the latest result, or -1 when no such
     * boundary is found; it is recomputed for every successful result.
     */
    var mDemarcationIndex = 0
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.calendarFestivalLoading.setEmptyImage(R.drawable.empty_draft).setEmptyText("未查询到节日节气")
        binding.calendarFestivalLoading.setErrorImage(R.drawable.icon_no_wifi).setErrorText(getString(R.string.loading_no_net))
            .setRetryListener {
                mViewModel.getHolidayAndFestivalByType(mType)
            }
        // This must be assigned before the request at the end of this method, or the view model
        // would be asked for type 0.
        mType = requireArguments().getInt("type", 0)
        binding.rcvHolidayAndFestival.layoutManager = LinearLayoutManager(context)
        // The adapter is created once; the observer below replaces its items on each result.
        val adapter = object :
            RecyclerAdapter<BaseHoliday.Festival, CalendarItemHolidayAndFestivalChildBinding>(requireContext()) {
            override fun getViewBinding(parent: ViewGroup): CalendarItemHolidayAndFestivalChildBinding {
                return CalendarItemHolidayAndFestivalChildBinding.inflate(inflater, parent, false)
            }

            override fun convert(
                holder: ItemViewHolder,
                binding: CalendarItemHolidayAndFestivalChildBinding,
                festival: BaseHoliday.Festival,
                payloads: List<Any>
            ) {
                val position = holder.adapterPosition
                val date = DateTime(festival.date)
                val titleView = binding.festivalIcon
                val textView = binding.festivalName
                val dayView = binding.festivalDistance
                dayView.text = festival.leftDay.trim()

                // The alpha is reset first because view holders are reused, so a row faded for an
                // earlier entry would otherwise stay faded.
                holder.itemView.alpha = 1f

                // The distance label is hidden for every row; the colour branches below still run
                // on its text.
                dayView.visibility = View.GONE
                // The colour is chosen from the characters in leftDay. Text containing 后 or 明 gets
                // grey, text containing 今 gets red, and anything else gets a translucent grey
                // while the whole row is faded to 0.6 alpha.
                if (festival.leftDay.trim().contains("后") || festival.leftDay.trim()
                        .contains("明")
                ) {
                    dayView.setTextColor(ContextCompat.getColor(appCtx, R.color.color_666666))
                } else {
                    if (festival.leftDay.trim().contains("今")) {
                        dayView.setTextColor(ContextCompat.getColor(appCtx, R.color.color_ff0000))
                    } else {
                        holder.itemView.alpha = 0.6f
                        dayView.setTextColor(
                            ContextCompat.getColor(
                                appCtx,
                                R.color.color_66666666
                            )
                        )
                    }
                }

                ImageGlideUtils.loadCircle(this@FestivalFragment.context, festival.icon, titleView)
                textView.text = festival.name
                if (!TextUtils.isEmpty(festival.detailedTime)) {
                    val detailedText = " ${festival.detailedTime}"
                }

                // Each click reports a log event with code 44 and opens the detail page with the
                // entry's id, date and lunar flag.
                holder.itemView.setOnClickListener {
                    PostHttpUtils.reportLog(44, "节日节气", 1)
                    FestivalDetailsH5Activity.start(
                        appCtx, festival.id, festival.date,festival.containLunar
                    )

                }
            }

            override fun registerListener(
                holder: ItemViewHolder,
                binding: CalendarItemHolidayAndFestivalChildBinding
            ) {
            }

        }
        binding.rcvHolidayAndFestival.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        mViewModel.festivalsLiveData.observe(viewLifecycleOwner) { result ->
            if (view == null){
                return@observe
            }
            // Only Success results are handled in this observer.
            if(result is ApiResult.Success) {
                // An empty list shows the empty state and leaves the adapter's items unchanged.
                if(result.data.isEmpty()){
                    binding.calendarFestivalLoading.showEmpty()
                    return@observe
                }
                binding.calendarFestivalLoading.showContent()
                // lastDate starts at the first item's day, so at pos 0 the condition compares that
                // item with itself and cannot match.
                var lastDate = DateTime(result.data[0].date).withTimeAtStartOfDay()
                var pos = 0
                mDemarcationIndex = -1
                // index of the last festival before today
                result.data.forEach {
                    val nowDate = DateTime(it.date).withTimeAtStartOfDay()
                    // Example: for dates yesterday, today and tomorrow, at pos 1 nowDate is today
                    // and lastDate is yesterday, so mDemarcationIndex becomes 0. For a list in
                    // ascending order that is all past, or that starts at today or later, no pair
                    // matches and the index stays -1.
                    if (mDemarcationIndex == -1
                        && (nowDate.isAfterNow || DateUtil.isSameDay(nowDate.millis,System.currentTimeMillis()))
                        && lastDate.isBeforeNow &&  !DateUtil.isSameDay(lastDate.millis,System.currentTimeMillis())) {
                            mDemarcationIndex = pos - 1
                    }
                    lastDate = nowDate
                    pos++
                }

                binding.rcvHolidayAndFestival.addItemDecoration(
                    TimelineItemDecoration(
                        context,
                        mDemarcationIndex,
                        object: TimelineItemDecoration.DecorationCallback() {
                            // The group id is the item's raw date value, so only items with the
                            // same value share a header.
                            override fun getGroupId(position: Int): Long {
                                return result.data[position].date
                            }

                            // The header is month and day, then the lunar date and weekday when
                            // containLunar is set, or the weekday alone otherwise. Items of type 3
                            // also append detailedTime.
                            override fun getGroupName(position: Int): String {
                                if (position >= 0) {
                                    // This reads adapter.items, which are assigned just after the
                                    // decoration is added; the decoration is queried when the list
                                    // lays out and draws, after that assignment.
                                    val item: BaseHoliday.Festival = adapter.items.get(position)
                                    val date = DateTime(item.date)
                                    var lunar = LunarUtil.getLunarDateInYear(date.year, date.monthOfYear, date.dayOfMonth) + " " + DateUtil.getChineseWeek2(date.millis)

                                    LogUtils.d("getGroupName", JSON.toJSONString(item))
                                    return if (item.containLunar) {
                                        if (item.type == 3) {
                                            "${date.toString("M月d日")} $lunar ${item.detailedTime}"

                                        } else {
                                            "${date.toString("M月d日")} $lunar"
                                        }
                                    } else if (item.type == 3) {
                                        "${date.toString("M月d日")} ${DateUtil.getChineseWeek2(date.millis)} ${item.detailedTime}"
                                    } else {
                                        "${date.toString("M月d日")} ${DateUtil.getChineseWeek2(date.millis)}"
                                    }

                                } else {
                                    // A negative position yields an empty header.
                                    return ""
                                }
                            }

                            // The item text is the distance from now to the item's date, as
                            // computed by CalendarUtil.getDistanceStr.
                            override fun getItemName(position: Int): String {
                                val item: BaseHoliday.Festival = adapter.items.get(position)
                                return CalendarUtil.getDistanceStr(
                                    DateTime.now(), DateTime(item.date)
                                )
                            }
                        }).apply {
                            // Sizes are given in dp and converted to pixels.
                            setItemHeight(66.dpToPx())
                            setTopGap(40.dpToPx())
                        }
                )

                adapter.items = result.data

                // This scrolls to the entry after the boundary, the first one dated today or
                // later, with a negative 50dp offset from the top edge. It is skipped when no
                // boundary was found.
                if(mDemarcationIndex >= 0) {
                    (binding.rcvHolidayAndFestival.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        mDemarcationIndex + 1,
                        (-50).dpToPx()
                    )
                }
            }
        }
        // This starts the first load; results arrive through festivalsLiveData above.
        mViewModel.getHolidayAndFestivalByType(mType)
    }

}

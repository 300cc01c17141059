/*
 * Binds horoscope entries into list rows that show a title and a row of score icons. For each row,
 * convert turns item.score into one Boolean per score point. It hands that list to a new
 * horizontal inner adapter, which shows a light drawable for true and a dark one for false.
 * Neither the outer adapter nor the inner one registers any listeners. A nullable click-listener
 * field of HoroscopeView2's type can be set by callers.
 */
package cn.i5.bb.birthday.ui.calendar.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.CalendarItem2HoroscopeBinding
import cn.i5.bb.birthday.databinding.CalendarItemHoroscopeScoreBinding
import cn.i5.bb.birthday.ui.calendar.bean.HoroscopeItemBean
import cn.i5.bb.birthday.ui.calendar.view.HoroscopeView2

class Horoscope2Adapter(ctx: Context) :
    RecyclerAdapter<HoroscopeItemBean, CalendarItem2HoroscopeBinding>(ctx) {

    var mViewClickListener: HoroscopeView2.OnViewClickListener? = null

    override fun getViewBinding(parent: ViewGroup): CalendarItem2HoroscopeBinding {
        return CalendarItem2HoroscopeBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: CalendarItem2HoroscopeBinding,
        item: HoroscopeItemBean,
        payloads: MutableList<Any>,
    ) {
        binding.horoscopeTitle.text = item.title
        binding.horoscopeScore.isClickable = false
        binding.horoscopeScore.isFocusable = false
        // A new horizontal LinearLayoutManager is attached on every bind, so a recycled row gets a
        // fresh one rather than keeping its old one.
        binding.horoscopeScore.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // One entry per score point: lit up to the score, dark after it
        val score = item.score
        val datas = ArrayList<Boolean>(MAX_SCORE)
        for (i in 1..MAX_SCORE) {
            // Worked example: score 3 gives true, true, true, false, false. A score of 0 or below
            // gives five false entries, and a score above MAX_SCORE gives five true entries. Each
            // pass adds exactly one entry, so the list always holds MAX_SCORE items.
            if (score == 0 || i > score) {
                datas.add(false)
            } else if (i <= score) {
                datas.add(true)
            }
        }
        // A separate inner adapter is created on each bind, and its only job is choosing the icon
        // for each entry.
        val scoreAdapter = object :
            RecyclerAdapter<Boolean, CalendarItemHoroscopeScoreBinding>(context) {
            override fun getViewBinding(parent: ViewGroup): CalendarItemHoroscopeScoreBinding {
                return CalendarItemHoroscopeScoreBinding.inflate(inflater, parent, false)
            }

            override fun convert(
                holder: ItemViewHolder,
                binding: CalendarItemHoroscopeScoreBinding,
                item: Boolean,
                payloads: MutableList<Any>,
            ) {
                if (item) {
                    binding.horoscopeScoreImg.setImageResource(R.drawable.calendar_score_light)
                } else {
                    binding.horoscopeScoreImg.setImageResource(R.drawable.calendar_score_dark)
                }
            }

            override fun registerListener(
                holder: ItemViewHolder,
                binding: CalendarItemHoroscopeScoreBinding,
            ) {
            }
        }
        binding.horoscopeScore.adapter = scoreAdapter
        // The items are handed over after the adapter is attached to the nested list, so the
        // nested list can show them.
        scoreAdapter.setItems(datas)
    }

    override fun registerListener(holder: ItemViewHolder, binding: CalendarItem2HoroscopeBinding) {
    }

    /**
     * It is set when the adapter is constructed, so convert's loop always sees 5 even though the
     * field is declared below it.
     */
    private val MAX_SCORE = 5 // 运势的分数
}

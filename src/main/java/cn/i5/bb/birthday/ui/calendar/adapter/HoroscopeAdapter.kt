/*
 * Binds horoscope entries into rows with two titles, a description and a row of score icons. On
 * each bind, convert fills the texts and turns item.score into one Boolean per score point. It
 * gives those values to a new horizontal inner adapter that shows a light icon for true and a dark
 * icon for false. Neither adapter attaches listeners.
 */
package cn.i5.bb.birthday.ui.calendar.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.CalendarItemHoroscopeBinding
import cn.i5.bb.birthday.databinding.CalendarItemHoroscopeScoreBinding
import cn.i5.bb.birthday.ui.calendar.bean.HoroscopeItemBean

class HoroscopeAdapter(ctx: Context) :
    RecyclerAdapter<HoroscopeItemBean, CalendarItemHoroscopeBinding>(ctx) {

    override fun getViewBinding(parent: ViewGroup): CalendarItemHoroscopeBinding {
        return CalendarItemHoroscopeBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: CalendarItemHoroscopeBinding,
        item: HoroscopeItemBean,
        payloads: MutableList<Any>,
    ) {
        binding.horoscopeTitle.text = item.title
        binding.horoscopeTitle2.text = item.title2
        binding.horoscopeDesc.text = item.desc
        binding.horoscopeScore.isClickable = false
        binding.horoscopeScore.isFocusable = false
        // Replaced with a fresh horizontal manager each time a row is bound, including when the
        // row is recycled.
        binding.horoscopeScore.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // One entry per score point: lit up to the score, dark after it
        val score = item.score
        val datas = ArrayList<Boolean>(MAX_SCORE)
        for (i in 1..MAX_SCORE) {
            // Traced: score 2 yields true, true, false, false, false. Zero or a negative score
            // yields all false, and a score above MAX_SCORE yields all true. Since one entry is
            // added per pass, the list length is always MAX_SCORE.
            if (score == 0 || i > score) {
                datas.add(false)
            } else if (i <= score) {
                datas.add(true)
            }
        }
        // A new inner adapter is built for every bind; it maps each Boolean to the light or dark
        // score drawable and handles no clicks.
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
        // The list is set only after the adapter is assigned to horoscopeScore.
        scoreAdapter.setItems(datas)
    }

    override fun registerListener(holder: ItemViewHolder, binding: CalendarItemHoroscopeBinding) {
    }

    /**
     * It is initialised at construction, so the loop in convert reads 5 even though the field is
     * declared after it.
     */
    private val MAX_SCORE = 5 // 运势的分数
}

/*
 * Binds Record entries into list rows: getViewBinding inflates one ItemHistoryDayBinding per row,
 * and convert fills its three text views from the record and ignores payloads.
 */
package cn.i5.bb.birthday.ui.main.found.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemHistoryDayBinding
import cn.i5.bb.birthday.ui.main.found.bean.Record

class HistoryDayAdapter(ctx: Context) :
    RecyclerAdapter<Record, ItemHistoryDayBinding>(ctx) {
    override fun getViewBinding(parent: ViewGroup): ItemHistoryDayBinding {
        // Passing false with the parent applies the parent's layout params without attaching the
        // row; attaching is left to the caller.
        return ItemHistoryDayBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemHistoryDayBinding,
        item: Record,
        payloads: MutableList<Any>
    ) {
        // Only the year is shown, with the year character appended, so year 1949 reads as 1949年;
        // month and day go unused here.
        binding.tvDate.text = "${item.year}年"
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.content
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemHistoryDayBinding) {

    }

}

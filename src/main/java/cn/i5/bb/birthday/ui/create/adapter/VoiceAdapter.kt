/*
 * Shows voice options as rows with a selected state for each item. Type 5 items also show their
 * duration. A row just before a type 5 item shows an extra spoken-content line, whose wording
 * depends on the adapter's type field.
 */
package cn.i5.bb.birthday.ui.create.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.DialogItemVoiceBinding
import cn.i5.bb.birthday.ui.create.bean.VoiceBean
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible

class VoiceAdapter(ctx: Context) :
    RecyclerAdapter<VoiceBean, DialogItemVoiceBinding>(ctx) {
    //1:生日 其他：纪念日
    var type = 1
    override fun getViewBinding(parent: ViewGroup): DialogItemVoiceBinding =
        DialogItemVoiceBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: DialogItemVoiceBinding,
        item: VoiceBean,
        payloads: List<Any>
    ) {
        // Only the last row gets 20dp bottom padding instead of 10dp. For example, with 4 items
        // only position 3 gets the larger gap.
        if (holder.layoutPosition == items.size - 1) {
            binding.llContent.setPadding(20.dpToPx(), 0, 20.dpToPx(), 20.dpToPx())
        } else {
            binding.llContent.setPadding(20.dpToPx(), 0, 20.dpToPx(), 10.dpToPx())
        }
        binding.tvVoice.isSelected = item.isSelected
        binding.tvImg.isSelected = item.isSelected
        // The content line is hidden first so a recycled row never keeps it from an earlier item.
        // Only the check below turns it back on.
        binding.tvVoiceContent.gone()
        if(item.type == 5){
            binding.tvVoice.text = "${item.ringString} (${ item.duration})"
        } else{
            binding.tvVoice.text = "${item.ringString}"
            // The bounds check stops a read past the end when the current row is the last one.
            if(holder.layoutPosition < items.size - 1 && items.get(holder.layoutPosition + 1).type == 5){
                val day = if(type == 1) "生日" else "纪念日"
                binding.tvVoiceContent.visible()
                binding.tvVoiceContent.text = "语音内容：您有一个${day}提醒，请关注"
            }
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: DialogItemVoiceBinding) {

    }
}

/*
 * Shows text options as rows and marks a row as selected when its text appears in selectedList. A
 * selected row sets the selected state on both the text and its container and draws the text in
 * fake bold.
 */
package cn.i5.bb.birthday.ui.create.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.DialogItemPreRemindBinding

class PreRemindAdapter(ctx: Context, var selectedList: List<String>) :
    RecyclerAdapter<String, DialogItemPreRemindBinding>(ctx) {
    override fun getViewBinding(parent: ViewGroup): DialogItemPreRemindBinding =
        DialogItemPreRemindBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: DialogItemPreRemindBinding,
        item: String,
        payloads: List<Any>
    ) {
        binding.tvContent.text = item
        // Matching uses string equality, so rows with the same text highlight together. Both
        // branches set every flag because recycled rows would otherwise keep the previous item's
        // look.
        if(selectedList.contains(item)){
            binding.tvContent.isSelected = true
            binding.llContent.isSelected = true
            binding.tvContent.paint.isFakeBoldText = true
        }else{
            binding.tvContent.paint.isFakeBoldText = false
            binding.tvContent.isSelected = false
            binding.llContent.isSelected = false
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: DialogItemPreRemindBinding) {

    }
}

/*
 * Shows colour swatches from whatever list of colour resource ids the caller supplies, and checks
 * the one at the selected position. select only moves the check mark and rebinds all rows; it
 * never changes the items.
 */
package cn.i5.bb.birthday.ui.create.choose.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemSelectAvatarBinding
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible
import splitties.init.appCtx

class ChooseColourV2Adapter(ctx: Context) :
    RecyclerAdapter<Int, ItemSelectAvatarBinding>(ctx) {
    /**
     * Position of the checked swatch; starts at 0, so the first item shows a check once items are
     * present.
     */
    private var currentIndex: Int = 0

    override fun getViewBinding(parent: ViewGroup): ItemSelectAvatarBinding {
        return ItemSelectAvatarBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemSelectAvatarBinding
    ) {
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemSelectAvatarBinding,
        item: Int,
        payloads: List<Any?>
    ) {
        if (currentIndex == holder.layoutPosition) {
            binding.ivCheck.visible()
        } else {
            binding.ivCheck.gone()
        }
        binding.ivAvatar.backgroundTintList =
            appCtx.getColorStateList(item)
    }

    /**
     * Not bounds-checked, so an index past the end leaves no row checked.
     */
    fun select(index: Int) {
        currentIndex = index
        notifyDataSetChanged()
    }
}

/*
 * Shows avatar icons with a check mark on one position and tints every icon with a single shared
 * colour. The caller drives it through select and setColorIndex, and each call rebinds the whole
 * list.
 */
package cn.i5.bb.birthday.ui.create.choose.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemSelectAvatarBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarV2Config
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.utils.visible
import splitties.init.appCtx

class ChooseAvatarV2Adapter(ctx: Context) :
    RecyclerAdapter<Int, ItemSelectAvatarBinding>(ctx) {
    /**
     * Holds the adapter position of the checked avatar; -1 matches no row, so nothing is checked
     * until select is called.
     */
    private var currentItem: Int = -1
    private var bgColourIndex: Int = 0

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
        // Matching is by position, so reordering or replacing the items keeps the check mark on
        // the same slot.
        if (holder.layoutPosition == currentItem) {
            binding.ivCheck.visible()
        } else {
            binding.ivCheck.gone()
        }
        // Unlike ChooseAvatarAdapter, the colour is applied to every item, not only the selected
        // one.
        binding.ivAvatar.backgroundTintList =
            appCtx.getColorStateList(AvatarV2Config.colourList[bgColourIndex])
        ImageGlideUtils.showRoundImage(appCtx, "", binding.ivAvatar, item)
    }

    fun setColorIndex(index: Int) {
        bgColourIndex = index
        notifyDataSetChanged()
    }

    fun select(index: Int) {
        currentItem = index
        notifyDataSetChanged()
    }
}

/*
 * Lists the colour resources from AvatarConfig.colourList as tinted swatches and marks the
 * selected one by position. The selected index is the value callers pass to
 * ChooseAvatarAdapter.setColor, because both adapters index the same list.
 */
package cn.i5.bb.birthday.ui.create.choose.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemSelectAvatarBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible
import splitties.init.appCtx

class ChooseColourAdapter(ctx: Context) :
    RecyclerAdapter<Int, ItemSelectAvatarBinding>(ctx) {
    /**
     * Position in colourList; starts at 0, so the first swatch is checked by default.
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
        // Each item is itself a colour resource id, so it is used directly as the tint.
        binding.ivAvatar.backgroundTintList =
            appCtx.getColorStateList(item)
    }

    /**
     * A null current keeps the previously selected index; the check is applied before the items
     * are set.
     */
    fun setData(current: Int?) {
        if (current != null) {
            setCurrentItem(current)
        }
        setItems(AvatarConfig.colourList)
    }

    /**
     * Returns only the position; callers map it back through colourList if they need the resource.
     */
    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun setCurrentItem(index: Int) {
        currentIndex = index
        notifyDataSetChanged()
    }
}

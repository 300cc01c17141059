/*
 * Shows the avatar icons for one title as a grid of resource ids and marks the chosen one. The
 * selection is kept as the avatar's resource id, not as its position. setData must run first,
 * because it records the title that setCurrentItem reads to resolve a choice of 0. The chosen
 * avatar is tinted with the colour picked at bgColour, and every other avatar gets a fixed grey.
 */
package cn.i5.bb.birthday.ui.create.choose.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemSelectAvatarBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.utils.visible
import splitties.init.appCtx

class ChooseAvatarAdapter(ctx: Context) :
    RecyclerAdapter<Int, ItemSelectAvatarBinding>(ctx) {
    /**
     * Holds the resource id of the selected avatar, compared against each item's value rather than
     * its position.
     */
    private var currentItem: Int = 0
    /**
     * Index into AvatarConfig.colourList, the same list ChooseColourAdapter shows.
     */
    private var bgColour: Int = 0
    private var titleName = ""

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
        // Matching by value means the same id appearing twice in the list would mark both rows.
        if (item == currentItem) {
            binding.ivCheck.visible()
            binding.ivAvatar.backgroundTintList =
                appCtx.getColorStateList(AvatarConfig.colourList[bgColour])
        } else {
            binding.ivCheck.gone()
            binding.ivAvatar.backgroundTintList = appCtx.getColorStateList(R.color.color_C7CAD3)
        }

        ImageGlideUtils.showRoundImage(appCtx, "", binding.ivAvatar, item)
    }

    /**
     * The title is stored before setCurrentItem, since a current of 0 looks up this title's list;
     * a negative current leaves the previous selection unchanged.
     */
    fun setData(title: String, current: Int) {
        titleName = title

        if (current >= 0) {
            setCurrentItem(current)
        }
        // Titles missing from the map pass a null list to setItems.
        setItems(AvatarConfig.iconTitleMapAvatar[title])
    }

    fun setColor(colourIndex: Int) {
        bgColour = colourIndex
        notifyDataSetChanged()
    }

    fun getCurrentItem(): Int {
        return currentItem
    }

    fun setCurrentItem(currentRes: Int) {
        // Throws if titleName has no entry in the map, which happens when setData has not yet
        // stored a known title.
        var res = currentRes
        if (res == 0) {
            // 0 means no choice yet: default to the first avatar of the current title
            res = AvatarConfig.iconTitleMapAvatar[titleName]!![res]
        }

        currentItem = res
        notifyDataSetChanged()
    }
}

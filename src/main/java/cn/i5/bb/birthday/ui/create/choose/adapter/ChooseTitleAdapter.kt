/*
 * Lists avatar category titles as selectable text and highlights the chosen one. The type decides
 * the list: 1 uses birthdayTitleList, and any other value uses memoriesTitleList. The selection is
 * stored as the title string, so the same index means a different title for each type. While
 * binding, the adapter records the highlighted view.
 */
package cn.i5.bb.birthday.ui.create.choose.adapter

import android.view.View
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemSelectAvatarTitleBinding
import cn.i5.bb.birthday.ui.create.choose.ChooseAvatarActivity
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig

class ChooseTitleAdapter(var ctx: ChooseAvatarActivity, val type: Int) :
    RecyclerAdapter<String, ItemSelectAvatarTitleBinding>(ctx) {

    /**
     * Empty until setCurrentItem runs, so no title is highlighted by default.
     */
    private var currentItem = ""
    /**
     * Set to the text view of whichever matching row was bound last; it is not cleared when the
     * selection moves, so it can still point to a recycled view.
     */
    var currentSelectedView: View? = null

    override fun getViewBinding(parent: ViewGroup): ItemSelectAvatarTitleBinding {
        return ItemSelectAvatarTitleBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemSelectAvatarTitleBinding
    ) {
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemSelectAvatarTitleBinding,
        item: String,
        payloads: List<Any?>
    ) {
        binding.tvName.text = item
        binding.tvName.isSelected = currentItem == item

        if (currentItem == item) {
            currentSelectedView = binding.tvName
        }
    }

    /**
     * For the memories list, indexOf returns -1 when no title is selected or the title is absent,
     * and that -1 is passed to scrollTo.
     */
    fun setData(current: Int?) {
        if (current != null) {
            setCurrentItem(current)
        }

        if (type == 1) {
            setItems(AvatarConfig.birthdayTitleList)
        } else {
            setItems(AvatarConfig.memoriesTitleList)
            ctx.scrollTo(AvatarConfig.memoriesTitleList.indexOf(currentItem))
        }
    }

    fun getCurrentItem(): String {
        return currentItem
    }

    /**
     * The index is read from the list for this type, so an index outside that list throws.
     */
    fun setCurrentItem(current: Int) {
        currentItem = if (type == 1) {
            AvatarConfig.birthdayTitleList[current]
        } else {
            AvatarConfig.memoriesTitleList[current]
        }

        notifyDataSetChanged()
    }
}

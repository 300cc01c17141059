/*
 * Lists ConstellationBean items as rows and marks as selected the one whose name equals
 * currentConstellation; each row shows an icon from ConstellationUtil, the name and its span.
 */
package cn.i5.bb.birthday.ui.main.found.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.DialogItemSelectConstellationBinding
import cn.i5.bb.birthday.ui.main.found.ConstellationBean
import cn.i5.bb.birthday.utils.ConstellationUtil

/**
 * Changing currentConstellation does not rebind rows already shown; they keep their old selected
 * state until convert runs for them again.
 */
class SelectConstellationAdapter(ctx: Context, var currentConstellation: String) :
    RecyclerAdapter<ConstellationBean, DialogItemSelectConstellationBinding>(ctx) {
    override fun getViewBinding(parent: ViewGroup): DialogItemSelectConstellationBinding {
        return DialogItemSelectConstellationBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: DialogItemSelectConstellationBinding,
        item: ConstellationBean,
        payloads: MutableList<Any>
    ) {
        // The selected state comes from an exact, case-sensitive string match, so when no name
        // matches, no row is selected.
        binding.llContent.isSelected = item.constellationName == currentConstellation
        binding.ivConstellation.setImageResource(ConstellationUtil.getConstellationRes(item.constellationName))
        binding.tvConstellation.text = item.constellationName
        binding.tvConstellationSpan.text = item.span
    }

    override fun registerListener(
        holder: ItemViewHolder,
        binding: DialogItemSelectConstellationBinding
    ) {

    }
}

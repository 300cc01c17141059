/*
 * Binds province rows of a region picker and highlights the selected one. updateProvince stores a
 * name, or null to clear it, and redraws all rows. convert decides each row's state by substring
 * containment against that name. For a matched row it also reveals tvCity.
 */
package cn.i5.bb.birthday.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemRegionProvinceBinding
import cn.i5.bb.birthday.ui.user.bean.BeProvince
import splitties.init.appCtx

/**
 * 省或者直辖市显示
 */
class RegionProvinceAdapter(ctx: Context) : RecyclerAdapter<BeProvince, ItemRegionProvinceBinding>(ctx) {

    /**
     * Null means no province is highlighted.
     */
    private var mSelectProvince : String? = null

    fun updateProvince(province : String?) {
        mSelectProvince = province
        // Every row is redrawn because the previously matched row is not tracked.
        notifyDataSetChanged()
    }

    override fun getViewBinding(parent: ViewGroup): ItemRegionProvinceBinding {
        return ItemRegionProvinceBinding.inflate(inflater, parent, false)
    }

    /**
     * Adds no listeners; click handling is not set up in this adapter.
     */
    override fun registerListener(holder: ItemViewHolder, binding: ItemRegionProvinceBinding) {

    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemRegionProvinceBinding,
        item: BeProvince,
        payloads: MutableList<Any>
    ) {
        binding.tvProvince.text = item.name

        // Containment, not equality: a stored "AB" matches rows "AB", "A" and "B". A null
        // selection gives false.
        val isSelected = mSelectProvince?.contains(item.name) ?: false

        if(isSelected){
            binding.tvProvince.setTextColor(ContextCompat.getColor(appCtx, R.color.color_e57300))
            // tvCity is visible only on matched rows and hidden on all others, so recycled views
            // never keep a stale state.
            binding.tvCity.visibility = View.VISIBLE
        }else{
            binding.tvProvince.setTextColor(ContextCompat.getColor(appCtx, R.color.color_222222))
            binding.tvCity.visibility = View.GONE
        }
    }
}

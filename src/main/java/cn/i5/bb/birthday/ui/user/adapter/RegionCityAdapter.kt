/*
 * Binds the city rows of a region picker and highlights the selected city. selectSingleCity stores
 * one name and redraws every row. convert then checks each row against that name. Matching is by
 * substring: a stored "AB" highlights rows "AB", "A" and "B" alike.
 */
package cn.i5.bb.birthday.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemRegionCityBinding
import cn.i5.bb.birthday.ui.user.bean.BeProvince
import splitties.init.appCtx

/**
 * 城市的
 */
class RegionCityAdapter(ctx: Context) : RecyclerAdapter<BeProvince.CityBean, ItemRegionCityBinding>(ctx) {

    /**
     * Null until selectSingleCity is called; while null, no row is highlighted.
     */
    private var mSelectCityName : String? = null

    override fun getViewBinding(parent: ViewGroup): ItemRegionCityBinding {
        return ItemRegionCityBinding.inflate(inflater, parent, false)
    }

    fun selectSingleCity(cityName : String) {
        mSelectCityName = cityName
        // Full refresh, because the position of the previously highlighted row is not tracked and
        // that row must be reset too.
        notifyDataSetChanged()
    }

    /**
     * Adds no listeners; rows get no click handling from this adapter.
     */
    override fun registerListener(holder: ItemViewHolder, binding: ItemRegionCityBinding) {

    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemRegionCityBinding,
        item: BeProvince.CityBean,
        payloads: MutableList<Any>
    ) {
        binding.tvProvince.text = item.name

        // Tests whether the stored name contains the row name, not whether they are equal. A null
        // selection gives false.
        val isSelected = mSelectCityName?.contains(item.name) ?: false
        if(isSelected){
            // The check icon is shown only alongside the highlight colour, so both states stay in
            // step.
            binding.tvProvince.setTextColor(ContextCompat.getColor(appCtx, R.color.color_e57300))
            binding.ivSelect.visibility = View.VISIBLE
        }else{
            binding.tvProvince.setTextColor(ContextCompat.getColor(appCtx, R.color.color_222222))
            binding.ivSelect.visibility = View.GONE
        }

    }
}

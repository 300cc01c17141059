/*
 * Adapter that fills each match-history list item from a Row. RecyclerAdapter calls getViewBinding
 * to inflate the item layout and convert to copy the row's text fields and avatar into that
 * binding.
 */
package cn.i5.bb.birthday.ui.fortune.adapter

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemMatchHistoryBinding
import cn.i5.bb.birthday.ui.fortune.bean.Row
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import splitties.init.appCtx

class MatchHistoryAdapter(ctx: Context) :RecyclerAdapter<Row, ItemMatchHistoryBinding>(ctx) {

    override fun getViewBinding(parent: ViewGroup): ItemMatchHistoryBinding = ItemMatchHistoryBinding.inflate(inflater, parent, false)

  override fun convert(
      holder: ItemViewHolder,
      binding: ItemMatchHistoryBinding,
      item: Row,
      payloads: List<Any>
  ) {
    // qhd is shown exactly as received, so any percent formatting must already be in the string.
    binding.tvPercent.text = item.qhd
    binding.tvName.text = item.name
    binding.tvDate.text = item.createTime
      // The avatar is loaded as a rounded image with the application context instead of ctx, with
      // R.drawable.icon_avator_color passed in as well.
      ImageGlideUtils.showRoundImage(appCtx, item.icon, binding.ivAvatar, R.drawable.icon_avator_color)
  }

    override fun registerListener(holder: ItemViewHolder, binding: ItemMatchHistoryBinding) {

    }


}

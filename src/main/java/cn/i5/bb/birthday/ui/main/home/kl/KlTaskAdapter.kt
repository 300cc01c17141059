/*
 * Binds each EventListBean.RowsBean to a row that shows an image, the introduce text, the notice
 * time and the age text. The list is display-only: registerListener adds no handlers, and convert
 * never reads isEdit.
 */
package cn.i5.bb.birthday.ui.main.home.kl

import android.content.Context
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemKlBirthdayAndAnniversaryBinding
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import splitties.init.appCtx

/**
 * 卡片导入详情
 */
class KlTaskAdapter(ctx: Context) :
    RecyclerAdapter<EventListBean.RowsBean, ItemKlBirthdayAndAnniversaryBinding>(ctx) {
    override fun getViewBinding(parent: ViewGroup) = ItemKlBirthdayAndAnniversaryBinding
        .inflate(getInflater(), parent, false)

    override fun registerListener(holder: ItemViewHolder, binding: ItemKlBirthdayAndAnniversaryBinding) {

    }

    var isEdit = false

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemKlBirthdayAndAnniversaryBinding,
        item: EventListBean.RowsBean,
        payloads: MutableList<Any>
    ) {
        // When there is no icon key, the image loads from iconUrl. Type 1 gets the birthday
        // placeholder, and any other type gets the memorial one.
        if (StringUtils.isEmpty(item.icon)) {
            ImageGlideUtils.showRoundImage(appCtx, item.iconUrl, binding.taskImg,
                if (item.type == 1) R.drawable.birthday_icon_default else R.drawable.memorial_icon_default)
        } else {
            // A non-empty icon is passed to AvatarConfig, which sets the image on taskImg, so
            // iconUrl is ignored.
            AvatarConfig.setAvatarImageRes(item.icon, binding.taskImg)
        }

        binding.taskName.text = item.introduce
        binding.taskDate.text = item.noticeTimeText
        binding.taskContent.text = item.ageText
    }

}

/*
 * Renders one preview card per item. It draws the background and foreground images and overlays
 * the recipient name and date, plus the description in anniversary mode. Card size comes from the
 * screen width: two columns with fixed margins and a fixed height-to-width ratio. Text paddings
 * are fractions of that size, so they scale with the device. Colours, gravity and offsets are
 * chosen by holder position and by the type passed from the preview activity. Every bind first
 * sets default date styling and then applies the position's overrides, because recycled holders
 * would otherwise keep another position's values.
 */
package cn.i5.bb.birthday.ui.main.home.detail.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.databinding.ItemPreviewBirthdayAndAnniversaryBinding
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.gone
import splitties.init.appCtx

class BirthdayAndAnniversaryAdapter(ctx: Context, val name: String, val type: Int, val describe: String = "", val date: String = "") :
    RecyclerAdapter<String, ItemPreviewBirthdayAndAnniversaryBinding>(ctx) {
    /**
     * Horizontal inset for the name text, used on both sides in most birthday positions.
     */
    private val gasDistance = 40.dpToPx()
    /**
     * The column width is the screen width minus 16dp on each side and an 11dp gap, halved, and
     * the height is that width times 1.777. On a 1080px screen at density 3 this gives (1080 − 48
     * − 48 − 33) / 2 = 475.5px wide and about 845px high. Both values are computed once, when the
     * adapter is built, and here they only scale the paddings in convert.
     */
    var itemHeight = (appCtx.getScreenWidth() - 16.dpToPx() - 16.dpToPx() - 11.dpToPx()) / 2f * 1.777f
    var itemWidget = (appCtx.getScreenWidth() - 16.dpToPx() - 16.dpToPx() - 11.dpToPx()) / 2f

    override fun getViewBinding(parent: ViewGroup): ItemPreviewBirthdayAndAnniversaryBinding =
        ItemPreviewBirthdayAndAnniversaryBinding.inflate(inflater, parent, false)

    /**
     * Styling is keyed on holder.layoutPosition rather than on the item string, so a position
     * above 7 gets only the defaults set at the top.
     */
    override fun convert(
        holder: ItemViewHolder, binding: ItemPreviewBirthdayAndAnniversaryBinding,
        item: String, payloads: List<Any>
    ) {
        // Each item holds the background and foreground image resource ids, separated by a comma
        val list = item.split(",")
        // Each item must contain a comma with an integer on both sides, or toInt and list[1] fail.
        binding.ivBg.setImageResource(list[0].toInt())
        binding.ivFront.setImageResource(list[1].toInt())
        binding.tvDate.text = date
        binding.tvName.text = "亲爱的$name"
        // These defaults are reapplied on every bind so that a recycled view does not keep gravity
        // or padding set for another position. With the example sizes, the padding is 31px on top
        // and 35px on the right, since toInt truncates.
        binding.tvDate.gravity = Gravity.RIGHT
        binding.tvDate.setPadding(0, (itemHeight * 0.0375f).toInt(), (itemWidget * 0.075f).toInt(), 0)
        // Type is fixed for the adapter's lifetime, so hiding one layout here never needs undoing
        // on a recycled holder.
        if (type == 1) {
            binding.llAnniversary.gone()
            // Name gravity is reset to CENTER on each bind because positions 5 and 6 switch it to
            // LEFT.
            binding.tvName.gravity = Gravity.CENTER
            when (holder.layoutPosition) {
                0 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvDate.setPadding(0, (itemHeight * 0.05f).toInt(), (itemWidget * 0.08f).toInt(), 0)
                    binding.tvName.setPadding(gasDistance, (itemHeight * 0.28f).toInt(), gasDistance, 0)
                }
                1 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ff1CB8A6))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    binding.tvName.setPadding(gasDistance, (itemHeight * 0.163f).toInt(), gasDistance, 0)
                }
                2 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffA430A6))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    // This template narrows the name area by a further 12dp on each side.
                    binding.tvName.setPadding(gasDistance+12.dpToPx(), (itemHeight * 0.23f).toInt(), gasDistance+12.dpToPx(), 0)
                }
                3 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    binding.tvDate.gravity = Gravity.CENTER
                    // Centers the date and pushes it to about 91% of the card height, which is
                    // about 769px with the example sizes.
                    binding.tvDate.setPadding(0, (itemHeight * 0.91f).toInt(), 0, 0)
                    binding.tvName.setPadding(gasDistance, (itemHeight * 0.125f).toInt(), gasDistance, 0)
                }
                4 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffF34C4C))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    binding.tvName.setPadding(gasDistance, (itemHeight * 0.2025f).toInt(), gasDistance, 0)
                }
                5 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffF7892E))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_ffF7892E))
                    binding.tvName.gravity = Gravity.LEFT
                    // Left-aligned templates use a width fraction for the left inset instead of
                    // gasDistance.
                    binding.tvName.setPadding((itemWidget * 0.102f).toInt(), (itemHeight * 0.1375f).toInt(), gasDistance, 0)
                }
                6 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffFA5044))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_ffFA5044))
                    binding.tvName.gravity = Gravity.LEFT
                    binding.tvName.setPadding((itemWidget * 0.0888f).toInt(), (itemHeight * 0.3025f).toInt(), gasDistance, 0)
                }
                7 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvName.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvName.setPadding(gasDistance, (itemHeight * 0.1125f).toInt(), gasDistance, 0)
                }
            }
        } else {
            // In anniversary mode the name and description sit in llAnniversary, 14% down the
            // card, and tvName is hidden.
            binding.llAnniversary.setPadding(0, (itemHeight * 0.14f).toInt(), 0, 0)
            binding.tvName.gone()
            binding.tvAnniversaryName.text = name
            binding.tvAnniversaryDescribe.text = describe
            when (holder.layoutPosition) {
                0 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvDate.gravity = Gravity.CENTER
                    // Here the date is centered near the bottom, at 90.5% of the height.
                    binding.tvDate.setPadding(0, (itemHeight * 0.905f).toInt(), 0, 0)
                }
                1 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_ffffff))
                }
                2 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_cc000000))
                }
                3 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffF70C0D))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_ffF70C0D))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_ffF70C0D))
                    binding.tvDate.gravity = Gravity.CENTER
                    // Positions 3, 4 and 5 share this centered date placed 27% down.
                    binding.tvDate.setPadding(0, (itemHeight * 0.27f).toInt(), 0, 0)
                }
                4 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ff43753D))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_ff43753D))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_ff43753D))
                    binding.tvDate.gravity = Gravity.CENTER
                    binding.tvDate.setPadding(0, (itemHeight * 0.27f).toInt(), 0, 0)
                }
                5 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ffE51020))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_ffE51020))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_ffE51020))
                    binding.tvDate.gravity = Gravity.CENTER
                    binding.tvDate.setPadding(0, (itemHeight * 0.27f).toInt(), 0, 0)
                }
                6 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_ff890052))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_ff890052))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_ff890052))
                }
                7 -> {
                    binding.tvDate.setTextColor(appCtx.getColor(R.color.color_000000))
                    binding.tvAnniversaryDescribe.setTextColor(appCtx.getColor(R.color.color_000000))
                    binding.tvAnniversaryName.setTextColor(appCtx.getColor(R.color.color_000000))
                }
            }
        }
        // Only a position greater than size − 2 gets the extra 20dp bottom padding. With 8 items
        // that is position 7 alone, because position 6 is not greater than 6.
        if (holder.layoutPosition > items.size - 2) {
            binding.container.setPadding(0,0,0, 20.dpToPx())
        } else {
            // Reset explicitly so that a recycled view that was last bound at the final position
            // loses its extra padding.
            binding.container.setPadding(0,0,0,0)
        }
    }

    /**
     * Registers nothing per holder, because the preview activity attaches its tap handling through
     * setOnItemClickListener.
     */
    override fun registerListener(holder: ItemViewHolder, binding: ItemPreviewBirthdayAndAnniversaryBinding) {

    }
}

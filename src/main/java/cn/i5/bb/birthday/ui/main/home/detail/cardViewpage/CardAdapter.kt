/*
 * A ViewPager adapter that builds greeting-card pages. Each list entry holds two comma-separated
 * drawable ids, one for the background and one for the front image, and every page shows the date
 * and name over them. When type is 1, the page shows a single name line with colours and paddings
 * chosen by position. Any other type hides that line and shows the anniversary block of name and
 * describe. Paddings are fractions of a card size worked out from the screen width. prefix and
 * levelOfMarry are read only when a page is instantiated, so set them before the pages are
 * created.
 */
package cn.i5.bb.birthday.ui.main.home.detail.cardViewpage

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.screenWidth
import splitties.init.appCtx

class CardAdapter(
    var context: Context,
    var list: List<String>,
    val name: String,
    val type: Int,
    val describe: String = "",
    val date: String = "",
) : PagerAdapter() {
    /**
     * Placed before name on type 1 cards only. The anniversary layout shows name alone.
     */
    var prefix: String = "亲爱的"
    var levelOfMarry: String = ""

    override fun getCount(): Int {
        return list.size
    }
    /**
     * Base side padding for the name line; several positions add more to it.
     */
    private val gasDistance: Int = 50.dpToPx()
    /**
     * The card width is the screen width less 46dp on each side, and the height is that width
     * times 1.777. For example, a 360px screen at density 1 gives a width of 268 and a height of
     * about 476.2.
     */
    private var itemHeight: Float = (appCtx.screenWidth - 46.dpToPx() - 46.dpToPx()) * 1.777f
    private var itemWidget: Float = (appCtx.screenWidth - 46.dpToPx() - 46.dpToPx()).toFloat()

    /**
     * This works by identity because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 载入并添加视图
        val view = LayoutInflater.from(context).inflate(R.layout.viewpage_item_card, null)
        view.tag = position

        val iv_bg = view.findViewById<ImageView>(R.id.iv_bg)
        val iv_front = view.findViewById<ImageView>(R.id.iv_front)
        val tv_date = view.findViewById<TextView>(R.id.tv_date)
        val tv_name = view.findViewById<TextView>(R.id.tv_name)
        val ll_anniversary = view.findViewById<LinearLayout>(R.id.ll_anniversary)
        val tv_anniversary_describe = view.findViewById<TextView>(R.id.tv_anniversary_describe)
        val tv_anniversary_name = view.findViewById<TextView>(R.id.tv_anniversary_name)

        // Each entry must be "id,id" with both parts as integers. A missing second part throws an
        // index error, and a non-numeric part throws NumberFormatException.
        val strings = list[position].split("," ).toTypedArray()
        iv_bg.setImageResource(strings[0].toInt())
        iv_front.setImageResource(strings[1].toInt())
        tv_date.text = date
        tv_name.text = prefix + name
        // These are the default date settings: right-aligned, top padding 3.75% of the card height
        // and right padding 7.5% of its width. With the 476.2 × 268 example that is 17 and 20.
        // Some positions below override them.
        tv_date.gravity = Gravity.RIGHT
        tv_date.setPadding(0, (itemHeight * 0.0375f).toInt(), (itemWidget * 0.075f).toInt(), 0)
        // Only positions 0 to 7 get their own styling. A later position keeps the default date
        // padding and the layout's colours.
        if (type == 1) {
            ll_anniversary.gone()
            tv_name.gravity = Gravity.CENTER
            when (position) {
                0 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_date.setPadding(
                        0,
                        (itemHeight * 0.05f).toInt(),
                        (itemWidget * 0.08f).toInt(),
                        0
                    )
                    // The name drops to 28% of the card height, about 133 in the example, with
                    // 10dp more side inset than the base.
                    tv_name.setPadding(
                        gasDistance + 10.dpToPx(), (itemHeight * 0.28f).toInt(),
                        gasDistance + 10.dpToPx(), 0
                    )
                }
                1 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ff1CB8A6))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    tv_name.setPadding(
                        gasDistance, (itemHeight * 0.163f).toInt(),
                        gasDistance, 0
                    )
                }
                2 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffA430A6))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    // The wider 40dp extra side inset narrows the name area on this card.
                    tv_name.setPadding(
                        gasDistance + 40.dpToPx(),
                        (itemHeight * 0.23f).toInt(),
                        gasDistance + 40.dpToPx(), 0
                    )

                }
                3 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    tv_date.gravity = Gravity.CENTER
                    // Here the date is centred and pushed down to 91% of the height, so it sits
                    // near the card's bottom edge.
                    tv_date.setPadding(0, (itemHeight * 0.91f).toInt(), 0, 0)
                    tv_name.setPadding(gasDistance, (itemHeight * 0.125f).toInt(), gasDistance, 0)

                }
                4 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffF34C4C))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    tv_name.setPadding(gasDistance, (itemHeight * 0.2025f).toInt(), gasDistance, 0)
                }
                5 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffF7892E))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_ffF7892E))
                    tv_name.gravity = Gravity.LEFT
                    // With left gravity, the left padding is a fraction of the width instead of
                    // gasDistance, so the name lines up with this card's artwork.
                    tv_name.setPadding((itemWidget * 0.102f).toInt(),
                        (itemHeight * 0.1375f).toInt(), gasDistance, 0)
                }
                6 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffFA5044))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_ffFA5044))
                    tv_name.gravity = Gravity.LEFT
                    tv_name.setPadding((itemWidget * 0.0888f).toInt(),
                        (itemHeight * 0.3025f).toInt(), gasDistance, 0)

                }
                7 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_name.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_name.setPadding(gasDistance, (itemHeight * 0.1125f).toInt(), gasDistance, 0)

                }
            }
        } else {
            // The anniversary block starts at 14% of the card height, about 66 in the example.
            ll_anniversary.setPadding(0, (itemHeight * 0.14f).toInt(), 0, 0)
            tv_name.gone()
            tv_anniversary_name.text = name
            // levelOfMarry is added in brackets only when it is non-empty; describe "X" with
            // levelOfMarry "Y" shows "X(Y)".
            tv_anniversary_describe.text = if (StringUtils.isEmpty(levelOfMarry)) describe else "$describe($levelOfMarry)"
            // In this layout, positions 1, 2, 6 and 7 change only colours and keep the default
            // right-aligned date.
            when (position) {
                0 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_date.gravity = Gravity.CENTER
                    tv_date.setPadding(0, (itemHeight * 0.91f).toInt(), 0, 0)
                }
                1 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_ffffff))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_ffffff))
                }
                2 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_cc000000))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_cc000000))
                }
                3 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffF70C0D))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_ffF70C0D))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_ffF70C0D))
                    tv_date.gravity = Gravity.CENTER
                    // Positions 3 to 5 centre the date high on the card at 27% of the height,
                    // about 128 in the example.
                    tv_date.setPadding(0, (itemHeight * 0.27f).toInt(), 0, 0)
                }
                4 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ff43753D))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_ff43753D))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_ff43753D))
                    tv_date.gravity = Gravity.CENTER
                    tv_date.setPadding(0, (itemHeight * 0.27f).toInt(), 0, 0)
                }
                5 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ffE51020))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_ffE51020))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_ffE51020))
                    tv_date.gravity = Gravity.CENTER
                    tv_date.setPadding(0, (itemHeight * 0.27f).toInt(), 0, 0)

                }
                6 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_ff890052))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_ff890052))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_ff890052))
                }
                7 -> {
                    tv_date.setTextColor(appCtx.getColor(R.color.color_000000))
                    tv_anniversary_describe.setTextColor(appCtx.getColor(R.color.color_000000))
                    tv_anniversary_name.setTextColor(appCtx.getColor(R.color.color_000000))

                }
            }
        }

        // The view is both added to the container and returned as the page key, which lets
        // isViewFromObject and destroyItem work with it directly.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view itself, so the cast here matches what instantiateItem returned.
        container.removeView(`object` as View)
    }
}

/*
 * Lets the user pick an icon from three linked lists: a category tab row, a grid of icons for the
 * current category, and a colour grid. The starting state comes from parsing the "icon" extra. If
 * it cannot be parsed, the first category, the first colour and the type's default drawable are
 * used. Tab clicks reload the icon grid and colour clicks pass a new colour to it. The menu button
 * posts an EventIcon on "EventIconSelect" built from the chosen icon's resource name and colour
 * index, then closes the screen. The adapters must exist before they get data or listeners, so the
 * order in onActivityCreated matters.
 */
package cn.i5.bb.birthday.ui.create.choose

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityChooseAvatarBinding
import cn.i5.bb.birthday.ui.create.bean.EventIcon
import cn.i5.bb.birthday.ui.create.choose.adapter.ChooseAvatarAdapter
import cn.i5.bb.birthday.ui.create.choose.adapter.ChooseColourAdapter
import cn.i5.bb.birthday.ui.create.choose.adapter.ChooseTitleAdapter
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

class ChooseAvatarActivity() : BaseActivity<ActivityChooseAvatarBinding>() {
    /**
     * The binding is inflated lazily, so every read of the overridden binding property returns the
     * same instance.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityChooseAvatarBinding.inflate(layoutInflater)
    }
    private var chooseAvatarAdapter: ChooseAvatarAdapter? = null
    private var chooseColourAdapter: ChooseColourAdapter? = null
    private var chooseTitleAdapter: ChooseTitleAdapter? = null

    override val binding: ActivityChooseAvatarBinding
        get() = viewBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Type 1 selects the birthday title and default icon. Any other value selects the
        // memorial-day ones. The value is also handed to the title adapter and put in the posted
        // EventIcon.
        val type = intent.getIntExtra("type", 1)
        val icon = intent.getStringExtra("icon")
        if (type == 1) {
            setTitle("生日图标库")
        } else {
            setTitle("纪念日图标库")
        }

        findViewById<View>(R.id.iv_back).gone()
        findViewById<View>(R.id.tv_back).visible()
        findViewById<TextView>(R.id.tv_menu).apply {
            visible()
            setOnClickListener {
                PostHttpUtils.umengStatical("10058")
                // The current item is used as a resource id. getResourceName returns it as
                // "package:mipmap/name", and removing the prefix leaves the bare name. For
                // example, "cake" with colour index 3 is sent as "cake-3".
                val cIndex = chooseAvatarAdapter?.getCurrentItem()!!
                val cColor = chooseColourAdapter?.getCurrentIndex()
                val resName = splitties.init.appCtx.resources.getResourceName(cIndex)
                val resName1 = resName.replace("${AppUtils.appPackageName}:mipmap/", "")
                val eventIcon = EventIcon("", "${resName1}-${cColor}", 0, type)
                LiveEventBus.get<EventIcon>("EventIconSelect").post(eventIcon)
                finish()
            }
        }
        fitStatusBar()
        binding.run {
            rvTabTitle.layoutManager =
                CenterLayoutManager(
                    appCtx,
                    RecyclerView.HORIZONTAL,
                    false,
                )
            rvCustomAvatar.layoutManager = GridLayoutManager(this@ChooseAvatarActivity, 5)
            rvColour.layoutManager = GridLayoutManager(this@ChooseAvatarActivity, 6)
           chooseTitleAdapter = ChooseTitleAdapter(this@ChooseAvatarActivity, type)
            chooseAvatarAdapter = ChooseAvatarAdapter(this@ChooseAvatarActivity)
            chooseColourAdapter = ChooseColourAdapter(this@ChooseAvatarActivity)
            rvTabTitle.adapter = chooseTitleAdapter
            rvCustomAvatar.adapter = chooseAvatarAdapter
            rvColour.adapter = chooseColourAdapter
        }
        val dialogue =
            if (type == 1) R.drawable.birthday_icon_default else R.drawable.memorial_icon_default
        // From its use below, a parsed config holds the category index at [0], the icon value at
        // [1] and the colour index at [2].
        val avatarConfig = AvatarConfig.analysIconStr(icon)
        if (avatarConfig == null) {
            chooseTitleAdapter?.run {
                setData(0)
            }
            chooseColourAdapter?.run {
                setData(0)
            }
            chooseAvatarAdapter?.run {
                setColor(0)
                // The category name is read from the first title item, with an empty string if
                // there is none. The default drawable is passed where the tab-click path passes
                // -1.
                setData(chooseTitleAdapter?.items?.get(0)?:"", dialogue)
            }
        } else {
            chooseTitleAdapter?.run {
                setData(avatarConfig[0])
            }
            chooseColourAdapter?.run {
                setData(avatarConfig[2])
            }
            chooseAvatarAdapter?.run {
                setColor(avatarConfig[2])
                // The title adapter's current item is read only after setData, so it reflects the
                // category from avatarConfig[0].
                setData(chooseTitleAdapter?.getCurrentItem()?:"", avatarConfig[1])
            }
        }
        chooseTitleAdapter?.setOnItemClickListener { holder, item ->
            val currentSelectedView = chooseTitleAdapter?.currentSelectedView
            // The previous tab's view is deselected right away. The new selection and the icon
            // reload run 100 ms later, after the smooth scroll toward the tapped tab has started.
            currentSelectedView?.isSelected = false
            binding.rvTabTitle.smoothScrollToPosition(holder.layoutPosition)
            binding.rvTabTitle.postDelayed({
                chooseTitleAdapter?.setCurrentItem(holder.layoutPosition)
                chooseAvatarAdapter?.setData(item, -1)
            }, 100)
        }
        chooseColourAdapter?.setOnItemClickListener { holder, item ->
            chooseColourAdapter?.setCurrentItem(holder.layoutPosition)
            // The same position marks the colour grid and sets the icon grid's colour, so the two
            // stay in step.
            chooseAvatarAdapter?.setColor(holder.layoutPosition)
        }
        chooseAvatarAdapter?.setOnItemClickListener { holder, item ->
            chooseAvatarAdapter?.setCurrentItem(item)
        }
    }

    fun scrollTo(pos: Int) {
        // This jumps straight to the tab position without the smooth scrolling used on tab clicks.
        binding.rvTabTitle.layoutManager?.scrollToPosition(pos)
    }


}

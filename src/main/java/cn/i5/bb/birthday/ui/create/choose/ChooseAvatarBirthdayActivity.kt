/*
 * Lets the user pick the birthday person's avatar in one of three ways: a preset mipmap avatar
 * from one of two grids combined with a colour, the Shengxiao avatar derived from the year, or an
 * album photo that is cropped with UCrop. initData restores the incoming "icon" extra into the
 * grids, colour and check marks. Later clicks update currentAvatar, currentColour or resultUrl,
 * and the visibility of the two check marks records which kind is active. Saving posts an
 * EventIcon on the "EventIconSelect" LiveEventBus channel and finishes the activity.
 */
package cn.i5.bb.birthday.ui.create.choose

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.net.toFile
import androidx.recyclerview.widget.GridLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.databinding.ActivityChooseBirthdayAvatarBinding
import cn.i5.bb.birthday.ui.create.bean.EventIcon
import cn.i5.bb.birthday.ui.create.choose.adapter.ChooseAvatarV2Adapter
import cn.i5.bb.birthday.ui.create.choose.adapter.ChooseColourV2Adapter
import cn.i5.bb.birthday.ui.create.choose.data.AvatarV2Config
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PermissionsUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.ResourcesUtils
import cn.i5.bb.birthday.utils.externalFiles
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import cn.i5.bb.birthday.view.GlideEngine
import java.io.File
import kotlin.LazyThreadSafetyMode
import splitties.init.appCtx

class ChooseAvatarBirthdayActivity : BaseActivity<ActivityChooseBirthdayAvatarBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityChooseBirthdayAvatarBinding.inflate(layoutInflater)
    }


    /**
     * Adapter 1 feeds rvRegularAvatar from avatar1, and adapter 2 feeds rvCustomAvatar from
     * avatar2. reset clears both, so at most one grid shows a selection.
     */
    private var chooseAvatarAdapter1: ChooseAvatarV2Adapter? = null
    private var chooseAvatarAdapter2: ChooseAvatarV2Adapter? = null
    private var chooseColourV2Adapter: ChooseColourV2Adapter? = null

    /**
     * Holds a resource id, not a grid position, because save passes it to getResourceName.
     * currentColour is an index into AvatarV2Config.colourList.
     */
    private var currentAvatar = 0
    private var currentColour = 0

    /**
     * Replaced in initData and used to look up the Shengxiao avatar.
     */
    private var year = 1990

    /**
     * Either an http URL or a local file path. Save reads it only while the album check mark is
     * visible.
     */
    var resultUrl = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        setTitle("寿星头像")
        findViewById<View>(R.id.tv_back).visible()
        findViewById<View>(R.id.iv_back).gone()
        val tv = findViewById<TextView>(R.id.tv_menu)
        tv.visible()
        tv.text = "保存"
        tv.setOnClickListener{
            // The branch is chosen by check-mark visibility, with the album check tested first.
            // The posted EventIcon type is 2 for album, 1 for Shengxiao and 0 for a grid avatar.
            PostHttpUtils.umengStatical("10058")
            if (binding.ivCheckAlbum.visibility == View.VISIBLE) {
                val eventIcon = EventIcon(resultUrl, "", 2, 1)
                LiveEventBus.get<EventIcon>("EventIconSelect").post(eventIcon)
            } else if (binding.ivCheckShengxiao.visibility == View.VISIBLE) {
                val avatar = appCtx.resources.getResourceName(currentAvatar)
                // getResourceName returns "package:mipmap/entry", so this leaves only the entry
                // name. For example, an entry "avatar_x" with colour 3 is sent as "avatar_x-3",
                // the same form initData splits on "-".
                val name = avatar.replace("${AppUtils.getAppPackageName()}:mipmap/", "")
                val eventIcon = EventIcon("", "$name-$currentColour", 1, 1)
                LiveEventBus.get<EventIcon>("EventIconSelect").post(eventIcon)
            } else {
                val avatar = appCtx.resources.getResourceName(currentAvatar)
                val name = avatar.replace("${AppUtils.getAppPackageName()}:mipmap/", "")
                val eventIcon = EventIcon("", "$name-$currentColour", 0, 1)
                LiveEventBus.get<EventIcon>("EventIconSelect").post(eventIcon)
            }
            finish()
        }
        // Five columns that report no vertical scrolling, so the grids never scroll on their own.
        binding.rvCustomAvatar.layoutManager = object : GridLayoutManager(this, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvRegularAvatar.layoutManager = object : GridLayoutManager(this, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvColor.layoutManager = GridLayoutManager(this@ChooseAvatarBirthdayActivity, 6)

        chooseAvatarAdapter1 = ChooseAvatarV2Adapter(this@ChooseAvatarBirthdayActivity)
        chooseAvatarAdapter2 = ChooseAvatarV2Adapter(this@ChooseAvatarBirthdayActivity)
        chooseColourV2Adapter = ChooseColourV2Adapter(this@ChooseAvatarBirthdayActivity)
        binding.rvRegularAvatar.adapter = chooseAvatarAdapter1
        binding.rvCustomAvatar.adapter = chooseAvatarAdapter2
        binding.rvColor.adapter = chooseColourV2Adapter


        chooseAvatarAdapter1?.setItems(AvatarV2Config.avatar1)
        chooseAvatarAdapter2?.setItems(AvatarV2Config.avatar2)
        chooseColourV2Adapter?.setItems(AvatarV2Config.colourList)

        // The colour index comes from the holder position and is pushed to every tinted view
        // through setColor.
        chooseColourV2Adapter?.setOnItemClickListener { holder, i ->

            currentColour = holder.layoutPosition
            chooseColourV2Adapter?.select(holder.layoutPosition)

            setColor(holder.layoutPosition)
        }
        chooseAvatarAdapter1?.setOnItemClickListener { holder, i ->
            reset()
            // i goes straight into currentAvatar, which save resolves with getResourceName, so it
            // must be the item's resource id.
            currentAvatar = i
            chooseAvatarAdapter1?.select(holder.layoutPosition)

        }

        chooseAvatarAdapter2?.setOnItemClickListener { holder, i ->
            reset()
            currentAvatar = i
            chooseAvatarAdapter2?.select(holder.layoutPosition)

        }

        binding.ivShenxiao.setOnClickListener {
            // Keeps the current colour but clears grid and album choices, so save takes the type 1
            // branch.
            reset()

            binding.ivCheckShengxiao.visible()
            currentAvatar = AvatarV2Config.getShengxiaoAvatar(year)
        }
        binding.ivAlbum.setOnClickListener {
            // Permission is checked against the app's current activity. Only if it passes does the
            // gallery open, for a single image without a camera entry.
            PermissionsUtils.getInstance()
                .checkPermissions(AppManager.getAppManager().currentActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), object : PermissionsUtils.IPermissionsResult {
                    override fun passPermissions() {

                        PictureSelector.create(this@ChooseAvatarBirthdayActivity) // 主体
                            .openGallery(SelectMimeType.ofImage()) // 类型
                            .isDisplayCamera(false) // 是否显示
                            .setMaxSelectNum(1) // 最多选几张
                            .setImageEngine(GlideEngine.createGlideEngine()) // 载入方式

                            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                override fun onResult(result: ArrayList<LocalMedia?>?) {
                                    PostHttpUtils.umengStatical("10059")
                                    if (result != null) {
                                        // At most one image can be selected, so only the first
                                        // result is sent on to cropping.
                                        crop(result[0]!!.realPath)
                                    }

                                }

                                override fun onCancel() {}
                            })

                    }

                    override fun forbidPermissions() {
                        // On denial nothing is selected, and the previous choice stays active.
                        toastOnUi("forbidPermissions")
                    }

                })
        }


        initData()

    }

    /**
     * Must run after the adapters are created, because it calls select on them. The "icon" extra
     * is required, and "year" falls back to 1990.
     */
    private fun initData() {
        val icon = intent.getStringExtra("icon")
        year = intent.getIntExtra("year", 1990)
        // When showYear is false, the Shengxiao option is dimmed to half alpha and stops taking
        // clicks.
        if (intent.getBooleanExtra("showYear", true)) {
            binding.ivShenxiao.isEnabled = true
            binding.ivShenxiao.alpha = 1f
        } else {
            binding.ivShenxiao.isEnabled = false
            binding.ivShenxiao.alpha = 0.5f
        }
        ImageGlideUtils.showRoundImage(appCtx, "", binding.ivShenxiao, AvatarV2Config.getShengxiaoAvatar(year))
        binding.ivShenxiao.backgroundTintList = appCtx.getColorStateList(AvatarV2Config.colourList[0])
        // An http URL or an existing file means an album image. Anything else is parsed as
        // "name-colourIndex".
        if (icon!!.startsWith("http") || File(icon).exists()) {
            resultUrl = icon
            ImageGlideUtils.showRoundImage(appCtx, icon, binding.ivAlbum, R.mipmap.icon_avatar_album)
            binding.ivCheckAlbum.visible()

        } else {
            // For example, "avatar_x-3" splits into the entry "avatar_x", which is resolved to a
            // mipmap id, and colour index 3.
            val iconArray = icon.split("-")
            val res = ResourcesUtils.getMipMap(appCtx, iconArray[0])
            reset()
            // Which list contains the id decides which grid or check mark is restored.
            if (AvatarV2Config.avatar1.contains(res)) {
                val index = AvatarV2Config.avatar1.indexOf(res)
                chooseAvatarAdapter1?.select(index)
                currentAvatar = res
                currentColour = iconArray[1].toInt()
                setColor(iconArray[1].toInt())
                // post defers the scroll until after layout, when the scroll position can take
                // effect.
                binding.ns.post {
                    binding.ns.scrollTo(0, 1000)
                }

            } else if (AvatarV2Config.avatar2.contains(res)) {
                chooseAvatarAdapter2?.select(AvatarV2Config.avatar2.indexOf(res))
                currentAvatar = res
                currentColour = iconArray[1].toInt()
                setColor(iconArray[1].toInt())
            } else if (AvatarV2Config.avatar3.contains(res)) {
                chooseAvatarAdapter1?.select(-1)
                chooseAvatarAdapter1?.select(-1)
                // An id from avatar3 restores the Shengxiao check mark instead of a grid
                // selection.
                binding.ivCheckShengxiao.visible()
                currentAvatar = res
                currentColour = iconArray[1].toInt()
                setColor(iconArray[1].toInt())
            } else {
                // An unknown name falls back to the first avatar2 entry with colour index 0.
                chooseAvatarAdapter2?.select(0)
                chooseColourV2Adapter?.select(0)
                currentAvatar = AvatarV2Config.avatar2[0]
                currentColour = 0
                setColor(0)
            }


        }
    }

    /**
     * Afterwards both check marks are hidden and both grids show no selection, so save would use
     * the grid branch.
     */
    private fun reset() {
        binding.ivCheckShengxiao.gone()
        binding.ivCheckAlbum.gone()
        chooseAvatarAdapter2?.select(-1)
        chooseAvatarAdapter1?.select(-1)
    }

    /**
     * colorIndex must be a valid index into colourList. Keeps the colour grid, both avatar grids
     * and the Shengxiao background tint in step.
     */
    private fun setColor(colorIndex: Int

    ) {
        chooseColourV2Adapter?.select(colorIndex)
        chooseAvatarAdapter1?.setColorIndex(colorIndex)
        chooseAvatarAdapter2?.setColorIndex(colorIndex)
        binding.ivShenxiao.backgroundTintList = appCtx.getColorStateList(AvatarV2Config.colourList[colorIndex])

    }


    internal fun crop(path: String) {
        // This is the crop source; despite its name, it points at the picked file.
        val destinationUri: Uri =
            Uri.fromFile(File(path))

        // The output keeps the source file name, from its last "/", inside the external files
        // directory. For example, ".../DCIM/a.jpg" becomes externalFiles + "/a.jpg".
        val savePath =
            appCtx.externalFiles.absolutePath + path.substring(path.lastIndexOf("/"))
        // A square crop capped at 256×256. The result arrives in onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(destinationUri, Uri.fromFile(File(savePath)))
            .withAspectRatio(16f, 16f)
            .withMaxResultSize(256, 256)


            .start(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful crop changes the selection; a cancelled crop leaves everything as it
        // was.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            // toFile().toString() gives the file path, so resultUrl passes initData's
            // File(icon).exists() check when the screen is reopened.
            resultUrl = resultUri?.toFile().toString()
            reset()
            binding.ivCheckAlbum.visible()
            ImageGlideUtils.showRoundImage(appCtx, resultUrl, binding.ivAlbum, R.mipmap.icon_avatar_album)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error is only logged, and the previous selection remains.
            LogUtils.e("resultUri", "裁剪错误")
        }
    }


}

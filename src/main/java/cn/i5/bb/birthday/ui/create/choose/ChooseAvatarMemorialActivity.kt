/*
 * Lets the user pick a memorial-day icon, either a built-in mipmap shown in a chosen colour or a
 * square crop of a gallery photo, and posts the result as an EventIcon on the "EventIconSelect"
 * LiveEventBus channel before finishing. Three fields hold the choice, and a non-empty avatarUrl
 * makes the photo win over the grid selection when saving. The gallery path goes from the
 * permission check to PictureSelector, then crop, then onActivityResult, which posts and finishes
 * by itself. initData runs last in onActivityCreated, so both adapters exist before it preselects
 * items from the "icon" extra.
 */
package cn.i5.bb.birthday.ui.create.choose

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.core.net.toFile
import androidx.recyclerview.widget.GridLayoutManager

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.databinding.ActivityChooseMemorialAvatarBinding
import cn.i5.bb.birthday.ui.create.bean.EventIcon
import cn.i5.bb.birthday.ui.create.choose.adapter.ChooseAvatarV2Adapter
import cn.i5.bb.birthday.ui.create.choose.adapter.ChooseColourV2Adapter
import cn.i5.bb.birthday.ui.create.choose.data.AvatarV2Config
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.getExternalFiles
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PermissionsUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.ResourcesUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.view.GlideEngine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop

import java.io.File

import kotlin.LazyThreadSafetyMode

import splitties.init.appCtx

class ChooseAvatarMemorialActivity : BaseActivity<ActivityChooseMemorialAvatarBinding>() {
    private var chooseAvatarAdapter: ChooseAvatarV2Adapter? = null
    private var chooseColourV2Adapter: ChooseColourV2Adapter? = null

    /**
     * currentAvatar holds a mipmap resource id taken from AvatarV2Config.avatar1, while
     * currentColour holds a position in the colour list, not a colour value.
     */
    private var currentAvatar = 0
    private var currentColour = 0

    override val binding: ActivityChooseMemorialAvatarBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityChooseMemorialAvatarBinding.inflate(layoutInflater)
    }

    /**
     * Empty means a built-in icon is chosen; otherwise it holds a URL or a file path of a photo.
     */
    private var avatarUrl:String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        setTitle("纪念日图标")
        findViewById<TextView>(R.id.tv_back).visible()
        findViewById<TextView>(R.id.iv_back).gone()
        val tvMenu = findViewById<TextView>(R.id.tv_menu)
        tvMenu.visible()
        tvMenu.text = "保存"
        tvMenu.setOnClickListener {
            PostHttpUtils.umengStatical("10058")
            if (!StringUtils.isEmpty(avatarUrl)){
                var icon = EventIcon(avatarUrl,"",2,2)
                LiveEventBus.get<EventIcon>("EventIconSelect").post(icon)
                finish()
            }else{
                // Turns the resource id into its entry name by stripping the "package:mipmap/"
                // prefix, then appends the colour position, so colour position 3 gives "name-3";
                // initData reads this same format back by splitting on "-".
                var pic : String = appCtx.resources.getResourceName(currentAvatar)
                var picName  = pic.replace(AppUtils.getAppPackageName()+":mipmap/","")
                var icon = EventIcon("",picName+"-"+currentColour,0,2)
                LiveEventBus.get<EventIcon>("EventIconSelect").post(icon)
                finish()
            }
        }
        // Five avatar columns with vertical scrolling turned off, so the grid does not scroll on
        // its own.
        binding.rvRegularAvatar.layoutManager = object : GridLayoutManager(this, 5) {
            override fun canScrollVertically() = false
        }
        binding.rvColor.layoutManager = GridLayoutManager(this, 6)
        chooseAvatarAdapter = ChooseAvatarV2Adapter(this)
        chooseColourV2Adapter = ChooseColourV2Adapter(this)
        binding.rvColor.adapter = chooseColourV2Adapter
        binding.rvRegularAvatar.adapter = chooseAvatarAdapter
        chooseAvatarAdapter?.setItems(AvatarV2Config.avatar1)
        chooseColourV2Adapter?.setItems(AvatarV2Config.colourList)
        // Colour position 2 is the default, and the avatar adapter is given the same position so
        // both lists agree before initData may override them.
        chooseColourV2Adapter?.select(2)
        chooseAvatarAdapter?.setColorIndex(2)
        chooseAvatarAdapter?.setOnItemClickListener { holder, item ->
            avatarUrl = ""
            currentAvatar = item
            chooseAvatarAdapter?.select(holder.layoutPosition)
        }
        chooseColourV2Adapter?.setOnItemClickListener { holder, item ->
            currentColour = holder.layoutPosition
            chooseColourV2Adapter?.select(holder.layoutPosition)
            chooseAvatarAdapter?.setColorIndex(holder.layoutPosition)
        }
        binding.llSelectAlbum.setOnClickListener {
            PermissionsUtils.getInstance().checkPermissions(AppManager.getAppManager().currentActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), object : PermissionsUtils.IPermissionsResult {
                override fun passPermissions() {
                    PictureSelector.create(this@ChooseAvatarMemorialActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                PostHttpUtils.umengStatical("10059")
                                result?.let {
                                    // Only the first result is used, which matches the limit of
                                    // one selection set above.
                                    crop(it[0]!!.realPath)
                                }
                            }
                            override fun onCancel() {
                            }
                        })
                }
                override fun forbidPermissions() {
                    toastOnUi("forbidPermissions")
                }
            })
        }
        initData()
    }
    fun crop(path:String){
        val source = File(path)

        val sourceUri: Uri = Uri.fromFile(source)
        // Keeps the source file name, including its leading "/", under the app's external files
        // directory, so "/x/DCIM/a.jpg" becomes "<external dir>/a.jpg".
        val target = File(appCtx.getExternalFiles().absolutePath + path.substring(path.lastIndexOf("/") ))
        // Asks for a square crop no larger than 256 by 256; the result returns through
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, Uri.fromFile(target))
            .withAspectRatio(16f, 16f)
            .withMaxResultSize(256, 256)
            .start(this);
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the crop output path is posted at once without pressing save; on
        // RESULT_ERROR the failure is only logged and the screen stays open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode ==   UCrop.REQUEST_CROP){
                    val resultUri = UCrop.getOutput(data!!)
                    avatarUrl = resultUri?.toFile().toString()
                    var icon = EventIcon(avatarUrl,"",2,2)
                    LiveEventBus.get<EventIcon>("EventIconSelect").post(icon)
                    finish()
                }
            }
            UCrop.RESULT_ERROR -> {
                LogUtils.e("resultUri","裁剪错误")
            }
        }
    }
    private fun initData(){
        // The caller must pass an "icon" extra.
        var icon = intent.getStringExtra("icon")!!
        // A URL or an existing file is treated as a photo: only the colour resets to 2, and the
        // grid keeps its initial state.
        if (icon.startsWith("http") || File(icon).exists()){
            avatarUrl = icon
            currentColour = 2
        }else{
            // Otherwise the value is expected in the "name-colour" form written by the save
            // button; a name whose mipmap is not in avatar1 falls back to the first avatar with
            // colour position 2.
            var iconArray = icon.split("-")
            var iconResource: Int = ResourcesUtils.getMipMap(appCtx, iconArray[0])
            if (AvatarV2Config.avatar1.contains(iconResource)) {
                chooseAvatarAdapter?.select(AvatarV2Config.avatar1.indexOf(iconResource))
                currentAvatar = iconResource
                currentColour = iconArray[1].toInt()
                chooseColourV2Adapter?.select(iconArray[1].toInt())
                chooseAvatarAdapter?.setColorIndex(iconArray[1].toInt())
            } else {
                chooseAvatarAdapter?.select(0)
                chooseColourV2Adapter?.select(2)
                chooseAvatarAdapter?.setColorIndex(2)
                currentAvatar = AvatarV2Config.avatar1[0]
                currentColour = 2
            }
        }
    }
}

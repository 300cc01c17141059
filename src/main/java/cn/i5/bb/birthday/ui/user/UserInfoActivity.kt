/*
 * Shows the signed-in user's profile (avatar, nickname, sex, birthday, area) and lets each field
 * be edited, plus logout. Each edit writes into the userInfo bean, shows a progress dialog, calls
 * a UserViewModel method that returns LiveData, and on ApiResult.Success re-runs initView to
 * reload userInfo from the UserInfo singleton and repaint the fields. The avatar path runs from
 * the gallery pick to crop(), through UCrop, then back through onActivityResult to the upload.
 * onResume asks the view model for the profile each time the screen returns to the foreground and
 * repaints on success.
 */
package cn.i5.bb.birthday.ui.user

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.net.toFile
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.calendar.dialog.interfaces.DialogDateBindInterface
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.ActivityUserinfoBinding
import cn.i5.bb.birthday.dialog.DialogUtil
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.ui.user.view.AlterSexLocationPopup
import cn.i5.bb.birthday.ui.user.viewmodel.UserViewModel
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.getExternalFiles
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.view.GlideEngine
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Date
import org.joda.time.DateTime
import splitties.init.appCtx

class UserInfoActivity : BaseActivity<ActivityUserinfoBinding>() {
    private var showYesOrNoDialog: Dialog? = null
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityUserinfoBinding.inflate(layoutInflater)
    }

    /**
     * Edit handlers change this bean before sending the value; initView reassigns it from
     * UserInfo.getInstance().newUserInfo, so any reference held across a refresh still points at
     * the earlier bean.
     */
    var userInfo: UserBean = UserInfo.getInstance().newUserInfo

    /**
     * Left empty and does not call the base version, so this screen applies no navigation bar
     * colour change of its own.
     */
    override fun upNavigationBarColor() {
    }

    private val mViewModel: UserViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("个人信息")
        fitStatusBar()
        binding.tvExit.setOnClickListener {
            // The dialog is kept in a field so the confirm callback can dismiss it before the
            // logout request starts.
            showYesOrNoDialog = DialogUtil.showYesOrNoDialog(this,
                "退出后，本手机将不再接收提醒",
                {
                    showYesOrNoDialog?.dismiss()
                    showDialog()
                    val liveData = mViewModel.loginOut()
                    // On Success it clears the login using the "uid" from the response, posts to
                    // the "loginExit" LiveEventBus channel so other observers can react, and then
                    // finishes. Any other result only closes the progress dialog.
                    liveData.observe(this) {
                        closeDialog()
                        if (it is ApiResult.Success) {
                            UserInfo.getInstance().exitLogin(it.data.getString("uid"))
                            LiveEventBus.get<String>("loginExit").post("")
                            finish()
                        }
                    }
                },
                "退出",
                "取消")
        }
        // initView paints from the cached singleton right away, and dealData attaches the edit
        // listeners once.
        initView()
        dealData()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to this screen, including after the region screen or the
        // crop screen. Each call observes a new LiveData, and an Error with a non-null message is
        // toasted.
        val userInfoData = mViewModel.getUserInfo()
        userInfoData.observe(this) {
            if (it is ApiResult.Success) {
                initView()
            } else if (it is ApiResult.Error) {
                it.message?.also {
                    toastOnUi(it)
                }
            }
        }
    }

    /**
     * The cropped copy keeps the source file name but is written to the app's external files
     * directory. For example, ".../DCIM/a.jpg" gives the substring "/a.jpg" and the destination
     * externalFiles + "/a.jpg".
     */
    fun crop(path: String) {
        val sourceUrl = Uri.fromFile(File(path))
        val externalFiles = appCtx.getExternalFiles().absolutePath
        val substring = path.substring(path.lastIndexOf("/"))
        val destinationUri = Uri.fromFile(File(externalFiles + substring))
        // A 16:16 aspect ratio is square, and the output is capped at 512×512 pixels.
        UCrop.of(sourceUrl, destinationUri)
            .withAspectRatio(16f, 16f)
            .withMaxResultSize(512, 512)
            .start(this@UserInfoActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) { //处理剪切返回结果
            // toFile only accepts file-scheme URIs; the destination was built with Uri.fromFile,
            // so the crop output has that scheme.
            val resultUri = UCrop.getOutput(data!!)?.toFile()
            //转化为普通字符串
            LogUtils.e("resultUri", resultUri.toString())
            //上传图片
            showDialog()
            val liveData = mViewModel.upLoadAvatar(resultUri.toString())
            liveData.observe(this) {
                closeDialog()
                if (it is ApiResult.Success) {
                    val user = it.data
                    val headPicUrl = user.headPicUrl
                    // The returned headPicUrl is shown rounded with the icon_avator placeholder,
                    // and null becomes an empty string. initView uses icon_avator_color instead.
                    ImageGlideUtils.showRoundImage(this,
                        headPicUrl ?: "",
                        binding.ivAvator,
                        R.drawable.icon_avator)
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) { //处理剪切错误返回结果
            // This branch checks only the result code, not the request code, and falls back to a
            // fixed message when UCrop gives no error text.
            toastOnUi(UCrop.getError(data!!)?.message ?: "裁剪失败")
        }
    }

    private fun dealData(){
        binding.ivAvator.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).
                setImageEngine(GlideEngine.createGlideEngine()).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // setMaxSelectNum(1) limits the pick to one item, so only the first entry
                        // is read and its realPath is passed to crop.
                        val path = result[0]!!
                        crop(path.realPath)
                    }

                    override fun onCancel() {

                    }

                })
        }
        binding.userNickNameLayout.setOnClickListener {
            // The dialog is pre-filled with the nickname currently shown, and the lambda receives
            // the entered text.
            DialogUtil.showChangeSingleLineDialog(this, "设置昵称",binding.userNickName.text.toString(),"输入昵称") {
                userInfo.nickName = it
                showDialog()
                val liveData =
                    mViewModel.changeNickName(userInfo.nickName)
                liveData.observe(this) {
                    closeDialog()
                    if (it is ApiResult.Success) {
                        initView()
                    } else if (it is ApiResult.Error) {
                        toastOnUi(it.message)
                    }
                }
            }
        }
        binding.userSexLayout.setOnClickListener {
            // If the popup returned is already showing, it is dismissed before being shown again
            // at the sex row.
            var popup = AlterSexLocationPopup.getInstance(this, arrayOf("男", "女"))
            if (popup.isShowing) {
                popup.dismiss()
            }
            // The preselected label follows the sex code: 1 gives "男", 0 gives "女", and any other
            // value leaves it empty so no option is marked.
            var sex = ""
            if (userInfo.sex == 1) {
                sex = "男"
            } else if (userInfo.sex == 0) {
                sex = "女"
            }
            popup.showPopupWindow(binding.userSex, sex) {
                // A click on any other id, or a null view, leaves sex unchanged, but changeSex is
                // still sent with the current value.
                when (it?.id) {
                    R.id.tv_one -> {
                        userInfo.sex = 1
                    }
                    R.id.tv_two -> {
                        userInfo.sex = 0
                    }
                }
                showDialog()
                val liveData =
                    mViewModel.changeSex(userInfo.sex)
                liveData.observe(this) {
                    closeDialog()
                    if (it is ApiResult.Success) {
                        initView()
                    } else if (it is ApiResult.Error) {
                        toastOnUi(it.message)
                    }
                }
            }

        }
        binding.userBirthdayLayout.setOnClickListener {
            // The picker allows dates from 1940-02-08 up to now. It starts at the stored birthday
            // or CalendarUtil's default and opens in lunar mode when isLunar is 1.
            DialogDateBindInterface.getEndDateTimeDialog(
                this,
                DateTime(1940, 2, 8, 0, 0).millis,
                System.currentTimeMillis(),
                userInfo.birthday ?: CalendarUtil.getDefaultBornTime(),
                userInfo.isLunar == 1, object : OnLunarDateSetListener() {
                    override fun onDateSet(
                        date: Date,
                        isSelectLunar: Boolean,
                        isHideYear: Boolean,
                        isDoubleBirthday: Boolean
                    ) {
                        // isHideYear and isDoubleBirthday are ignored. Both values go to the
                        // server as strings, for example a lunar pick gives "1" and millis such as
                        // "946684800000".
                        userInfo.isLunar = if (isSelectLunar) 1 else 0
                        userInfo.birthday = date.time
                        showDialog()
                        val liveData = mViewModel.changeBirthday(userInfo.birthday.toString(),userInfo.isLunar.toString())
                        liveData.observe(this@UserInfoActivity) {
                            closeDialog()
                            if (it is ApiResult.Success) {
                                initView()
                            } else if (it is ApiResult.Error) {
                                toastOnUi(it.message)
                            }
                        }
                    }
                }).show()
        }
        binding.userLocationLayout.setOnClickListener {
            // The region screen is given the current area; this activity reads no result back, and
            // the onResume refresh repaints on return.
            RegionProvinceActivity.start(this,userInfo.area)
        }
    }

    fun initView() {
        userInfo = UserInfo.getInstance().newUserInfo
        // A null token leaves every field showing its previous text.
        if (userInfo.token != null) {
            ImageGlideUtils.showRoundImage(this,
                userInfo.headPicUrl,
                binding.ivAvator,
                R.drawable.icon_avator_color)
            binding.userNickName.text = "${userInfo.forceNickName ?: ""}"
            binding.userSex.text = userInfo.sexValue
            // A null or 0 birthday shows empty. Otherwise the "yyyy年M月d日" pattern renders 5 March
            // 1990 as 1990年3月5日, without zero padding.
            binding.userBirthday.text = if (userInfo.birthday != null && userInfo.birthday!! != 0L) {
                DateUtil.timeStampToString(userInfo.birthday!!, "yyyy年M月d日")
            } else {
                ""
            }
            binding.userLocation.text = userInfo.area ?: ""
        }
    }
}

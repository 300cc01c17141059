/*
 * Shows and edits the signed-in user's account security settings: the bound phone number, the
 * WeChat binding and account deregistration. Each row tap opens a one-item popup, then a confirm
 * or input dialog, and then a view-model call whose LiveData result is observed on this activity.
 * On success the screen updates its userInfo copy, saves it back through UserInfo where needed and
 * refreshes the labels; on error it toasts the message. WeChat binding runs in two steps: the
 * login call is handed the receiver, and the code that arrives by broadcast is then sent to the
 * server.
 */
package cn.i5.bb.birthday.ui.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.ActivityAccountSafeBinding
import cn.i5.bb.birthday.dialog.DialogUtil
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.ui.user.dialog.ChangePhoneDialog
import cn.i5.bb.birthday.ui.user.viewmodel.LoginViewModel
import cn.i5.bb.birthday.ui.user.viewmodel.UserViewModel
import cn.i5.bb.birthday.utils.ClickUtils
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.view.BaseLocationPopup

import com.jeremyliao.liveeventbus.LiveEventBus

class AccountSafeActivity : BaseActivity<ActivityAccountSafeBinding>() {

    /**
     * Copy read from UserInfo at creation; the WeChat bind and unbind paths change it in place and
     * save it back, so the labels and the stored user stay in step.
     */
    private var userInfo: UserBean? = null
    /**
     * Built on the first confirmed phone change and kept, so later changes reuse the same dialog
     * and its callback.
     */
    private var changePhoneDialog: ChangePhoneDialog? = null

    override val binding: ActivityAccountSafeBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAccountSafeBinding.inflate(
            layoutInflater
        )
    }

    private val mViewModel: UserViewModel by viewModels()
    private val mViewModelLogin: LoginViewModel by viewModels()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("帐户安全")
        this.fitStatusBar()
        userInfo = UserInfo.getInstance().userInfo
        binding.tvPhone.text = userInfo?.mobile
        setWeChatName()

        binding.rlPhoneLayout.setOnClickListener { v: View? ->

            val baseLocationPopup1 = BaseLocationPopup(
                this,
                arrayOf("更换手机号")
            )
            if (baseLocationPopup1.isShowing) baseLocationPopup1.dismiss()
            baseLocationPopup1.showPopupWindow(binding.tvPhone) { v1: View ->
                if (v1.id == R.id.tv_one) {
                    DialogUtil.showYesOrNoDialog(
                        this,
                        "更换手机号后，您在提醒中设置的“短信提醒” 也将发送到您的新手机号。",
                        {
                            // The dialog hands back one string joined by a comma, e.g. "a,b"
                            // splits into ["a","b"]; the first part is the new phone, the second
                            // goes along as the second argument. Input without a comma is ignored,
                            // and any parts after the second are dropped.
                            if (changePhoneDialog == null) changePhoneDialog =
                                ChangePhoneDialog(this, "更换手机号", "5", { phones: String ->
                                    if (phones.contains(",")) {
                                        val strings = phones.split(",")
                                        // Each submit observes a fresh LiveData from setUserPhone,
                                        // so only that request's result drives this observer.
                                        mViewModel.setUserPhone(strings[0], strings[1])
                                            .observe(this@AccountSafeActivity) {
                                                when (it) {
                                                    is ApiResult.Success -> {
                                                        // Only the label shows the new number here; the
                                                        // dialog is dismissed only on success, so the user
                                                        // can retry after an error toast.
                                                        binding.tvPhone.text = strings[0]
                                                        changePhoneDialog?.dismiss()
                                                    }

                                                    is ApiResult.Error -> {
                                                        toastOnUi(
                                                            this@AccountSafeActivity,
                                                            it.message
                                                        )
                                                    }
                                                }
                                            }
                                    }
                                })
                            changePhoneDialog?.show()
                        }
                    )
                }
            }
        }
        // The popup text is picked from the nickname when the row is tapped: an empty nickname
        // offers binding, otherwise unbinding.
        binding.rlWechatLayout.setOnClickListener(View.OnClickListener { v: View? ->
            val baseLocationPopup = BaseLocationPopup(
                this, arrayOf(
                    if (StringUtils.isEmpty(userInfo?.weixinNickName)) "绑定微信" else "解绑微信"
                )
            )
            if (baseLocationPopup.isShowing) baseLocationPopup.dismiss()
            baseLocationPopup.showPopupWindow(binding.tvWechat) { v1: View? ->
                if (StringUtils.isEmpty(userInfo?.weixinNickName)) {
                    // The busy dialog is shown only when wechatLogin returns true; onResume closes
                    // it again, and the receiver reopens it while the code is sent to the server.
                    if (InitializeThird.WeChat.wechatLogin(this, receiver)) {
                        showDialog()
                    }
                } else {
                    DialogUtil.showYesOrNoDialog(this, "确定要解绑微信吗？", {
                        showDialog()
                        // showDialog runs before the request, and the observer closes it first, so
                        // it is gone whichever result arrives.
                        mViewModel.unBindWechat().observe(this@AccountSafeActivity) {

                            closeDialog()
                            when (it) {
                                is ApiResult.Success -> {
                                    // Clearing the flag and the nickname makes setWeChatName fall
                                    // back to the bind prompt and makes the next tap offer binding
                                    // again.
                                    this.userInfo?.bindWeixin = false
                                    this.userInfo?.weixinNickName = ""
                                    UserInfo.getInstance().saveUserInfo(userInfo)
                                    setWeChatName()
                                }
                                is ApiResult.Error -> {
                                    toastOnUi(this@AccountSafeActivity, it.message)
                                }
                            }
                        }
                    })
                }
            }
        })
        ClickUtils.setClickItem(binding.tvUnregister) {
            DialogUtil.showUnRegisterDialog(this) {
                // Kept apart from changePhoneDialog so the phone-change flow never reuses this dialog
                val unregisterDialog =
                    ChangePhoneDialog(this, "验证手机号", "7", { t: String ->
                        if (t.contains(",")) {
                            val strings = t.split(",")
                            // Same comma-joined format as the phone dialog: the first part is the
                            // phone and the second the value sent with it.
                            mViewModel.unregister(strings[0], strings[1])
                                .observe(this@AccountSafeActivity) {
                                    when (it) {
                                        is ApiResult.Success -> {
                                            // The uid for exitLogin comes from the server
                                            // response, not from the cached user.
                                            UserInfo.getInstance().exitLogin(it.data.getString("uid"))
                                            // Posts an empty payload on the "loginExit" channel so
                                            // that subscribers elsewhere can react to the logout
                                            // before this screen finishes.
                                            LiveEventBus
                                                .get<String>("loginExit")
                                                .post("")

                                            finish()
                                        }
                                        is ApiResult.Error -> toastOnUi(
                                            this@AccountSafeActivity,
                                            it.message
                                        )
                                    }
                                }
                        }
                    })
                // Gives the dialog the phone number stored for the current user to check the input
                // against.
                unregisterDialog.validatePhone(UserInfo.getInstance().userInfo.mobile)
                unregisterDialog.show()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Any busy dialog still open is dismissed whenever the screen comes back to the
        // foreground.
        closeDialog()
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which happens when no login was started or the receiver already removed
        // itself.
        try {
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Not registered, or already unregistered after a code arrived.
        }
        super.onDestroy()
    }


    /**
     * An empty nickname shows the bind prompt; otherwise the nickname itself is shown.
     */
    fun setWeChatName() {
        binding.tvWechat.text =
            if (StringUtils.isEmpty(userInfo?.weixinNickName)) "点击绑定" else userInfo?.weixinNickName
    }

    override fun upNavigationBarColor() {

    }

    /**
     * Handles only the "wx_code_broadcast" action and reads its code from the "wx_code" extra.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "wx_code_broadcast") {
                // The receiver removes itself on the first matching broadcast, so each login
                // attempt sends at most one code to the server.
                unregisterReceiver(this)
                val code = intent.getStringExtra("wx_code")
                if (!StringUtils.isEmpty(code)) {
                    LogUtils.e("code=====", code.toString())
                    showDialog()
                    mViewModel.setBindWechat(code.toString()).observe(this@AccountSafeActivity) {
                        closeDialog()
                        when (it) {
                            is ApiResult.Success -> {
                                userInfo?.bindWeixin = true
                                // The nickname saved and shown comes from the bind response.
                                userInfo?.weixinNickName = it.data.weixinNickName
                                UserInfo.getInstance().saveUserInfo(userInfo)
                                setWeChatName()
                            }
                            is ApiResult.Error -> {
                                toastOnUi(this@AccountSafeActivity, it.message)
                            }
                        }
                    }
                }
            }
        }
    }

}

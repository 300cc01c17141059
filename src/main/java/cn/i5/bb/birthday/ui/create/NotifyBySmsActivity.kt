/*
 * Lets the user pick SMS and WeChat reminder channels for either a calendar entry or an
 * anniversary, starting the two switches from intent extras. refreshUi reloads the cached user
 * from the UserInfo singleton and enables each switch only when its channel is bound. It runs
 * again after binding WeChat, binding a phone, or fetching fresh user info in onResume. WeChat
 * binding starts an external login whose code comes back through the broadcast receiver and is
 * sent to the view model. finish posts the final switch states to an event bus channel chosen by
 * type.
 */
package cn.i5.bb.birthday.ui.create

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.i5.bb.birthday.MainAppApplication
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.ActivityNotifyBySmsBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.ui.user.dialog.ChangePhoneDialog
import cn.i5.bb.birthday.ui.user.viewmodel.UserViewModel
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import splitties.init.appCtx

class NotifyBySmsActivity : BaseActivity<ActivityNotifyBySmsBinding>() {

    override val binding: ActivityNotifyBySmsBinding by lazy { ActivityNotifyBySmsBinding.inflate(layoutInflater) }
    var userInfo: UserBean?=null
    /**
     * True only when phoneName is non-null and empty; a null user or null phoneName leaves it
     * false, which picks the "修改" label and the "更换手机号" dialog title.
     */
    private var empty = false
    var changePhoneDialog: ChangePhoneDialog ? = null


    private val mViewModel: UserViewModel by viewModels()
    /**
     * Any value other than 1 makes finish post to the anniversary channel instead of the calendar
     * one.
     */
    private var type = 1//1 日历 2 纪念日

    /**
     * Unregisters itself on the first matching broadcast so that only one code is handled;
     * onDestroy therefore has to tolerate a receiver that is no longer registered.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "wx_code_broadcast") {
                unregisterReceiver(this)
                val stringExtra = intent.getStringExtra("wx_code")
                if (!StringUtils.isEmpty(stringExtra)) {
                    // the WeChat auth code itself is not logged
                    LogUtils.e("code=====", "***")
                    showDialog()
                    // The bind result is observed with the activity as lifecycle owner, so the
                    // callback only runs while the screen is alive.
                    mViewModel.setBindWechat(code = stringExtra.toString()).observe(this@NotifyBySmsActivity) {
                        closeDialog()
                        when (it) {
                            is ApiResult.Success -> {
                                // The bound flag and nickname are copied into the cached user; it
                                // is saved before refreshUi, which reloads from UserInfo.
                                userInfo?.bindWeixin = true
                                userInfo?.weixinNickName = it.data.weixinNickName
                                UserInfo.getInstance().saveUserInfo(userInfo)
                                refreshUi()
                            }
                            is ApiResult.Error -> {
                                toastOnUi(it.message)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //透明状态栏、状态栏深色字符
        fitStatusBar()
        setTitle("短信/微信提醒")
        // Missing extras default to 0, so a switch starts on only when its extra is greater than
        // zero.
        val sms = intent.getIntExtra("sms", 0)
        val wechat = intent.getIntExtra("wechat", 0)
         type = intent.getIntExtra("type", 1)
        binding.tvDesc.text = "微信提醒由“生日贝贝”公众号推送。 \n如解绑微信号或取消关注生日贝贝公众号，微信提醒服务会自动停止。"
        binding.sbSms.isChecked = sms > 0
        binding.sbWechat.isChecked = wechat > 0

        binding.tvSettingPhone.setOnClickListener {
            setPhoneNumber()
        }

        // Turning SMS on is reverted when the cached user has no bound phone; with a null user the
        // check is false and nothing is reverted.
        binding.sbSms.setOnCheckedChangeListener { compoundButton, b ->
            AppUtils.vibrate()
            if(b){
                if(userInfo?.bindPhone==false){
                    binding.sbSms.isChecked = false
                }
            }
        }
        binding.sbWechat.setOnCheckedChangeListener { compoundButton, b ->
            AppUtils.vibrate()

            if(b){
                if(userInfo?.bindWeixin==false){
                    binding.sbWechat.isChecked = false
                }
            }
        }

        binding.tvBindWechat.setOnClickListener {
            // The progress dialog is shown only when the login call reports that it started; it is
            // closed either by the result observer or by onResume on returning to the app.
            if(InitializeThird.WeChat.wechatLogin(this,receiver!!)){
                showDialog()
            }
        }
        // refreshUi never sets isChecked, so the states taken from the intent above are kept and
        // only enabled state and alpha change.
        refreshUi()
    }


    fun refreshUi(){
        userInfo = UserInfo.getInstance().userInfo
        empty = userInfo?.phoneName?.isEmpty() == true

        // The bind-step hint is hidden only when WeChat is bound and wxFollowFlag is non-zero. A
        // null bindWeixin takes the else branch.
        if(userInfo?.bindWeixin == false){
            binding.tvBindWechat.text = "1、绑定微信号 >"
            binding.tvBindWechat.setTextColor(appCtx.getColor(R.color.color_ff5000))
            binding.llBindStep.visible()
        }else{
            if(userInfo?.wxFollowFlag==0){
                binding.llBindStep.visible()
            }else{
                binding.llBindStep.gone()
            }
            binding.tvBindWechat.text = "1、绑定微信号：已绑定"
            binding.tvBindWechat.setTextColor(appCtx.getColor(R.color.color_222222))
        }
        // The WeChat switch is usable only when WeChat is bound and wxFollowFlag is exactly 1. For
        // example, bound with flag 0 gives alpha 0.4 and disabled.
        if(userInfo?.bindWeixin == true){
            if(userInfo?.wxFollowFlag==1) {
                binding.sbWechat.alpha = 1f
                binding.sbWechat.isEnabled = true
            }else{
                binding.sbWechat.alpha = 0.4f
                binding.sbWechat.isEnabled = false
            }
        }else{
            binding.sbWechat.alpha = 0.4f
            binding.sbWechat.isEnabled = false
        }
        if(userInfo?.bindPhone == true){
            binding.sbSms.alpha = 1f
            binding.sbSms.isEnabled = true
        }else{
            binding.sbSms.alpha = 0.4f
            binding.sbSms.isEnabled = false
        }
        if (empty) {
            binding.tvPhone.text = "接收提醒的手机号：未设置"
            binding.tvSettingPhone.text = "设置 >"
        } else {
            // Reads phoneName from the singleton again rather than from the userInfo field.
            binding.tvPhone.text = "接收提醒的手机号：" + UserInfo.getInstance().userInfo.phoneName
            binding.tvSettingPhone.text = "修改 >"
        }
    }

    override fun onResume() {
        super.onResume()
        closeDialog()
        // refreshUi runs on every emission whatever the result, and reads whatever UserInfo
        // currently holds.
        mViewModel.getUserInfo().observe(this) {
            refreshUi()
        }
    }

    private fun setPhoneNumber() {
        // The dialog is built once and reused, so its title reflects empty only at its first
        // creation.
        if (changePhoneDialog == null) {
            changePhoneDialog = ChangePhoneDialog(this, if (empty) "设置手机号" else "更换手机号", "6") {
                // The dialog returns "phone,code". For example, "555,1234" binds phone 555 with
                // code 1234; input without a comma is ignored.
                if (it.contains(",")) {
                    val data = it.split(",")
                    mViewModel.setBindNotifyPhone(phone = data[0], code = data[1])
                        .observe(this@NotifyBySmsActivity) {
                            when (it) {
                                is ApiResult.Success -> {
                                    // On success the cached user is updated and saved before
                                    // refreshUi, which reloads from UserInfo.
                                    changePhoneDialog?.dismiss()
                                    userInfo?.bindPhone = true
                                    userInfo?.phoneName = data[0]
                                    UserInfo.getInstance().saveUserInfo(userInfo)
                                    refreshUi()
                                    toastOnUi("关联成功")
                                }
                                is ApiResult.Error->{
                                    toastOnUi(it.message)
                                }
                            }
                        }
                }
            }
        }
        changePhoneDialog?.show()
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is swallowed here.
        try {
            receiver?.let { unregisterReceiver(it) }
        } catch (e: IllegalArgumentException) {
            // Not registered, or already unregistered after a code arrived.
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        MobclickAgent.onEvent(MainAppApplication.ctx,"10057")

        if(type ==1){
            // The payload joins the two switch states, for example "true,false" when SMS is on and
            // WeChat is off.
            LiveEventBus.get<String>("notifyMethod").post(binding.sbSms.isChecked.toString()+","+binding.sbWechat.isChecked.toString())
        }else {
            LiveEventBus.get<String>("notifyMethodMemorial").post(binding.sbSms.isChecked.toString()+","+binding.sbWechat.isChecked.toString())
        }
    }
}

/*
 * Links a phone number to a WeChat code received in the launching intent. It reuses the login
 * layout with the agreement text and WeChat row hidden. The send-code button asks LoginViewModel
 * for an SMS code and, on success, starts a countdown on that button. The login button checks the
 * inputs, then submits the phone, SMS code and WeChat code, and closes the screen on success. A
 * single timer field is shared by startDownTimer and onDestroy, so starting a new countdown or
 * destroying the screen cancels the running one.
 */
package cn.i5.bb.birthday.ui.user

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.base.BaseWebActivity
import cn.i5.bb.birthday.databinding.ActivityLoginBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.ui.user.viewmodel.LoginViewModel
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.view.SendCodeTimer

class BindPhoneActivity : BaseActivity<ActivityLoginBinding>() {
    override val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLoginBinding.inflate(
            layoutInflater
        )
    }

    private val mViewModel: LoginViewModel by viewModels()

    private var mSendCodeTimer: SendCodeTimer? = null
    /**
     * Starts true while the agreement view is hidden, so the privacy check in the login handler
     * passes unless the agreement listener sets it to false.
     */
    private var isAgreePrivacy = true

    private var wxCode = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        // A missing extra becomes an empty string rather than null, and that value is still sent
        // by the login handler.
        wxCode = (intent.getStringExtra("wxCode")) ?: ""
        binding.tvLabel.text = "绑定手机号"
        binding.tvAgreePrivacy.gone()
        binding.llWechat.gone()
        val activity = this
        binding.tvAgreePrivacy.setAgreementClickListener { tag, content, isShow ->
            if (tag.contains("AgreementHintTag")) {
                isAgreePrivacy = isShow
            } else {
                if (content.contains("隐私政策")) {
                    BaseWebActivity.start(activity, RetrofitManager.USER_PRIVACY, "隐私政策")
                } else if (content.contains("用户协议")) {
                    BaseWebActivity.start(activity, RetrofitManager.USER_YHXY, "用户协议")
                }
            }
        }
        binding.tvSendCode.setOnClickListener {
            if (StringUtils.isEmpty(binding.etPhone.text.toString())) {
                toastOnUi("请输入手机号")
                return@setOnClickListener
            }
            showDialog()
            // Each tap starts a new request and observes its result; the loading dialog shown just
            // before is closed on both success and error.
            mViewModel.sendCode(binding.etPhone.text.toString(), "2").observe(this) {
                closeDialog()
                when (it) {
                    is ApiResult.Success -> {
                        // REMAININGTIME is 0, so 60000 differs from it and the countdown runs for
                        // 60 s rather than the 120 s default.
                        startDownTimer(binding.tvSendCode, 60000L)
                    }

                    is ApiResult.Error -> {
                        toastOnUi(it.message)
                    }
                }
            }
        }
        binding.btnLogin.setOnClickListener {
            if (StringUtils.isEmpty(binding.etPhone.text.toString())) {
                toastOnUi("请输入手机号")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(binding.etCode.text.toString())) {
                toastOnUi("请输入验证码")
                return@setOnClickListener
            }
            if (!isAgreePrivacy) {
                toastOnUi("请先同意隐私政策")
                return@setOnClickListener
            }
            showDialog()
            // The WeChat code from the intent goes as the third argument alongside the phone and
            // SMS code.
            mViewModel.bindWxPhone(binding.etPhone.text.toString(), binding.etCode.text.toString(), wxCode)
                .observe(this) {
                    closeDialog()
                    when (it) {
                        is ApiResult.Success -> {
                            toastOnUi("登录成功")
                            finish()
                        }

                        is ApiResult.Error -> {
                            toastOnUi(it.message)
                        }
                    }
                }
        }
    }

    /**
     * Nothing here changes this value, so it stays 0 and acts only as the value that selects the
     * default duration in startDownTimer.
     */
    private var REMAININGTIME = 0L

    private val millisInFuture = 120000L
    private val countDownInterval = 1000L

    fun startDownTimer(txt_view: TextView, mRemainingTime: Long) {
        if (mSendCodeTimer != null) {
            mSendCodeTimer?.cancel()
            mSendCodeTimer = null
        }
        // Example: startDownTimer(view, 60000) gives 60000 != 0, so the timer is
        // SendCodeTimer(60000, 1000); only a call with 0 falls back to millisInFuture, 120000.
        if (mRemainingTime != REMAININGTIME) {
            //表示有剩余时间没走完，直接开始剩余时间
            mSendCodeTimer = SendCodeTimer(mRemainingTime, countDownInterval)
        } else {
            mSendCodeTimer = SendCodeTimer(millisInFuture, countDownInterval)
        }
        mSendCodeTimer?.setView(txt_view)
        mSendCodeTimer?.start()
    }

    private fun destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer?.cancel()
            mSendCodeTimer = null
        }
    }

    /**
     * Cancelling the timer here stops it from running on after the screen is gone.
     */
    override fun onDestroy() {
        destoryTimer()
        super.onDestroy()
    }
}

/*
 * Runs a login screen that offers phone plus SMS code login and WeChat login, with an agreement
 * checkbox whose state is kept in isAgreePrivacy. Each network call shows a dialog, observes the
 * LiveData that LoginViewModel returns, closes the dialog, then finishes on ApiResult.Success or
 * toasts the error text. The WeChat path hands the receiver to wechatLogin, and onReceive passes
 * the received code to loginByWx. A send-code success starts a SendCodeTimer on the button, and
 * that timer is replaced on each new start and cancelled in onDestroy.
 */
package cn.i5.bb.birthday.ui.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.base.BaseWebActivity
import cn.i5.bb.birthday.databinding.ActivityLoginBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.ui.auth.AuthUtil
import cn.i5.bb.birthday.ui.user.viewmodel.LoginViewModel
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.setLightStatusBar
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.view.SendCodeTimer

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Stays 0 in this class, so startDownTimer treats a remainingTime of 0 as "use the default
     * length".
     */
    private var REMAININGTIME: Long = 0
    /**
     * SYNCHRONIZED makes the binding inflate only once, even on concurrent first access.
     */
    override val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLoginBinding.inflate(
            layoutInflater
        )
    }

    private val mViewModel: LoginViewModel by viewModels()

    /**
     * Starts false, so login and WeChat taps are refused until the checkbox callback reports true.
     */
    private var isAgreePrivacy = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK allows callers to pass a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initImmersionBar() {
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        setLightStatusBar(this, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        // When the flag contains the hint tag, the callback is a checkbox toggle. Otherwise it is
        // a link tap: the url text is matched against the two link labels to open the matching web
        // page, and any other text does nothing.
        binding.tvAgreePrivacy.setAgreementClickListener { flag, url, check ->
            if (flag.contains("AgreementHintTag")) {
                isAgreePrivacy = check
            } else {
                if (url.contains("隐私政策")) {
                    BaseWebActivity.start(this, RetrofitManager.USER_PRIVACY, "隐私政策")
                } else if (url.contains("用户协议")) {
                    BaseWebActivity.start(this, RetrofitManager.USER_YHXY, "用户协议")
                }
            }
        }
        binding.tvSendCode.setOnClickListener {
            if (StringUtils.isEmpty(binding.etPhone.text.toString())) {
                toastOnUi(this, "请输入手机号")
                return@setOnClickListener
            }
            showDialog()
            // Sending a code checks only that the phone field is non-empty, not the agreement.
            // Each tap adds a new observer tied to this activity's lifecycle.
            mViewModel.sendCode(binding.etPhone.text.toString(), "2").observe(this) {
                closeDialog()
                when (it) {
                    is ApiResult.Success -> {
                        // 60 * 1000 = 60000 is not equal to REMAININGTIME (0), so the countdown
                        // runs 60 s rather than the 120 s default.
                        startDownTimer(binding.tvSendCode, 60 * 1000)
                    }
                    is ApiResult.Error -> {
                        toastOnUi(this, it.message)
                    }
                }
            }

        }
        binding.btnLogin.setOnClickListener {
            if (StringUtils.isEmpty(binding.etPhone.text.toString())) {
                toastOnUi(this, "请输入手机号")
                return@setOnClickListener
            }
            if (!isAgreePrivacy) {
                toastOnUi(this, "请先同意隐私政策")
                return@setOnClickListener
            }

            showDialog()

            // The code field is not checked for emptiness, so a blank code reaches the server and
            // any rejection comes back as an Error toast.
            mViewModel.login(binding.etPhone.text.toString(), binding.etCode.text.toString())
                .observe(this) {
                    closeDialog()
                    when (it) {
                        is ApiResult.Success -> {
                            PostHttpUtils.umengStatical(
                                "10043"
                            )
                            toastOnUi(this, "登录成功")
                            finish()
                        }
                        is ApiResult.Error -> {
                            toastOnUi(this, it.message)
                        }
                    }
                }
        }

        binding.llWechat.setOnClickListener {
            if (!isAgreePrivacy) {
                toastOnUi(this, "请先同意隐私政策")
                return@setOnClickListener
            }
            // onReceive unregisters this receiver itself, and onDestroy tolerates the case where
            // it was never registered.
            InitializeThird.WeChat.wechatLogin(this, receiver)
        }
        AuthUtil.init(this, mViewModel)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //拦截处理广播事件
            when (intent.action) {
                "wx_code_broadcast" -> {
                    // Unregistering before handling means a repeated broadcast cannot start a
                    // second login. A null or empty code then ends the flow with no message.
                    unregisterReceiver(this)
                    val code = intent.getStringExtra("wx_code")
                    if (!StringUtils.isEmpty(code)) {
                        LogUtils.e("code=====", "$code")
                        showDialog()
                        mViewModel.loginByWx(1, code).observe(this@LoginActivity) {
                            closeDialog()
                            when (it) {
                                is ApiResult.Success -> {
                                    toastOnUi(this@LoginActivity, "登录成功")
                                    finish()
                                }
                                is ApiResult.Error -> {
                                    // Here an error message of "1" acts as a signal rather than
                                    // display text. The WeChat code is forwarded as the wxCode
                                    // extra, and this screen closes.
                                    if (it.message == "1") {
                                        // the WeChat account has no bound phone yet
                                        val bindContext: Context = this@LoginActivity
                                        val bindIntent = Intent(bindContext, BindPhoneActivity::class.java)
                                        bindIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        bindIntent.putExtra("wxCode", code)
                                        bindContext.startActivity(bindIntent)
                                        finish()
                                    }else{
                                        toastOnUi(this@LoginActivity, it.message)
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 2 * 60 * 1000 = 120000 ms, used only when remainingTime equals REMAININGTIME. For example,
     * passing 0 yields a two-minute countdown.
     */
    private val millisInFuture: Long = 2 * 60 * 1000
    /**
     * The timer ticks once per second.
     */
    private val countDownInterval: Long = 1000

    private var mSendCodeTimer: SendCodeTimer? = null


    /**
     * Any running timer is cancelled first, so two countdowns never update the same view.
     */
    fun startDownTimer(txt_view: TextView?, remainingTime: Long) {
        if (mSendCodeTimer != null) {
            mSendCodeTimer!!.cancel()
            mSendCodeTimer = null
        }
        mSendCodeTimer = if (remainingTime != REMAININGTIME) {
            SendCodeTimer(remainingTime, countDownInterval)
        } else {
            SendCodeTimer(millisInFuture, countDownInterval)
        }
        mSendCodeTimer!!.setView(txt_view)
        mSendCodeTimer!!.start()
    }

    private fun destroyTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer!!.cancel()
            mSendCodeTimer = null
        }
    }

    override fun onDestroy() {
        // Both receivers are tried separately, so a failure on the first does not skip the second.
        for (wechatReceiver in listOf(receiver, AuthUtil.getWechatReceiver())) {
            try {
                unregisterReceiver(wechatReceiver)
            } catch (e: IllegalArgumentException) {
                // Not registered, or already unregistered after a code arrived.
            }
        }
        super.onDestroy()
        // Cancelling the timer stops further ticks from touching this activity's view.
        destroyTimer()
    }
}

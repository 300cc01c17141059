/*
 * Drives one-key phone-number login and WeChat login for a LoginActivity through shared singleton
 * state. init stores the activity and LoginViewModel. It then runs sdkInit to create the token
 * listener and PhoneNumberAuthHelper, builds the page config from that helper, and calls
 * oneKeyLogin to show the auth page and request a token. Each step reads what the previous one
 * set, so the order matters. Token results and WeChat code broadcasts both end in a view-model
 * login whose LiveData is observed on the activity, which finishes on success.
 */
package cn.i5.bb.birthday.ui.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.i5.bb.birthday.constant.APIKeyConstant
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.user.BindPhoneActivity
import cn.i5.bb.birthday.ui.user.LoginActivity
import cn.i5.bb.birthday.ui.user.viewmodel.LoginViewModel
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.toastOnUi
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

object AuthUtil {
    /**
     * Built in init from the helper, and cleared when the stored activity is destroyed.
     */
    private var mUIConfig: FullPortConfig? = null

    /**
     * Created by sdkInit; oneKeyLogin, the receiver and the listener callbacks dereference it with
     * !!, so sdkInit has to run first.
     */
    internal var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mTokenResultListener: TokenResultListener? = null

    var mViewModel: LoginViewModel? = null
    /**
     * Cleared by the observer in init only when this same activity is destroyed; mViewModel is
     * kept.
     */
    var activity: LoginActivity? = null

    /**
     * Handles the broadcast carrying a WeChat login code. An empty code is ignored; otherwise
     * loginByWx runs, and its result decides between finishing, opening BindPhoneActivity or
     * toasting the error.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "wx_code_broadcast") {
                // Unregisters through the stored activity before any work, so a repeated broadcast
                // is not handled unless the receiver is registered again.
                activity?.unregisterReceiver(this)
                val loginCode = intent.getStringExtra("wx_code")
                if (!StringUtils.isEmpty(loginCode)) {
                    LogUtils.e("code=====", loginCode.toString())
                    activity?.showDialog()
                    mViewModel?.loginByWx(1, loginCode)?.observe(activity!!) { it ->
                        activity?.closeDialog()
                        when (it) {
                            is ApiResult.Success -> {
                                activity?.toastOnUi("登录成功")
                                activity?.closeDialog()
                                //关闭登录控件
                                mPhoneNumberAuthHelper!!.quitLoginPage()
                                activity?.finish()
                            }

                            is ApiResult.Error -> {
                                // An error whose message is exactly "1" opens BindPhoneActivity
                                // with the same WeChat code instead of showing a toast.
                                if (it.message == "1") {
                                    activity?.let { act ->
                                        val bindIntent = Intent(act, BindPhoneActivity::class.java)
                                        bindIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        bindIntent.putExtra("wxCode", loginCode)
                                        act.startActivity(bindIntent)
                                    }
                                    activity?.closeDialog()
                                    //关闭登录控件
                                    mPhoneNumberAuthHelper!!.quitLoginPage()
                                    activity?.finish()
                                } else {
                                    activity?.toastOnUi(it.message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getWechatReceiver(): BroadcastReceiver {
        return receiver
    }

    /**
     * 一键登录
     */
    private fun oneKeyLogin() {
        mUIConfig!!.configAuthPage()
        // The result arrives asynchronously at the mTokenResultListener set in sdkInit; 5000 is
        // the timeout handed to the SDK.
        mPhoneNumberAuthHelper!!.getLoginToken(activity!!, 5000)
    }

    /**
     * 初始化实例
     */
    fun init(act: LoginActivity?, viewModel: LoginViewModel) {
        activity = act
        act?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The identity check stops a destroyed older LoginActivity from clearing state
                // that a newer init call has already replaced.
                if (event == Lifecycle.Event.ON_DESTROY && activity === act) {
                    activity = null
                    mUIConfig = null
                }
            }
        })
        mViewModel = viewModel
        // Must follow the activity assignment above, since sdkInit passes activity to
        // PhoneNumberAuthHelper.getInstance.
        sdkInit(APIKeyConstant.AUTH_LOGIN)
        mUIConfig = FullPortConfig(this, mPhoneNumberAuthHelper)
        oneKeyLogin()
        activity?.showDialog()
    }

    //闪验数据
    fun sdkInit(secretInfo: String) {
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                activity?.closeDialog()
                mPhoneNumberAuthHelper!!.hideLoginLoading()
                try {
                    val retJson = TokenRet.fromJson(ret)
                    // Code "600001" is only logged as the auth page having been shown, and
                    // "600000" carries a token for fasterLogin. Any other code is handled as a
                    // failure that closes the page.
                    if ("600001" == retJson.code) {
                        Log.i("TAG", "唤起授权页成功：$ret")
                    } else if ("600000" == retJson.code) {
                        activity?.showDialog()
                        mViewModel?.fasterLogin(retJson.token)
                            ?.observe(activity!!) { it ->
                                when (it) {
                                    is ApiResult.Success -> {
                                        activity?.toastOnUi("登录成功")
                                        activity?.closeDialog()
                                        //关闭登录控件
                                        mPhoneNumberAuthHelper!!.quitLoginPage()
                                        activity?.finish()
                                        activity?.overridePendingTransition(0, 0)
                                    }

                                    is ApiResult.Error -> {
                                        activity?.closeDialog()
                                        activity?.toastOnUi(it.message)
                                    }
                                }
                            }
                    } else {
                        activity?.closeDialog()
                        mPhoneNumberAuthHelper!!.hideLoginLoading()
                        Log.e("onTokenFailed", "获取token失败：$ret")
                        mPhoneNumberAuthHelper!!.quitLoginPage()
                    }
                } catch (e: Exception) {
                    // A result string that cannot be parsed is handled like a token failure:
                    // loading hidden, page closed.
                    Log.e("onTokenSuccess", "获取token失败：$e")
                    activity?.closeDialog()
                    mPhoneNumberAuthHelper!!.hideLoginLoading()
                    Log.e("onTokenFailed", "获取token失败：$ret")
                    //关闭授权页
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                    e.printStackTrace()
                }

            }

            // Called by the SDK when no token can be obtained; hides the loading state and closes
            // the auth page.
            override fun onTokenFailed(ret: String) {
                activity?.closeDialog()
                mPhoneNumberAuthHelper!!.hideLoginLoading()
                Log.e("onTokenFailed", "获取token失败：$ret")
                mPhoneNumberAuthHelper!!.quitLoginPage()
            }
        }
        //获取认证一键登录客户端的 SDK 实例
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(activity, mTokenResultListener)
        //设置 log 日志
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true)
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
    }

}

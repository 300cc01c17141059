/*
 * Bottom-anchored dialog that collects a phone number and a verification code. Tapping the
 * get-code text checks the number, posts mobile and type as JSON through the API on an IO
 * coroutine, and on success starts a countdown on that text from the main thread. Confirm checks
 * both fields and passes them to the caller's listener, while cancel dismisses. validatePhone can
 * fill in and lock the phone field once init has run.
 */
package cn.i5.bb.birthday.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.dialog.DialogInterface
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.view.SendCodeTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class ChangePhoneDialog(
    private val context: Context,
    private val titleStr: String,
    private val type: String,
    listenerYes: DialogInterface.OnClickYesContentListener
): Dialog(context, R.style.Dialog_NoTitle_NoAnim) {
    /**
     * Used only when the requested duration equals REMAININGTIME in startDownTimer.
     */
    private val millisInFuture = 120000L
    private val countDownInterval = 1000L
    private var mSendCodeTimer: SendCodeTimer? = null
    /**
     * Compared with the requested duration in startDownTimer, and the shown code never assigns it,
     * so it stays 0.
     */
    private var REMAININGTIME: Long = 0
    private var etPhone: EditText? = null
    /**
     * Built on first access, so no API instance exists until a code is first requested.
     */
    val api: Api by lazy{ RetrofitManager.createApi(Api::class.java) }

    init {
        val view = View.inflate(context, R.layout.dialog_change_phone, null)
        view.findViewById<TextView>(R.id.tv_content)
            .setText(titleStr)
        val llSure = view.findViewById<LinearLayout>(R.id.ll_sure)
        val llCancel = view.findViewById<LinearLayout>(R.id.ll_cancel)
        val tvGetCode = view.findViewById<TextView>(R.id.tv_get_code)
        etPhone = view.findViewById(R.id.et_phone)
        val etCode = view.findViewById<EditText>(R.id.et_code)

        tvGetCode.setOnClickListener {
            if(StringUtils.isEmpty(etPhone?.text.toString())){
                context.toastOnUi("请输入手机号")
                return@setOnClickListener
            }
            // Only a minimum length is enforced: numbers of 11 or more characters pass.
            if(etPhone?.text.toString().length < 11){
                context.toastOnUi("手机号码无效")
                return@setOnClickListener
            }
            if(etPhone?.text.toString().length < 11){
                context.toastOnUi("手机号码无效")
                return@setOnClickListener
            }

            // The network call runs off the main thread, so the result branches below must switch
            // back before touching views.
            CoroutineScope(Dispatchers.IO).async {
                val requestJson = BuildJsonObjectUtil.getRequestJson()
                requestJson["mobile"] = etPhone?.text.toString()
                requestJson["type"] = type
                when(val result = request({ it }, {
                    val requestBody = requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                    api.sendPhoneCodeSet(requestBody)
                })){
                    is ApiResult.Success->{
                        // The countdown updates tvGetCode, so it has to start on the main thread.
                        withContext(Dispatchers.Main){
                            startDownTimer(tvGetCode, 60000)
                        }
                    }
                    is ApiResult.Error->{
                        context.toastOnUi(result.message)
                    }
                }
            }
        }

        llSure.setOnClickListener {
            if(StringUtils.isEmpty(etPhone?.text.toString())){
                context.toastOnUi("请输入手机号")
                return@setOnClickListener
            }
            if(etPhone?.text.toString().length < 11){
                context.toastOnUi("手机号码无效")
                return@setOnClickListener
            }
            if(StringUtils.isEmpty(etCode.text.toString())){
                context.toastOnUi("请输入验证码")
                return@setOnClickListener
            }
            // The listener gets phone and code joined by a comma, e.g. "13800000000,123456". The
            // dialog stays open, so closing it is up to the listener.
            listenerYes.onClickYes("${etPhone?.text},${etCode.text}")
        }

        llCancel.setOnClickListener {
            dismiss()
        }

        setContentView(view)
        setCanceledOnTouchOutside(false)
        // A Dialog has a window by this point, which the non-null assertion relies on.
        val window:Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0,0,0,0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // horizontalMargin is a fraction of screen width, e.g. 48 px for 16 dp on a 1080 px wide
        // screen gives about 0.044.
        lp.horizontalMargin = dpToPx(16f).toFloat() / context.resources.displayMetrics.widthPixels
        window.attributes = lp
    }

    /**
     * Any running timer is cancelled first, so only one countdown drives the view. A call with
     * 60000 while REMAININGTIME is 0 builds a 60000 ms timer ticking every 1000 ms.
     */
    private fun startDownTimer(txtView: TextView, remainingTime: Long) {
        if (mSendCodeTimer != null) {
            mSendCodeTimer?.cancel()
            mSendCodeTimer = null
        }
        mSendCodeTimer = if (remainingTime != REMAININGTIME) {
            SendCodeTimer(remainingTime, countDownInterval)
        } else {
            SendCodeTimer(millisInFuture, countDownInterval)
        }
        mSendCodeTimer?.setView(txtView) //传递要更改的View
        mSendCodeTimer?.start()
    }

    /**
     * Disables and dims the phone field so the given number cannot be edited. It needs init to
     * have run so that etPhone is set.
     */
    fun validatePhone(mobile:String){
        etPhone?.isEnabled = false
        etPhone?.setText(mobile)
        etPhone?.alpha = 0.7F
    }

}

/*
 * Sets up the Umeng and WeChat SDKs and sends WeChat login and share requests. init configures
 * Umeng and registers the app id with the shared WeChat api, while UM.init registers for push and
 * hands the device token on. The WeChat object holds a single IWXAPI, created lazily on first use,
 * and each of its public calls first checks that the WeChat app is installed, showing a toast and
 * stopping when it is not.
 */
package cn.i5.bb.birthday.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.DrawableRes
import cn.i5.bb.birthday.constant.APIKeyConstant
import cn.i5.bb.birthday.constant.PlatStatusConstants
import cn.i5.bb.birthday.umeng.UMReceiverNotify
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import splitties.init.appCtx
import java.io.ByteArrayOutputStream

/**
 * Starts the third-party SDKs once the user has agreed to the privacy terms.
 */
object InitializeThird {

    /**
     * Channel name passed to UMConfigure.init.
     */
    private const val UMENG_CHANNEL = "Umeng"

    /**
     * Umeng analytics and push, and the app's registration with WeChat.
     */
    fun init() {
        UMConfigure.init(
            appCtx, APIKeyConstant.U_M_APP_KEY, UMENG_CHANNEL,
            UMConfigure.DEVICE_TYPE_PHONE, APIKeyConstant.UMENG_MESSAGE_SECRET
        )
        // This is the first read of api in this path, so it also creates the IWXAPI.
        WeChat.api.registerApp(APIKeyConstant.WE_CHAT_APP_ID)
    }

    object UM {
        /**
         * Registers for pushes: UMReceiverNotify shows them, and the device token goes to the server.
         */
        fun init() {
            val pushAgent = PushAgent.getInstance(appCtx)
            pushAgent.setMessageHandler(UMReceiverNotify)
            pushAgent.register(object : IUmengRegisterCallback {
                override fun onSuccess(deviceToken: String) {
                    BuildJsonObjectUtil.refreshDeviceTokenByMember(deviceToken)
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    // A failed registration is only logged; nothing retries it here.
                    LogUtils.e("InitializeThird", "umeng push register failed: $errorCode $errorMessage")
                }
            })
        }
    }

    object WeChat {
        /**
         * Edge in pixels of the square thumbnail sent with a shared page.
         */
        private const val THUMB_SIZE = 120

        internal val api: IWXAPI by lazy {
            // The third argument, true, makes the SDK check the app's signature.
            WXAPIFactory.createWXAPI(appCtx, APIKeyConstant.WE_CHAT_APP_ID, true)
        }

        /**
         * Asks WeChat for a login code; the code comes back to receiver as the "wx_code_broadcast"
         * broadcast.
         *
         * @return whether the request went to WeChat
         */
        fun wechatLogin(activity: Activity, receiver: BroadcastReceiver): Boolean {
            if (!api.isWXAppInstalled) {
                activity.toastOnUi("您还未安装微信客户端")
                return false
            }
            // Cleared before each attempt so a value from an earlier login does not carry over.
            PlatStatusConstants.isWeChatSuccess = false
            val filter = IntentFilter("wx_code_broadcast")
            // From TIRAMISU the flagged form is used, and RECEIVER_NOT_EXPORTED accepts the
            // broadcast only from this app; the receiver stays registered on the activity until
            // the caller unregisters it, even when sendReq fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity.registerReceiver(receiver, filter)
            }
            val req = SendAuth.Req()
            // snsapi_userinfo asks for access to the user's profile, and the state value comes
            // back with the response.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_login"
            return api.sendReq(req)
        }

        /**
         * Shares a web page to a WeChat chat.
         */
        fun wechatShare(context: Context, title: String, desc: String, url: String, @DrawableRes iconRes: Int) {
            if (!api.isWXAppInstalled) {
                context.toastOnUi("您还未安装微信客户端")
                return
            }
            val message = WXMediaMessage(WXWebpageObject(url))
            message.title = title
            message.description = desc
            // When the resource cannot be decoded as a bitmap, the page is shared without a
            // thumbnail.
            BitmapFactory.decodeResource(context.resources, iconRes)?.let { icon ->
                val thumb = Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true)
                message.thumbData = ByteArrayOutputStream().use {
                    thumb.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.toByteArray()
                }
            }
            send(message, "webpage")
        }

        /**
         * Shares a text to a WeChat chat.
         */
        fun shareString(activity: Activity, content: String?) {
            if (!api.isWXAppInstalled) {
                activity.toastOnUi("您还未安装微信客户端")
                return
            }
            // The text is also set as the description.
            val message = WXMediaMessage(WXTextObject(content))
            message.description = content
            send(message, "text")
        }

        private fun send(message: WXMediaMessage, type: String) {
            val req = SendMessageToWX.Req()
            // The transaction is the type followed by the current milliseconds, which keeps it
            // distinct between calls made in different milliseconds.
            req.transaction = type + System.currentTimeMillis()
            req.message = message
            // WXSceneSession sends to a chat rather than to other scenes the SDK offers.
            req.scene = SendMessageToWX.Req.WXSceneSession
            // The result of sendReq is dropped, so the share calls give no sign of failure.
            api.sendReq(req)
        }
    }
}

/*
 * Sends log reports and analytics events, but only once the "is_agreed_privacy" preference is
 * true. reportLog adds three fields to the shared base request JSON and posts it on an IO
 * coroutine through the lazily created Retrofit Api. umengStatical passes an event id to
 * MobclickAgent.
 */
package cn.i5.bb.birthday.utils

import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.RequestBody.Companion.toRequestBody
import splitties.init.appCtx

object PostHttpUtils {
    const val INTERACTION = 1     //交互页面
    const val BROWSER = 0         //浏览页面

    val api by lazy { RetrofitManager.createApi(Api::class.java) }
    //上报日志
    fun reportLog(groupId: Int, typeName: String, logType: Int) {
        if (SPUtils.getInstance().getBoolean("is_agreed_privacy", false)) {
            // The Deferred is discarded, so this returns at once and the caller never sees the
            // result.
            CoroutineScope(Dispatchers.IO).async {
                val requestJson = BuildJsonObjectUtil.getRequestJson()
                requestJson.put("groupId", groupId)
                requestJson.put("typeName", typeName)
                requestJson.put("logType", logType)
                request({ it }, {
                    val body = requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                    api.reportLog(body)
                })
            }
        }
    }
    //记录自定义事件
    fun umengStatical(id: String) {
        if (SPUtils.getInstance().getBoolean("is_agreed_privacy", false)) {
            MobclickAgent.onEvent(appCtx, id)
        }
    }
}

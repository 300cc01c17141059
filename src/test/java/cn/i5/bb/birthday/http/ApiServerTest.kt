/*
 * Calls the app's Retrofit Api through its request and requestOriginal helpers inside runBlocking.
 * A birthday event is saved, and the list call must return it with the same id and introduce. A
 * status change returns the envelope's code, and deleting an id that was never saved comes back as
 * ApiResult.Error carrying the server's message. Each request body merges its fields with the
 * common request JSON from BuildJsonObjectUtil.
 */
package cn.i5.bb.birthday.http

import cn.i5.bb.birthday.AppHost
import cn.i5.bb.birthday.ui.create.data.DataParseKotlin
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The server stand-in through the app's own Api and request{}: what is saved is listed back; its error envelope reaches the app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ApiServerTest {
    @Test
    fun savedReminderIsListedBackAndUnknownDeleteIsAnError() {
        AppHost.agreed(0)
        val api = RetrofitManager.createApi(Api::class.java)
        // Builds the common request fields plus the given pairs, serialised as JSON with the
        // ApiCode.JSON media type.
        fun body(vararg fields: Pair<String, Any>) =
            BuildJsonObjectUtil.getRequestJson().apply { fields.forEach { put(it.first, it.second) } }.toJSONString().toRequestBody(ApiCode.JSON)
        runBlocking {
            val event = DataParseKotlin.createEventBean(null, 1).apply { introduce = "小满"; beginTime = "1990-05-21 00:00:00" }
            // The event is turned into a JSONObject so the common request fields can be merged in
            // before sending.
            val json = JSONObject.parseObject(JSONObject.toJSONString(event)).apply { putAll(BuildJsonObjectUtil.getRequestJson()) }
            // The converter { it } passes the data through unchanged; the success is cast to read
            // the new id.
            val saved = request({ it }) { api.saveBirthdayEvent(json.toJSONString().toRequestBody(ApiCode.JSON)) }
            val id = (saved as ApiResult.Success).data.id

            val listed = request({ it }) { api.remindListEventOfBirthday(body("type" to 1, "offset" to 0, "pageSize" to 20, "viewType" to 0)) }
            assertTrue((listed as ApiResult.Success).data.rows!!.any { it.id == id && it.introduce == "小满" })

            // requestOriginal hands the whole envelope to its converter
            val status = requestOriginal({ r: cn.i5.bb.birthday.base.BaseResult<*> -> r.code }) { api.changeStatus(body("eventId" to id, "status" to 1, "noticeTimeMode" to 0)) }
            assertEquals(ApiResult.Success(ApiCode.RESULT_OK), status)

            // id + 1000 names an event that was never saved, so the call is expected to map to an
            // Error carrying the message text.
            assertEquals(ApiResult.Error("提醒不存在"), request({ it }) { api.deleteEvent(body("eventId" to id + 1000)) })
        }
    }
}

/*
 * Wraps three server calls as LiveData: a visit count lookup, handling a message, and adding a
 * minute reminder. Each method returns a new MutableLiveData, runs its request inside the base
 * class's execute block, and posts the ApiResult to it, so callers must observe the instance they
 * got back. The two write calls fill the shared request JSON template before sending it.
 */
package cn.i5.bb.birthday.ui.message

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import com.alibaba.fastjson.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

class MessageViewModel(application: Application) : BaseViewModel(application) {

    /**
     *关于我访问数量
     */
    fun getVisitCount(type: Int) =
        MutableLiveData<ApiResult<JSONObject>>().apply {
            execute {
                val result = request({ it }, {
                    api.getVisitCount(type)
                })
                // postValue rather than setValue, so the result can be delivered from whatever
                // thread execute runs on.
                postValue(result)
            }
        }


    /**
     * 消息处理
     *
     */
    fun handle(logId: String, notificationId: String) =
        MutableLiveData<ApiResult<JSONObject>>().apply {
            execute {
                val builder = BuildJsonObjectUtil.getRequestJson()
                builder.put("logId", logId)
                builder.put("notificationId", notificationId)
                val result = request({ it }, {
                    // The template is serialized only after both keys are set, then sent with the
                    // JSON media type.
                    val body = builder.toJSONString().toRequestBody(ApiCode.JSON)
                    api.handle(body)
                })
                postValue(result)
            }
        }


    /**
     * 添加分钟提醒
     *
     */
    fun minuteNoticeAdd(id:Int?,amount: Int) =
        MutableLiveData<ApiResult<JSONObject>>().apply {
            execute {
                val builder = BuildJsonObjectUtil.getRequestJson()
                // The nullable id goes under the key logId, the same key handle uses.
                builder.put("logId", id)
                builder.put("amount", amount)
                val result = request({ it }, {
                    val body = builder.toJSONString().toRequestBody(ApiCode.JSON)
                    api.minuteNoticeAdd(body)
                })
                postValue(result)
            }
        }



}

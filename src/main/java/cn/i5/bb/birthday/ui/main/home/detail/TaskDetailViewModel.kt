/*
 * Sends three kinds of request about one event, selected by eventId: load its details, change its
 * status and notice mode, or delete it. Each method starts from the JSON object returned by
 * BuildJsonObjectUtil.getRequestJson and adds its own fields. It posts the API result to a new
 * MutableLiveData, which it returns at once. Each call creates a separate LiveData, so callers
 * must observe the value returned by that call.
 */
package cn.i5.bb.birthday.ui.main.home.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.BaseResult
import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.base.bean.DataBase
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.http.requestOriginal
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import okhttp3.RequestBody.Companion.toRequestBody

class TaskDetailViewModel(application: Application) : BaseViewModel(application) {
    fun getBirthdayAniversaryDetail(eventId: Int) =
        MutableLiveData<ApiResult<BirthdayAniveryDetailResult>>().apply {
            execute {
                val requestJson = BuildJsonObjectUtil.getRequestJson().apply {
                    put("eventId", eventId)
                }
                // The identity lambda passes the ApiResult through unchanged, so the LiveData type
                // matches the result type.
                request({ it }) {
                    api.getBirthdayAniversaryDetail(
                        requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                    )
                }.run { postValue(this) }
            }
        }

    fun birthdayStatus(status: Int, eventId: Int, noticeTimeMode: Int) =
        MutableLiveData<ApiResult<BaseResult<DataBase>>>().apply {
            execute {
                val requestJson = BuildJsonObjectUtil.getRequestJson().apply {
                    put("eventId", eventId)
                    put("status", status)
                    put("noticeTimeMode", noticeTimeMode)
                }
                // Uses requestOriginal here, so observers get the whole BaseResult<DataBase>
                // envelope rather than just its payload.
                requestOriginal({ it }) {
                    api.changeStatus(requestJson.toJSONString().toRequestBody(ApiCode.JSON))
                }.run { postValue(this) }
            }
        }

    fun deleteTask(eventId: Int) = MutableLiveData<ApiResult<DataBase>>().apply {
        execute {
            val requestJson = BuildJsonObjectUtil.getRequestJson().apply {
                put("eventId", eventId)
            }
            request({ it }) {
                api.deleteEvent(
                    requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                )
            }.run { postValue(this) }
        }
    }
}

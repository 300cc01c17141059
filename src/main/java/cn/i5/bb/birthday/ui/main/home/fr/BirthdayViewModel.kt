/*
 * Fetches event lists from the backend and hands each one to the caller through a new
 * MutableLiveData, posted from inside the background execute block. The date fetch sends one day
 * as both the start and end date. The paged fetch picks an endpoint by type. For the home timeline
 * (type 0), it marks the first row of each day and finds where today or upcoming events begin. It
 * saves that position in separationIndex and may insert a placeholder row there, and any
 * successful fetch also refreshes the app widget.
 */
package cn.i5.bb.birthday.ui.main.home.fr

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.widget.McAppWidgetManager

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.joda.time.DateTime

class BirthdayViewModel(application: Application) : BaseViewModel(application) {
    private val application: Application = application

    /**
     * Split position in the last home timeline list. It is reset to -1 on every successful fetch,
     * and only the type 0 path sets it to 0 or higher.
     */
    var separationIndex: Int = -1


    fun getBirthdayListByTime(time: Long): MutableLiveData<ApiResult<EventListBean>> {
        val data = MutableLiveData<ApiResult<EventListBean>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            // Shadows the parameter with a yyyy-MM-dd string; sending it as both date and endDate
            // limits the query to that single day.
            val time = DateUtil.timeStampToString(time, "yyyy-MM-dd")
            jsonObject.put("date", time)
            jsonObject.put("endDate", time)

            val result = request({ it }) {
                val requestBodyText = jsonObject.toJSONString()
                val requestBody: RequestBody = requestBodyText.toRequestBody(ApiCode.JSON)
                api.getNotificationsByTime(requestBody)
            }
            data.postValue(result)
        }
        return data
    }

    fun getBirthdayList(
        offset: Int,
        pageSize: Int,
        viewType: Int,
        type: Int
    ): MutableLiveData<ApiResult<EventListBean>> {
        val data = MutableLiveData<ApiResult<EventListBean>>()
        execute {
            var result: ApiResult<EventListBean>? = null
            // A non-zero type asks for paged birthday reminders. Zero asks for the home timeline,
            // filtered by the festival types saved in preferences, which default to "1,2,3".
            if (type != 0) {
                //生日
                val jsonObject = BuildJsonObjectUtil.getRequestJson()
                jsonObject.put("offset", offset)
                jsonObject.put("pageSize", pageSize)
                jsonObject.put("viewType", viewType)
                jsonObject.put("type", type)
                result = request({ it }) {
                    val requestBodyText = jsonObject.toJSONString()
                    val requestBody: RequestBody = requestBodyText.toRequestBody(ApiCode.JSON)
                    api.remindListEventOfBirthday(requestBody)
                }
            } else {
                //首页全部数据
                val jsonObject = BuildJsonObjectUtil.getRequestJson()
                jsonObject.put(
                    "festivalType",
                    SPUtils.getInstance().getString("festival_type", "1,2,3")
                )
                result = request({ it }) {
                    val requestBodyText = jsonObject.toJSONString()
                    val requestBody: RequestBody = requestBodyText.toRequestBody(ApiCode.JSON)
                    api.getTimelinesOfBirthday(requestBody)
                }
            }
            //插入一条额外数据进行UI展示
            if (result is ApiResult.Success) {
                McAppWidgetManager.INSTANCE.updateWidget()
                // The day tracker starts at 0, so a row opens a new day group whenever its day
                // differs from the previous one. For example, rows on Mon, Mon, Tue get isFirst
                // true, false, true.
                var timeStamp: Long = 0
                separationIndex = -1
                var isAfter = false
                if (type == 0) {
                    for ((index, bean) in result.data?.rows?.withIndex()!!) {
                        if (DateUtil.isSameDay(bean.noticeTime, timeStamp)) {
                            bean.isFirst = false
                        } else {
                            bean.isFirst = true
                            timeStamp = bean.noticeTime
                        }
                        // The first row falling on today becomes the split. Because
                        // separationIndex is then set, the future-row check below is skipped, and
                        // no placeholder is added.
                        if (DateUtil.isToday(bean.noticeTime) && separationIndex == -1) {
                            bean.isBegin = true
                            bean.isFirst = true
                            separationIndex = index
                        }
                        // With no row for today, the first future row marks the split, and isAfter
                        // asks for a placeholder before it.
                        if (DateTime(bean.noticeTime).isAfterNow && separationIndex == -1) {
                            separationIndex = index
                            isAfter = true
                        }
                    }
                    // If every row is past, or the list is empty, the split defaults to the top of
                    // the list.
                    if (separationIndex == -1) {
                        separationIndex = 0
                    }
                    // Inserts an id -1 marker at the split. For example, with past, past, future
                    // rows, the marker goes in at index 2 and pushes the future row to 3.
                    if (isAfter || result.data?.rows?.isEmpty()!!) {
                        val rowsBean = EventListBean.RowsBean()
                        rowsBean.id = -1
                        rowsBean.isFirst = true
                        rowsBean.isBegin = true
                        result.data?.rows?.add(separationIndex, rowsBean)
                    }
                    // Flags the row just before the split as the last past event; in that example
                    // this is index 1.
                    if (separationIndex > 0) {
                        result.data?.rows?.get(separationIndex - 1)?.isLastOfPastTime = true
                    }
                }
            }
            // Failures are posted unchanged, without any row annotation.
            data.postValue(result)
        }
        return data
    }
}

/*
 * Posts two JSON requests through the inherited api and hands each ApiResult to the caller in a
 * new LiveData. Each method returns its LiveData at once. The result is set later with postValue,
 * so observers get it on the main thread.
 */
package cn.i5.bb.birthday.ui.main.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.main.home.bean.KLBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import com.alibaba.fastjson.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each call makes its own LiveData, so an observer sees only the result of its own request.
     */
    fun creKey(type: String, ids: String): MutableLiveData<ApiResult<JSONObject>> {
        val data = MutableLiveData<ApiResult<JSONObject>>()
        execute {
            val requestJson = BuildJsonObjectUtil.getRequestJson()
            requestJson.put("type", type)
            requestJson.put("ids", ids)

            // The identity lambda passed to request leaves the response data as it is.
            val result = request({ it }) {
                api.creKey(
                    requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                )
            }
            data.postValue(result)

        }
        return data
    }

    /**
     * Sends kl in the request JSON and gets the reply typed as KLBean, not as a raw JSONObject.
     */
    fun queryKl(kl: String): MutableLiveData<ApiResult<KLBean>> {
        val data = MutableLiveData<ApiResult<KLBean>>()
        execute {
            val requestJson = BuildJsonObjectUtil.getRequestJson()
            requestJson.put("kl", kl)

            val result = request({ it }) {
                api.queryKl(
                    requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                )
            }
            data.postValue(result)

        }
        return data
    }
}

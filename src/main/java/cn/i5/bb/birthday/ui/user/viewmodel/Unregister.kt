/*
 * Builds a body from the base request JSON plus a fixed type and the SMS code, calls
 * unRegisterLogin, then branches on whether that call succeeded.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import com.alibaba.fastjson.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 注销账号，成功后获取退出登录结果
 */
internal suspend fun UserViewModel.unregister(
    code: String,
    mutableLiveData: MutableLiveData<ApiResult<JSONObject>>
) {
    val jsonObject = BuildJsonObjectUtil.getRequestJson()
    // type is fixed at 1 for every call.
    jsonObject["type"] = 1
    jsonObject["code"] = code
    val result = request(
        { it },
        {
            api.unRegisterLogin(jsonObject.toJSONString().toRequestBody(ApiCode.JSON))
        })
    // On success the unregister payload is dropped and the logout call's result is posted instead,
    // so observers only see the unregister response when it failed.
    if (result is ApiResult.Success) {
        mutableLiveData.postValue(getLoginOutResult())
    } else {
        mutableLiveData.postValue(result)
    }
}

/*
 * Sends the SMS code and the new mobile number to the server to set the user's phone, then posts
 * the outcome, success or error, to the caller's LiveData.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun UserViewModel.setUserPhone(
    code: String,
    phone: String,
    mutableLiveData: MutableLiveData<ApiResult<UserBean>>
) {
    val jsonObject = BuildJsonObjectUtil.getRequestJson()
    jsonObject["code"] = code
    jsonObject["mobile"] = phone
    // The first lambda is an identity mapping, so request's value is not reshaped here.
    val result = request(
        { it },
        {
            api.mobileBySmsSet(jsonObject.toJSONString().toRequestBody(ApiCode.JSON))
        })
    // postValue may be called from any thread, so this works whatever dispatcher runs the
    // coroutine.
    mutableLiveData.postValue(result)
}

/*
 * Asks the server to unbind the user's WeChat account and posts the result, success or error,
 * unchanged to the given LiveData.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.bean.DataBase
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun UserViewModel.unBindWechat(
    mutableLiveData: MutableLiveData<ApiResult<DataBase>>
) {
    val jsonObject = BuildJsonObjectUtil.getRequestJson()
    // openidType is fixed at 1, so every call sends the same type value.
    jsonObject["openidType"] = 1
    val result = request(
        { it },
        {
            api.unbindUserByOpenAndTypeSet(
                jsonObject.toJSONString().toRequestBody(ApiCode.JSON)
            )
        })
    // postValue may be called from any thread, which suits a suspend caller.
    mutableLiveData.postValue(result)
}

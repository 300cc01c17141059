/*
 * Calls api.establishInvite and posts the raw JSONObject response to the given LiveData.
 * LoginOutResult passes it through unchanged, and nothing is saved locally.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import com.alibaba.fastjson.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun UserViewModel.getEstablishInvite(mutableLiveData: MutableLiveData<ApiResult<JSONObject>>) = mutableLiveData.postValue(
    request(LoginOutResult) {
        // The body is exactly the JSON built by getRequestJson; the caller adds no fields.
        api.establishInvite(BuildJsonObjectUtil.getRequestJson().toJSONString().toRequestBody(ApiCode.JSON))
    }
)

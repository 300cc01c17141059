/*
 * Like changeUserInfo, but the caller supplies the JSON body, so only the fields it put in
 * requestJson are sent. The response is handled the same way: a successful user gets the stored
 * token, is saved, and is then posted to the LiveData.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.SPUtils
import com.alibaba.fastjson.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 根据类型修改用户信息
 */
internal suspend fun UserViewModel.changeUserInfoByType(
    mutableLiveData: MutableLiveData<ApiResult<UserBean>>,
    requestJson: JSONObject
) = mutableLiveData.postValue(
    request(UserInfoResult) { api.changeBaseInfoSet(requestJson.toJSONString().toRequestBody(ApiCode.JSON)) }
        .apply {
            // Only a Success is changed and saved. Any other result reaches observers untouched,
            // and the saved user stays as it was.
            if (this is ApiResult.Success) {
                // The stored token is copied over before saving, so the saved user keeps the
                // current one.
                data.token = SPUtils.getInstance().getString("token")
                UserInfo.getInstance().saveUserInfo(data)
            }
        }
)

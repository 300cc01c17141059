/*
 * Sends the whole user profile as JSON through api.changeBaseInfoSet and posts the ApiResult to
 * the caller's LiveData, so it can be observed from any thread. On success, the returned user gets
 * the locally stored token and is saved before observers are notified.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.SPUtils
import com.alibaba.fastjson.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 修改用户信息
 */
internal suspend fun UserViewModel.changeUserInfo(
    mutableLiveData: MutableLiveData<ApiResult<UserBean>>,
    userInfo: UserBean
) {
    BuildJsonObjectUtil.getRequestJson()
    mutableLiveData.postValue(
        request(UserInfoResult) {
            // fastjson serializes the userInfo bean's properties into the body, sent with the
            // ApiCode.JSON media type.
            api.changeBaseInfoSet(JSONObject.toJSONString(userInfo).toRequestBody(ApiCode.JSON))
        }
            .apply {
                // apply runs before postValue, so observers receive the bean with the token
                // already set. Failures are posted as they are.
                if (this is ApiResult.Success) {
                    // Replaces any token in the response with the one stored under "token", so
                    // saveUserInfo keeps the current one.
                    data.token = SPUtils.getInstance().getString("token")
                    UserInfo.getInstance().saveUserInfo(data)
                }
            }
    )
}

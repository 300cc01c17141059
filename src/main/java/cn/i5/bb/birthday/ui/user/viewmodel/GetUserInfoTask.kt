/*
 * Fetches the user profile, caches it when the call succeeds, and then posts the result to the
 * LiveData.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.SPUtils

class GetUserInfoTask(private val mutableLiveData: MutableLiveData<ApiResult<UserBean>>, private val viewModel: UserViewModel) {

    suspend fun run() {
        val json = BuildJsonObjectUtil.getRequestJson()
        val result = request(GetUserInfoResultIdentity, GetUserInfoRequest(viewModel, json))
        if (result is ApiResult.Success) {
            // Copies the token kept in SPUtils onto the bean before saving it, so the cached
            // profile carries that token.
            result.data.token = SPUtils.getInstance().getString("token")
            UserInfo.getInstance().saveUserInfo(result.data)
        }
        // Posted whatever the outcome, and only after caching, so observers can rely on the saved
        // profile.
        mutableLiveData.postValue(result)
    }
}

/*
 * Sends a new city to the server as a JSON body with an "area" field. On success it keeps the
 * saved token on the returned user and stores that user. It then posts the result to the caller's
 * LiveData, whether the call succeeded or not.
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
import okhttp3.RequestBody.Companion.toRequestBody

internal class ChangeCityJob(
    private val city: String,
    private val mutableLiveData: MutableLiveData<ApiResult<UserBean>>,
    private val model: UserViewModel
) {

    suspend operator fun invoke() {
        val requestJson = BuildJsonObjectUtil.getRequestJson()
        // Only "area" is added here; every other field comes from the base request JSON.
        requestJson["area"] = city
        val result = request(ChangeCityResult) {
            model.api.changeBaseInfoSet(
                requestJson.toJSONString().toRequestBody(
                    ApiCode.JSON
                )
            )
        }
        // The response carries no token, so keep the stored one before saving the user
        if (result is ApiResult.Success) {
            result.data.token = SPUtils.getInstance().getString("token")
            UserInfo.getInstance().saveUserInfo(result.data)
        }
        // postValue works from any thread. It runs after the save, so observers can read the
        // stored user.
        mutableLiveData.postValue(result)
    }
}

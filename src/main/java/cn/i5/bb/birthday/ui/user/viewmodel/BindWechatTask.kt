/*
 * Adds the code and an openidType of 1 to the shared base request JSON. It then sends this through
 * BindWechatRequest with an identity mapper and posts the resulting ApiResult to the LiveData.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil

class BindWechatTask(
        private val code: String,
        private val mutableLiveData: MutableLiveData<ApiResult<UserBean>>,
        private val viewModel: UserViewModel
) {

    suspend fun run() {
        val json = BuildJsonObjectUtil.getRequestJson()
        json["code"] = code
        json["openidType"] = 1
        mutableLiveData.postValue(request(BindWechatResultIdentity, BindWechatRequest(viewModel, json)))
    }
}

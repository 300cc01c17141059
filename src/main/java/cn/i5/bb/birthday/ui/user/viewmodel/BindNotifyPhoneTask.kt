/*
 * Copies the shared base request JSON, adds the verification code and mobile number, and runs
 * BindNotifyPhoneRequest through request with an identity mapper.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil

class BindNotifyPhoneTask(
        private val code: String,
        private val phone: String,
        private val mutableLiveData: MutableLiveData<ApiResult<UserBean>>,
        private val viewModel: UserViewModel
) {

    suspend fun run() {
        val json = BuildJsonObjectUtil.getRequestJson()
        json["code"] = code
        json["mobile"] = phone
        // postValue delivers the ApiResult to observers on the main thread, so run may execute in
        // a background coroutine.
        mutableLiveData.postValue(request(BindNotifyPhoneResultIdentity, BindNotifyPhoneRequest(viewModel, json)))
    }
}

/*
 * Runs the logout through viewModel.getLoginOutResult and posts its ApiResult with postValue,
 * which allows calls from a background coroutine.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.http.ApiResult

import com.alibaba.fastjson.JSONObject

class LoginOutTask(private val mutableLiveData: MutableLiveData<ApiResult<JSONObject>>, private val viewModel: UserViewModel) {

    suspend fun run() {
        mutableLiveData.postValue(viewModel.getLoginOutResult())
    }

}

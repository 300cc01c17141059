/*
 * Wraps the user-info call as a suspend function object that serializes the base request JSON,
 * adding no fields, into an ApiCode.JSON body for viewModel.api.getUserInfo.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import cn.i5.bb.birthday.base.BaseResult
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.ui.user.bean.UserBean

import com.alibaba.fastjson.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody

internal class GetUserInfoRequest(
        private val viewModel: UserViewModel,
        private val baseRequestJson: JSONObject
) : suspend () -> BaseResult<UserBean> {
    override suspend operator fun invoke(): BaseResult<UserBean> {
        return viewModel.api.getUserInfo(baseRequestJson.toJSONString().toRequestBody(ApiCode.JSON))
    }
}

/*
 * Wraps the WeChat-binding call as a suspend function object: invoking it serializes the prepared
 * JSON into an ApiCode.JSON request body and sends it to viewModel.api.openByCodeSet.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import cn.i5.bb.birthday.base.BaseResult
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.ui.user.bean.UserBean

import com.alibaba.fastjson.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody

internal class BindWechatRequest(
        private val viewModel: UserViewModel,
        private val baseRequestJson: JSONObject
) : suspend () -> BaseResult<UserBean> {
    override suspend operator fun invoke(): BaseResult<UserBean> {
        return viewModel.api.openByCodeSet(baseRequestJson.toJSONString().toRequestBody(ApiCode.JSON))
    }
}

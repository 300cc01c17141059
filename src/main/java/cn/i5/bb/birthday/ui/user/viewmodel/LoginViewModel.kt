/*
 * Handles login and account binding: it requests SMS codes, logs in by mobile code, one-click
 * token or WeChat code, and binds WeChat or a phone number. Each public method builds a base JSON
 * from BuildJsonObjectUtil.getRequestJson(), adds its fields and sends it as a JSON body inside
 * execute. It returns a new MutableLiveData at once and posts the result into it later. Successful
 * logins go through getUserInfo, which stores the token, fetches the profile, saves it and
 * broadcasts "loginSuccess"; if the profile fetch fails, it overwrites the stored token.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.LoginBean
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.SPUtils

import com.jeremyliao.liveeventbus.LiveEventBus

import com.alibaba.fastjson.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody

/**
 * <p>描述：登录ViewModel
 */

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 请求短信验证码
     * @param mobile 手机号
     * @param type 业务类型
     */
    fun sendCode(mobile: String, type: String): MutableLiveData<ApiResult<JSONObject>> {

        // Each call gets its own LiveData, so observers of an earlier call never see this result.
        // postValue works from any thread, so the thread execute runs on does not matter.
        val data =  MutableLiveData<ApiResult<JSONObject>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            jsonObject["mobile"] = mobile
            jsonObject["type"] = type
            // The first lambda `{ it }` is the identity, so the API result is posted without
            // change.
            val result =
                request({ it }, { api.sendPhoneCodeSet(jsonObject.toJSONString().toRequestBody(ApiCode.JSON)) })
            data.postValue(result)
        }
        return data
    }


    /**
     * 一键登录校验
     */
    fun fasterLogin(token: String): MutableLiveData<ApiResult<UserBean>> {

        var data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            jsonObject.put("accessToken", token)
            //获取token
            val result =
                request({ it }, { api.fasterLogin(jsonObject.toJSONString().toRequestBody(ApiCode.JSON)) })
            // Only Success and Error are handled. Any other ApiResult variant posts nothing, and
            // the observer gets no value.
            if (result is ApiResult.Success) {
                // The observer never sees the LoginBean. It receives getUserInfo's result, which
                // is an Error if the profile request fails even though login succeeded.
                data.postValue(getUserInfo(result))
            } else if (result is ApiResult.Error) {
                data.postValue(result)
            }
        }
        return data
    }


    /**
     * 登录
     * @param mobile 手机号
     * @param code  验证码
     */
    fun login(mobile: String, code: String): MutableLiveData<ApiResult<UserBean>> {
        val data =  MutableLiveData<ApiResult<UserBean>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            jsonObject["mobile"] = mobile
            jsonObject["code"] = code
            //获取token
            val result =
                request({ it }, { api.loginByMobileSet(jsonObject.toJSONString().toRequestBody(ApiCode.JSON)) })
            if (result is ApiResult.Success) {
                data.postValue(getUserInfo(result))
            } else if (result is ApiResult.Error) {
                data.postValue(result)
            }
        }
        return data
    }


    /**
     * 微信授权绑定 手机号
     * @param mobile 手机号
     * @param verificationCode  验证码
     * @param wxCode 已获取 微信的 code
     */
    fun bindWxPhone(mobile: String, verificationCode: String, wxCode: String): MutableLiveData<ApiResult<UserBean>> {

        val data =  MutableLiveData<ApiResult<UserBean>>()

        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            jsonObject["mobile"] = mobile
            jsonObject["verificationCode"] = verificationCode
            jsonObject["code"] = wxCode
            //获取token
            val result =
                request({ it }, { api.bindWxPhone(jsonObject.toJSONString().toRequestBody(ApiCode.JSON)) })
            if (result is ApiResult.Success) {
                data.postValue(getUserInfo(result))
            } else if (result is ApiResult.Error) {
                data.postValue(result)
            }
        }

        return data
    }


    /**
     * 绑定微信
     */
    fun setBindWechat(code: String): MutableLiveData<ApiResult<UserBean>> {
        // Unlike the login methods, this posts the raw result and skips getUserInfo, so no token
        // or user info is saved here.
        val data =  MutableLiveData<ApiResult<UserBean>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            jsonObject["code"] = code
            // This is an Int, so the serialized JSON holds a number rather than the string "1".
            jsonObject["openidType"] = 1 //Integer类型
            val result = request(
                { it },
                { api.openByCodeSet(jsonObject.toJSONString().toRequestBody(ApiCode.JSON)) })
            data.postValue(result)
        }
        return data
    }


    /**
     * 得到用户信息
     */
    private suspend fun getUserInfo(result: ApiResult.Success<LoginBean>): ApiResult<UserBean> {
            SPUtils.getInstance().put("token", result.data.token)
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            //得到用户信息
            val resultUserBean =
                request(
                    { it },
                    { api.getUserInfo(jsonObject.toJSONString().toRequestBody(ApiCode.JSON)) })
            if (resultUserBean is ApiResult.Success) {
                // The login token is copied into the UserBean, so the saved user info keeps the
                // token that login returned.
                resultUserBean.data.token = result.data.token
                UserInfo.getInstance().saveUserInfo(resultUserBean.data)
                // The payload is an empty string. Listeners react to the "loginSuccess" event
                // itself.
                LiveEventBus.get<String>("loginSuccess").post("")
            } else {
                SPUtils.getInstance().put("token", "")
            }
        return resultUserBean
    }


    /**
     * 微信登录
     * @param openidType openid类型
     * @param code  微信code
     */
    fun loginByWx(openidType: Int, code: String?): MutableLiveData<ApiResult<UserBean>> {
        val loginData = MutableLiveData<ApiResult<UserBean>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            jsonObject["openidType"] = openidType
            // The code may be null. By default fastjson leaves null values out when serializing,
            // so a null code drops the key from the body.
            jsonObject["code"] = code
            //获取token
            val result =
                request({ it }, { api.loginByCode(jsonObject.toJSONString().toRequestBody(ApiCode.JSON)) })
            if (result is ApiResult.Success) {
                // A Success without a token is turned into Error("1"). This keeps getUserInfo from
                // writing a null token and from fetching a profile without one.
                if (result.data.token == null) {
                    loginData.postValue(ApiResult.Error("1"))
                } else {
                    loginData.postValue(getUserInfo(result))
                }
            } else if (result is ApiResult.Error) {
                loginData.postValue(result)
            }
        }
        return loginData
    }

}

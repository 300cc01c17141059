/*
 * Provides the user-profile operations for the UI: avatar, user info, city, birthday, sex,
 * nickname, phone, WeChat binding, logout and unregister. Each public method creates a new
 * MutableLiveData, hands the work to execute from BaseViewModel, and returns the LiveData at once,
 * so callers must observe it for the ApiResult. The ApiResult arrives later through postValue.
 * Request bodies start from BuildJsonObjectUtil.getRequestJson(), get the fields for the
 * operation, and are sent as a JSON body through api. Several operations are delegated to task or
 * job objects that receive this view model.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.base.bean.DataBase
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.SPUtils

import com.alibaba.fastjson.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody

class UserViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 上传头像
     */
    fun upLoadAvatar(file: String): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        // The two-argument upLoadAvatar is a different overload that takes the LiveData; this is
        // not a recursive call to this method.
        execute {
            upLoadAvatar(file, data)
        }
        return data
    }

    /**
     * Returns the ApiResult directly instead of posting it, so it must be called from a coroutine.
     * Unlike changeCity, it does not touch the stored token or UserInfo.
     */
    internal suspend fun changeHeadPicture(url: String): ApiResult<UserBean> {
        val baseRequestJson = BuildJsonObjectUtil.getRequestJson()
        baseRequestJson["headPicUrl"] = url
        val result = request({ it }) {
            val jsonString = baseRequestJson.toJSONString()
            api.changeHeadIconSet2(jsonString.toRequestBody(ApiCode.JSON))
        }
        return result
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            //网络请求
            GetUserInfoTask(data, this@UserViewModel).run()
        }
        return data
    }

    /**
     * Follows the same pattern as the other methods, but the result is a raw JSONObject rather
     * than a UserBean.
     */
    fun getEstablishInvite(): MutableLiveData<ApiResult<JSONObject>> {
        val data = MutableLiveData<ApiResult<JSONObject>>()
        execute {
            //网络请求
            getEstablishInvite(data)
        }
        return data
    }


    /**
     * 更新用户信息
     */
    fun changeUserInfo(userInfo: UserBean): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            //网络请求
            changeUserInfo(data, userInfo)
        }
        return data
    }

    /**
     * 更改地址
     */
    fun changeCity(city: String): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            jsonObject["city"] = city
            // The identity mapper { it } passes the response through to request unchanged. Both
            // changeCity and changeBirthday call the same changeBaseInfoSet endpoint and differ
            // only in the fields they send.
            val result = request({ it }) {
                val jsonString = jsonObject.toJSONString()
                api.changeBaseInfoSet(jsonString.toRequestBody(ApiCode.JSON))
            }
            // Only a Success result updates shared state. The token stored under the "token" key
            // is copied onto the returned UserBean before saveUserInfo, so the saved record
            // carries the local token whatever the response held. A failure result is still
            // posted, but the stored user is left untouched.
            if (result is ApiResult.Success) {
                //改变用户信息
                result.data.token = SPUtils.getInstance().getString("token")
                UserInfo.getInstance().saveUserInfo(result.data)
            }
            data.postValue(result)
        }
        return data
    }

    /**
     * 更改生日
     */
    fun changeBirthday(birthday: String, isLunar: String): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            val jsonObject = BuildJsonObjectUtil.getRequestJson()
            // birthday and isLunar are both sent as strings exactly as given. No parsing or
            // validation happens here.
            jsonObject["birthday"] = birthday
            jsonObject["isLunar"] = isLunar
            val result = request({ it }) {
                val jsonString = jsonObject.toJSONString()
                api.changeBaseInfoSet(jsonString.toRequestBody(ApiCode.JSON))
            }
            if (result is ApiResult.Success) {
                //改变用户信息
                result.data.token = SPUtils.getInstance().getString("token")
                UserInfo.getInstance().saveUserInfo(result.data)
            }
            data.postValue(result)
        }
        return data
    }

    /**
     * 修改性别
     */
    fun changeSex(sex: Int): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            //网络请求
            ChangeSexJob(sex, data, this@UserViewModel)()
        }
        return data
    }

    /**
     * 修改昵称
     */
    fun changeNickName(nickName: String): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            //网络请求
            ChangeNickNameJob(nickName, data, this@UserViewModel)()
        }
        return data
    }

    /**
     * 设置手机号
     */
    fun setUserPhone(phone: String, code: String): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            //网络请求
            setUserPhone(code, phone, data)
        }
        return data
    }

    /**
     * 更改提醒手机号
     */
    fun setBindNotifyPhone(phone: String, code: String): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            //网络请求
            BindNotifyPhoneTask(code, phone, data, this@UserViewModel).run()
        }
        return data
    }

    /**
     * 绑定微信
     */
    fun setBindWechat(code: String): MutableLiveData<ApiResult<UserBean>> {
        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            //网络请求
            BindWechatTask(code, data, this@UserViewModel).run()
        }
        return data
    }

    /**
     * 解绑微信
     */
    fun unBindWechat(): MutableLiveData<ApiResult<DataBase>> {
        val data = MutableLiveData<ApiResult<DataBase>>()
        execute {
            //网络请求
            unBindWechat(data)
        }
        return data
    }


    /**
     * 注销
     */
    fun loginOut(): MutableLiveData<ApiResult<JSONObject>> {
        val data = MutableLiveData<ApiResult<JSONObject>>()
        execute {
            //网络请求
            return@execute data.postValue(getLoginOutResult())
        }
        return data
    }


    /**
     * 注销
     */
    internal suspend fun getLoginOutResult(): ApiResult<JSONObject> {
        val baseRequestJson = BuildJsonObjectUtil.getRequestJson()
        baseRequestJson["openidType"] = 1
        return request({ it }) {
            val jsonString = baseRequestJson.toJSONString()
            api.loginOutSet(jsonString.toRequestBody(ApiCode.JSON))
        }
    }

    /**
     * 注销
     */
    fun unregister(phone: String, code: String): MutableLiveData<ApiResult<JSONObject>> {
        val data = MutableLiveData<ApiResult<JSONObject>>()
        // Only code is passed on to the helper.
        execute {
            //网络请求
            unregister(code, data)
        }
        return data
    }

    /**
     * 更改用户信息
     */
    fun changeUserInfoByType(
        nickName: String,
        sex: Int,
        birthday: Long
    ): MutableLiveData<ApiResult<UserBean>> {
        // The JSON is built on the calling thread before execute runs, and the block captures it.
        // birthday is sent as a Long here, unlike the String used in changeBirthday, and baziType
        // is always 1.
        val jsonObjBaseInfo = BuildJsonObjectUtil.getRequestJson()
        jsonObjBaseInfo["nickName"] = nickName
        jsonObjBaseInfo["sex"] = sex
        jsonObjBaseInfo["birthday"] = birthday
        jsonObjBaseInfo["baziType"] = 1

        val data = MutableLiveData<ApiResult<UserBean>>()
        execute {
            changeUserInfoByType(data, jsonObjBaseInfo)
        }
        return data
    }
}

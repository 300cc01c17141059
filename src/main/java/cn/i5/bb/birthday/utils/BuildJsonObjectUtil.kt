/*
 * Builds the JSON bodies sent to the server from device details and values kept in SPUtils, and
 * keeps a uid and deviceToken registered. getRequestJson adds uid, token and deviceToken to the
 * base data; if uid is missing it starts registerUid, and if only deviceToken is missing it calls
 * refreshDeviceTokenByMember with an empty token. registerUid posts the device data on an IO
 * coroutine and hands the returned uid to setUid, which stores it, clears the stored deviceToken
 * and posts task_list_refresh. Two flags stop a second registration or token refresh from starting
 * while one is pending.
 */
package cn.i5.bb.birthday.utils

import android.os.Build
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.RequestBody.Companion.toRequestBody
import splitties.init.appCtx

/**
 * 构建json
 */
object BuildJsonObjectUtil {

    /**
     * Set when registerUid starts a request and cleared only in its failure branch, so a later
     * call can retry after a failure.
     */
    private var isGetting = false
    /**
     * True while a token refresh request runs and reset when it ends, whether it succeeded or
     * failed.
     */
    private var isRefreshDeviceToken = false

    fun getRequestJson(): JSONObject {
        val baseRequestJson = getBaseData()
        val uid = SPUtils.getInstance().getString("uid")
        val deviceToken = SPUtils.getInstance().getString("deviceToken")
        baseRequestJson["uid"] = uid
        baseRequestJson["token"] = SPUtils.getInstance().getString("token")
        baseRequestJson["deviceToken"] = deviceToken
        //检查是否获取了uid
        when {
            // Only one branch runs, so the deviceToken check is reached only when a uid is already
            // stored.
            StringUtils.isEmpty(uid) -> registerUid()
            StringUtils.isEmpty(deviceToken) -> refreshDeviceTokenByMember("")
        }
        // The body holds the values read before any background request, so an empty uid stays
        // empty here.
        return baseRequestJson
    }

    /**
     * Same fields as getRequestJson without deviceToken, and it never starts registration or a
     * refresh.
     */
    fun getRequestHeadJson(): JSONObject {
        val baseRequestJson = getBaseData()
        val uid = SPUtils.getInstance().getString("uid")
        baseRequestJson["uid"] = uid
        baseRequestJson["token"] = SPUtils.getInstance().getString("token")
        return baseRequestJson
    }

    /**
     * 获取基础的数据
     */
    private fun getBaseData(): JSONObject {
        val json = JSONObject()
        json["platformType"] = 1
        json["token"] = SPUtils.getInstance().getString("token")
        json["idfa"] = AppUtils.getUniqueString()
        json["system"] = 1
        json["osversion"] =
            Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE    //os版本
        json["version"] =
            appCtx.packageManager.getPackageInfo(appCtx.packageName, 0).versionName
        return json
    }

    /**
     * Created once for the object, while refreshDeviceTokenByMember builds its own instance.
     */
    val api: Api = RetrofitManager.createApi(Api::class.java)

    ////////////////////////////////////////////////////////////
    ///////////////////////////uid
    /////////////////////////////////////////////////////////////
    @Synchronized
    fun registerUid() {
        // The check and the set sit inside the synchronized method, so two threads cannot both
        // start a registration.
        if (isGetting) return
        isGetting = true
        CoroutineScope(Dispatchers.IO).async {
            val resultData = getRegisterResult()
            if (resultData is ApiResult.Success) {
                val uid = resultData.data.getString("uid")
                setUid(uid)
            } else {
                // Clearing the flag lets the next getRequestJson call try to register again.
                isGetting = false
                // An empty uid skips storage, and setUid only posts the refresh event.
                setUid("")
                LogUtils.e("APPUtils", "uid 获取失败")
            }
        }
    }

    /**
     * The body is the base device data only, and the identity lambda passes the response through
     * unchanged.
     */
    suspend fun getRegisterResult() : ApiResult<JSONObject>{
        return request ({it} ) {
            val baseRequestJson = getBaseData()
            val data = baseRequestJson.toJSONString()
            val body = data.toRequestBody(ApiCode.JSON)
            api.registerDevice(body)
        }
    }



    fun setUid(uid: String) {
        if (!StringUtils.isEmpty(uid)) {
            SPUtils.getInstance().put("uid", uid)
            // Clearing it makes getRequestJson treat deviceToken as missing until a refresh stores
            // a new one.
            SPUtils.getInstance().put("deviceToken", "")
            refreshDeviceTokenByMember("")
        }
        // Posted after both a successful and a failed registration.
        LiveEventBus.get<String>("task_list_refresh").post("")
    }



    ////////////////////////////////////////////////////////////
    ///////////////////////////uid
    /////////////////////////////////////////////////////////////
    @Synchronized
    fun refreshDeviceTokenByMember(deviceToken: String) {
        val uid = SPUtils.getInstance().getString("uid")
        if (StringUtils.isEmpty(uid)) {
            registerUid()
            return
        }
        // An empty argument sends no request and calls InitializeThird.UM.init() instead.
        if (StringUtils.isEmpty(deviceToken)) {
            InitializeThird.UM.init()
            return
        }
        if (isRefreshDeviceToken) return
        isRefreshDeviceToken = true
        CoroutineScope(Dispatchers.IO).async {
            val baseRequestJson = getBaseData()
            baseRequestJson["deviceToken"] = deviceToken
            baseRequestJson["uid"] = uid
            val api = RetrofitManager.createApi(Api::class.java)
            val resultData = request ({it} ) {
                val data = baseRequestJson.toJSONString()
                LogUtils.d("刷新deviceToken ======", data)
                val body = data.toRequestBody(ApiCode.JSON)
                api.refreshDeviceTokenByMember(body)
            }
            if (resultData is ApiResult.Success) {
                // The token is stored only on success, so a failed refresh leaves the old stored
                // value.
                SPUtils.getInstance().put("deviceToken", deviceToken)
            } else {
                LogUtils.e("APPUtils", "uid 获取失败")
            }
            isRefreshDeviceToken = false
        }
    }
}

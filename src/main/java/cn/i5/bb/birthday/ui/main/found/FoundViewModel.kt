package cn.i5.bb.birthday.ui.main.found

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.fortune.bean.MatchDetailBean
import cn.i5.bb.birthday.ui.fortune.bean.MatchHistoryBean
import cn.i5.bb.birthday.ui.main.found.bean.FortunTellResulBean
import cn.i5.bb.birthday.ui.main.found.bean.FortuneTellingBean
import cn.i5.bb.birthday.ui.main.found.bean.HistoryDayBean
import cn.i5.bb.birthday.ui.main.home.bean.HoroscopeBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil

import com.alibaba.fastjson.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each public method builds a request, runs it inside execute, and returns a new MutableLiveData
 * that later receives the ApiResult through postValue. Every call yields its own LiveData, so
 * observers must attach to the one that call returned.
 */
class FoundViewModel(application: Application) : BaseViewModel(application) {
    /**获取星座列表*/
    fun getConstellationList(constellationName: String): MutableLiveData<ApiResult<List<HoroscopeBean>>> {
        // Created before execute starts, so the caller gets it at once and the value only arrives
        // when the request finishes.
        val data = MutableLiveData<ApiResult<List<HoroscopeBean>>>()
        execute {
            val requestJson = BuildJsonObjectUtil.getRequestJson()
            // The name is added to the base JSON from BuildJsonObjectUtil, while the other methods
            // start from an empty JSONObject.
            requestJson["constellationName"] = constellationName
            val result = request({ it }, {
                api.getConstellationList(
                        requestJson.toJSONString()
                                .toRequestBody(ApiCode.JSON)
                )
            })
            // postValue can be called from any thread and LiveData delivers the value on the main
            // thread, so it works from inside the execute block.
            data.postValue(result)
        }
        return data
    }

    //获取历史上的今天
    fun getHistoryDay(month: Int, day: Int, page: Int): MutableLiveData<ApiResult<HistoryDayBean>> {
        val data = MutableLiveData<ApiResult<HistoryDayBean>>()
        execute {
            val requestJson = JSONObject()
            requestJson.put("month", month)
            requestJson.put("day", day)
            requestJson.put("page", page)
            // Page size is fixed at 20 on every request, so only page changes between calls for
            // the same month and day.
            requestJson.put("pageSize", 20)
            val result = request({ it }, {
                api.getHistoryToday(

                        requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                )
            })
            data.postValue(result)
        }
        return data
    }


    //获取历史上的匹配信息
    fun getMatchHistory(lastId: Int): MutableLiveData<ApiResult<MatchHistoryBean>> {
        val data = MutableLiveData<ApiResult<MatchHistoryBean>>()
        execute {
            val requestJson = JSONObject()
            // lastId is the only field in the request body.
            requestJson.put("lastId", lastId)
            val result = request({ it }, {
                api.getMatchHistoryToday(

                        requestJson.toJSONString().toRequestBody(ApiCode.JSON)
                )
            })
            data.postValue(result)
        }
        return data
    }


    //获取匹配详情
    fun getMatchDetail(id: Int): MutableLiveData<ApiResult<MatchDetailBean>> {
        val data = MutableLiveData<ApiResult<MatchDetailBean>>()
        execute {
            // The body stays an empty JSON object; the id goes to getMatchDetail as a separate
            // argument.
            val requestJson = JSONObject()
            val result = request({ it }, {
                api.getMatchDetail(

                        requestJson.toJSONString().toRequestBody(ApiCode.JSON), id
                )
            })
            data.postValue(result)
        }
        return data
    }

    //测算合盘
    fun commitHypdFortuneTelling(
        maleName: String,
        maleBirthday: String,
        femaleName: String,
        femaleBirthday: String
    ): MutableLiveData<ApiResult<FortunTellResulBean>> {
        val data = MutableLiveData<ApiResult<FortunTellResulBean>>()
        execute {
            val list = arrayListOf<FortuneTellingBean>()
            // Following the sex codes noted below, 1 marks the male entry and 2 the female entry,
            // and the male is always first in the list.
            list.add(FortuneTellingBean(maleName, 1, maleBirthday))
            list.add(FortuneTellingBean(femaleName, 2, femaleBirthday))

            // Type 1 is fixed for this pair calculation; commitOtherFortuneTelling passes its
            // caller's type instead.
            data.postValue(commitFortuneTelling(list, 1))
        }
        return data
    }

    /**
     * Shared by both fortune methods. As a suspend function it runs inside their execute blocks
     * and returns the ApiResult for them to post.
     */
    private suspend fun commitFortuneTelling(
        array: ArrayList<FortuneTellingBean>,
        type: Int
    ): ApiResult<FortunTellResulBean> {
        val baseRequestJson = JSONObject()
        baseRequestJson["type"] = type
        // users is stored as a JSON string, so the final body holds the array text as a string
        // value, e.g. "users":"[{...},{...}]", not as a nested array.
        baseRequestJson["users"] = JSONObject.toJSONString(array)
        return request({ it }, {
            api.analysisFortuneTelling(
                baseRequestJson.toJSONString().toRequestBody(ApiCode.JSON)
            )
        })

    }

    /***
     * 其他测算接口
     * sex 1 男     2女
     */
    fun commitOtherFortuneTelling(
        name: String,
        birthday: String,
        sex: Int,
        type: Int
    ): MutableLiveData<ApiResult<FortunTellResulBean>> {
        val data = MutableLiveData<ApiResult<FortunTellResulBean>>()
        execute {
            val list = arrayListOf<FortuneTellingBean>()
            // Only one person is sent, and sex is passed through unchanged, so the caller must
            // supply 1 or 2.
            list.add(FortuneTellingBean(name, sex, birthday))

            data.postValue(commitFortuneTelling(list, type))
        }
        return data
    }

    //获取访问次数
    fun getVisitCount(type: Int): MutableLiveData<ApiResult<JSONObject>> {
        val data = MutableLiveData<ApiResult<JSONObject>>()
        execute {
            val result = request({ it }, {
                // No body is built; type goes straight to getVisitCount and the result stays a raw
                // JSONObject.
                api.getVisitCount(type)
            })
            data.postValue(result)
        }
        return data
    }


}

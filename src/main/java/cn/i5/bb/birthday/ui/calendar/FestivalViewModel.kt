/*
 * Loads holiday and festival data for the calendar screens. It first looks in an ACache entry
 * keyed by the current day and otherwise asks the API, caching only successful responses whose
 * holiday list is non-empty. requestHolidayData is the shared cache-then-network path.
 * getHolidayAndFestivalByType repeats that path with a longer cache lifetime and filters festivals
 * through postFestivals. getCalendarHoliday turns holiday dates into Calendar marks. Results leave
 * each execute block through postValue, either into the shared LiveData fields or into a new
 * LiveData that getHolidays and getCalendarHoliday return on each call.
 */
package cn.i5.bb.birthday.ui.calendar

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.calendar.Calendar
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.json.GsonUtils
import cn.i5.bb.birthday.ui.calendar.bean.BaseHoliday
import cn.i5.bb.birthday.ui.calendar.bean.FestivalDetailsBean
import cn.i5.bb.birthday.utils.ACache
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.ListUtils
import cn.i5.bb.birthday.utils.LogUtils
import okhttp3.RequestBody.Companion.toRequestBody
import splitties.init.appCtx

class FestivalViewModel(application: Application) : BaseViewModel(application) {
    val holiday = MutableLiveData<ApiResult<BaseHoliday>>()
    /**
     * Receives the type-filtered festival list from getHolidayAndFestivalByType, or an Error when
     * the request fails or returns no holidays.
     */
    val festivalsLiveData = MutableLiveData<ApiResult<ArrayList<BaseHoliday.Festival>>>()
    /**
     * Filled only by getFestivalDetailById, with a Success wrapping the detail data or an Error.
     */
    var mDetailsBeanLiveData: MutableLiveData<ApiResult<FestivalDetailsBean>> = MutableLiveData()
    fun getHolidays(): MutableLiveData<ApiResult<BaseHoliday>> {
        // This local shadows the holiday field, and each call returns a new LiveData, so callers
        // must observe the returned instance.
        val holiday = MutableLiveData<ApiResult<BaseHoliday>>()
        execute {
            holiday.postValue(requestHolidayData())
        }
        return holiday
    }

    /**
     * The cache key is "type_calendar_festival" followed by today's date in yyyyMMdd form, so a
     * new day always misses the cache. A hit returns Success from the cached JSON. A miss sends
     * the base request JSON and returns the API result as it came.
     */
    suspend fun requestHolidayData(): ApiResult<BaseHoliday> {
        // The holiday data is cached under a key that includes the current day
        val holidayCache: String? = ACache.get(appCtx).getAsString("type_calendar_festival${DateUtil.timeStampToString(System.currentTimeMillis(), "yyyyMMdd")}")
        // TextUtils.isEmpty treats null and "" alike, so a missing entry and an empty entry both
        // fall through to the network request.
        if (!TextUtils.isEmpty(holidayCache)) {
            val holiday: BaseHoliday = GsonUtils.fromJson(holidayCache, BaseHoliday::class.java)
            return ApiResult.Success(holiday)
        }
        val params = BuildJsonObjectUtil.getRequestJson()
        val result = request({ it }) {
            val body = params.toJSONString().toRequestBody(ApiCode.JSON)
            api.festivalData(body)
        }

        // An empty holiday list is still returned but is not cached, so the next call asks the API
        // again. Success is kept for 60 * 60 = 3600 seconds.
        if (result is ApiResult.Success) {
            if (result.data.holiday.isNotEmpty()) {
                ACache.get(appCtx).put(
                    "type_calendar_festival${DateUtil.timeStampToString(System.currentTimeMillis(), "yyyyMMdd")}",
                    GsonUtils.toJson(result.data),
                    60 * 60
                )
            }
        }
        return result
    }

    fun getHolidayAndFestivalByType(mType: Int) {
        // This uses the same day-based key as requestHolidayData but caches for 60 * 60 * 24 =
        // 86400 seconds. Here a Success with an empty holiday list is reported as an Error.
        execute {
            val holidayCache = ACache.get(appCtx)
                .getAsString("type_calendar_festival${DateUtil.timeStampToString(System.currentTimeMillis(), "yyyyMMdd")}")

            if (!TextUtils.isEmpty(holidayCache)) {
                val holiday: BaseHoliday = GsonUtils.fromJson(holidayCache, BaseHoliday::class.java)
                // The cast requires the deserialized festival list to be an ArrayList and throws
                // ClassCastException for any other List type.
                val festivals = holiday.festival as ArrayList<BaseHoliday.Festival>
                festivalsLiveData.postValue(ApiResult.Success(postFestivals(festivals, mType)))
                // Returning here skips the network request entirely when the cache has data.
                return@execute
            }

            val params = BuildJsonObjectUtil.getRequestJson()
            val result = request({ it }) {
                val body = params.toJSONString().toRequestBody(ApiCode.JSON)
                api.festivalData(body)
            }

            if (result is ApiResult.Success) {
                if (result.data.holiday.isNotEmpty()) {
                    ACache.get(appCtx).put(
                        "type_calendar_festival${DateUtil.timeStampToString(System.currentTimeMillis(), "yyyyMMdd")}",
                        GsonUtils.toJson(result.data),
                        60 * 60 * 24
                    )
                    val festivals = result.data.festival as ArrayList<BaseHoliday.Festival>
                    festivalsLiveData.postValue(ApiResult.Success(postFestivals(festivals, mType)))
                    return@execute
                }
            }
            // This is reached by any non-Success result and by a Success whose holiday list is
            // empty.
            festivalsLiveData.postValue(ApiResult.Error("加载错误"))
        }
    }

    /**
     * Type 0 copies every festival into a new list. Any other type keeps only the festivals with
     * an equal type, so types [1, 2, 2] filtered by 2 give the two type-2 entries. When
     * ListUtils.isEmpty reports the input as empty, the result is an empty list.
     */
    fun postFestivals(festivals: ArrayList<BaseHoliday.Festival>, type: Int): ArrayList<BaseHoliday.Festival> {
        val mFestivals = ArrayList<BaseHoliday.Festival>()

        if (!ListUtils.isEmpty(festivals)) {
            if (type == 0) {
                mFestivals.addAll(festivals)
            } else {
                for (festival in festivals) {
                    if (festival.type == type) {
                        mFestivals.add(festival)
                    }
                }
            }
        }

        return mFestivals
    }

    fun getFestivalDetailById(mFestivalId: Int, nothing: FestivalDetailsBean?) {
        execute {
            val params = BuildJsonObjectUtil.getRequestJson()
            // The festival id is added to the base request JSON before it is serialized into the
            // body.
            params["id"] = mFestivalId
            val result = request({ it }) {
                val body = params.toJSONString().toRequestBody(ApiCode.JSON)
                api.festivalDetail(body)
            }

            when (result) {
                is ApiResult.Success -> {
                    // The raw response data is wrapped in a new FestivalDetailsBean for observers.
                    val bean = FestivalDetailsBean()
                    bean.data = result.data
                    mDetailsBeanLiveData.postValue(ApiResult.Success(bean))
                }
                else -> {
                    mDetailsBeanLiveData.postValue(ApiResult.Error("Error"))
                }
            }
        }
    }

    /**
     * Only a Success posts a value. An Error is only logged, so observers of the returned LiveData
     * receive nothing on failure.
     */
    fun getCalendarHoliday(): MutableLiveData<ApiResult<Map<String, Calendar>>> {
        val mutableLiveData = MutableLiveData<ApiResult<Map<String, Calendar>>>()
        execute {
            val result = requestHolidayData()
            if (result is ApiResult.Success) {
                val holiday = result.data
                val schemes = holiday.getHoliday()
                val map: MutableMap<String, Calendar> = HashMap()
                for (i in schemes.indices) {
                    for (j in schemes[i].holidayCalendarList.indices) {
                        // Status 1 marks the day with scheme "1", and every other status gives
                        // "2". The date is split on "-" into year, month and day, so "05" parses
                        // to 5, while a non-numeric part or fewer than three parts throws.
                        if (schemes[i].holidayCalendarList[j].status == 1) {
                            val scheme =
                                getSchemeCalendar(
                                    schemes[i].holidayCalendarList[j].date.split("-")[0].toInt(),
                                    schemes[i].holidayCalendarList[j].date.split("-")[1].toInt(),
                                    schemes[i].holidayCalendarList[j].date.split("-")[2].toInt(),
                                    "1"
                                )
                            // Keys come from the Calendar's string form, so a later entry with an
                            // equal string replaces the earlier one.
                            map[scheme.toString()] = scheme
                        } else {
                            val scheme =
                                getSchemeCalendar(
                                    schemes[i].holidayCalendarList[j].date.split("-")[0].toInt(),
                                    schemes[i].holidayCalendarList[j].date.split("-")[1].toInt(),
                                    schemes[i].holidayCalendarList[j].date.split("-")[2].toInt(),
                                    "2"
                                )
                            map[scheme.toString()] = scheme
                        }

                    }
                }
                mutableLiveData.postValue(ApiResult.Success(map))
            } else if (result is ApiResult.Error) {
                LogUtils.e("", result.message.toString())
            }
        }
        return mutableLiveData
    }


    /**
     * Builds a Calendar for one day, holding the given scheme text and one default
     * Calendar.Scheme.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }
}

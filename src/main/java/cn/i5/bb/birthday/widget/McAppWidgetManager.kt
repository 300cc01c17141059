/*
 * Keeps a saved record of home-screen widget instance ids, grouped by widget type, and redraws
 * every recorded widget from a list of upcoming events. putWidget, removeWidget and
 * removeWidgetById edit the map and write it back to preferences as JSON under "app_widget_info",
 * which the constructor reads back. updateWidget first draws from the cached "widget_data" rows,
 * or from an empty list before privacy consent. It then fetches fresh rows on an IO coroutine and,
 * on success, caches them and redraws on the main thread. inflateData drops past events and passes
 * each instance id to updateContent, which builds that type's RemoteViews and pushes them to
 * AppWidgetManager.
 */
package cn.i5.bb.birthday.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.MainActivity
import cn.i5.bb.birthday.ui.create.choose.data.AvatarV2Config
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.BitmapUtils
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.ListUtils
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.ResourcesUtils
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson2.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import splitties.init.appCtx

class McAppWidgetManager {
    /**
     * Created on first access, which happens inside the IO coroutine of updateWidget.
     */
    val api by lazy {
        RetrofitManager.createApi(Api::class.java)
    }

    /**
     * 所有的widget
     * map中key---widget的type
     * map中value---widget的实例id，是id的列表，功能相同的多个id采用逗号隔开
     */
    private var mAppWidgetWithIds: MutableMap<String, String> = HashMap()

    /**
     * Starts as the application context. updateWidget(context) replaces it, and every later
     * resource lookup, Glide load, PendingIntent and AppWidgetManager call uses whichever context
     * was stored last.
     */
    private var mContext = appCtx

    /**
     * Restores the registry saved by the mutating methods. An empty preference string leaves the
     * empty HashMap in place, and every stored value is treated as a comma list of ids.
     */
    init {
        val mString = SPUtils.getInstance().getString("app_widget_info")
        if (mString.isNotEmpty()) {
            mAppWidgetWithIds = JSON.parseObject(mString, Map::class.java) as MutableMap<String, String>
        }
    }

    companion object {
        /**
         * Built as soon as the companion is initialised, so the preference read in init happens at
         * that point. The field is a var and can be reassigned.
         */
        var INSTANCE = McAppWidgetManager()

        /**
         * These three strings are the map keys and pick the layout in updateContent. A key that
         * matches none of them gets no layout built.
         */
        const val BIRTHDAY_TASK_ONE = "birthday_task_one"
        const val BIRTHDAY_TASK_TWO = "birthday_task_two"
        const val BIRTHDAY_TASK_THREE = "birthday_task_three"
    }

    /**
     * New ids go to the front of the list: with "5" stored, adding 9 gives "9,5". The map is saved
     * first and then every registered widget is redrawn.
     */
    fun putWidget(key: String, id: Int) {
        val mValue = mAppWidgetWithIds[key]
        if (StringUtils.isEmpty(mValue)) {
            mAppWidgetWithIds[key] = id.toString()
        } else {
            mAppWidgetWithIds[key] = "$id,$mValue"
        }
        SPUtils.getInstance().put("app_widget_info", JSON.toJSONString(mAppWidgetWithIds))
        updateWidget()
    }

    /**
     * Drops the type together with all of its ids and saves the map. Unlike putWidget, it does not
     * redraw anything.
     */
    fun removeWidget(key: String) {
        mAppWidgetWithIds.remove(key)
        SPUtils.getInstance().put("app_widget_info", JSON.toJSONString(mAppWidgetWithIds))
    }

    /**
     * If the key is absent, nothing changes and nothing is written.
     */
    fun removeWidgetById(key: String, id: Int) {
        mAppWidgetWithIds[key]?.let {
            val value: String
            // Only the whole id leaves the comma list ("7,31,3" minus 3 gives "7,31"); a key left
            // with no id is dropped.
            value = it.split(",").filter { s -> s != id.toString() }.joinToString(",")

            if (value.isEmpty()) mAppWidgetWithIds.remove(key) else mAppWidgetWithIds[key] = value
            LogUtils.e("BirthdayTaskWidget 删除单一元素后:", value)
            SPUtils.getInstance().put("app_widget_info", JSON.toJSONString(mAppWidgetWithIds))
        }
    }
    /**
     * Stores the given context for this draw and all later ones, then runs the same refresh as
     * updateWidget().
     */
    fun updateWidget(context: Context) {
        mContext = context
        updateWidget()
    }

    /**
     * 同一个类型的widget可能多个
     */
    private fun getWidgetIds(widgetIds: String): List<Int> {
        // Turns a stored value such as "9,5" into [9, 5], keeping the order. Each piece must parse
        // as an Int, or toInt throws.
        val idList = mutableListOf<Int>()
        val widgetArray = widgetIds.split(",")
        for (widgetId in widgetArray) {
            idList.add(widgetId.toInt())
        }
        return idList
    }

    fun updateWidget() {
        // Before privacy consent, widgets are drawn from an empty list, which shows the sample
        // content, and no request is sent.
        val agreed = SPUtils.getInstance().getBoolean("is_agreed_privacy", false)
        if (!agreed) {
            inflateData(ArrayList())
            return
        }
        // Drawing the cached rows first means widgets show the last known data while the request
        // is still running.
        inflateData(JSON.parseArray(SPUtils.getInstance().getString("widget_data", ""), EventListBean.RowsBean::class.java))
        CoroutineScope(Dispatchers.IO).async {
            val json: JSONObject = BuildJsonObjectUtil.getRequestJson()
            // Asks for up to 2000 birthday timeline rows starting at offset 0. The other fields
            // are merged into the common request JSON.
            json["offset"] = 0
            json["pageSize"] = 2000
            json["viewType"] = 0
            json["type"] = 1
            val result = request({ it }, { api.getTimelinesOfBirthday(json.toJSONString().toRequestBody(ApiCode.JSON)) })
            // Only a Success result changes anything. On any other result, the widgets keep the
            // cached drawing from above.
            if (result is ApiResult.Success) {
                // Caching happens before the redraw, so the next updateWidget starts from these
                // rows. Both steps run on the main thread.
                CoroutineScope(Dispatchers.Main).async {
                    //成功
                    SPUtils.getInstance().put("widget_data", JSON.toJSONString(result.data.rows))
                    inflateData(result.data.rows)
                }
            }
        }
    }

    /**
     * 加载widget数据
     */
    fun inflateData(rows: List<EventListBean.RowsBean>?) {
        // For each type, keeps only events for today or later (intervalDay >= 0), in the order the
        // rows arrive. The first kept row becomes the headline, and every instance id of that type
        // receives the same list.
        for ((key, value) in mAppWidgetWithIds) {
            //所有秘密都不是过去日才显示
            val mTemp = if (ListUtils.isNotEmpty(rows)) {
                rows?.filter {
                    it.intervalDay >= 0
                }?.toMutableList()
            } else mutableListOf()
            for (widgetId in getWidgetIds(value)) {
                updateContent(key, widgetId, mTemp!!)
            }
        }
    }

    /**
     * 更新数据
     */
    private fun updateContent(key: String, id: Int, rows: List<EventListBean.RowsBean>) {
        // mDate defaults to "今天", which is shown as-is when the headline event is today.
        var mRemoteViews: RemoteViews? = null
        var mName: String? = ""
        var mDate = "今天"
        when (key) {
            BIRTHDAY_TASK_ONE -> {
                mRemoteViews = RemoteViews(AppUtils.getAppPackageName(), R.layout.birthday_task_widget)
                if (ListUtils.isNotEmpty(rows)) {
                    mRemoteViews.setViewVisibility(R.id.tv_empty, View.GONE)
                    val rowsBean = rows[0]
                    // When intervalDay is 0, tv_date shows "今天" and tv_yh is blank. When
                    // intervalDay is 5, tv_date shows "5" and tv_yh shows "天后".
                    if (rowsBean.intervalDay == 0) {
                        mRemoteViews.setTextViewText(R.id.tv_yh, "")
                    } else {
                        mRemoteViews.setTextViewText(R.id.tv_yh, "天后")
                        mDate = rowsBean.intervalDay.toString()
                    }
                    mRemoteViews.setTextViewText(R.id.tv_date, mDate)

                    mName = rowsBean.introduce
                    mRemoteViews.setTextViewText(R.id.tv_name, mName)
                    mRemoteViews.setTextViewText(R.id.tv_describe, rowsBean.ageText)
                    // noticeTime becomes a Joda DateTime. The label is the "M月d日" solar date
                    // followed by the lunar date computed from the same year, month and day.
                    val dateTime = DateTime(rowsBean.noticeTime)
                    val mTemp = LunarUtil.getLunarDateInYear(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
                    DateUtil.getChineseWeek2(dateTime.millis)
                    val mDate1 = dateTime.toString("M月d日") + " " + mTemp
                    mRemoteViews.setTextViewText(R.id.tv_lunar_date, mDate1)
                } else {
                    mRemoteViews.setTextViewText(R.id.tv_date, "73")
                    mRemoteViews.setTextViewText(R.id.tv_name, "我")
                    mRemoteViews.setTextViewText(R.id.tv_describe, "30周岁")
                    mRemoteViews.setTextViewText(R.id.tv_lunar_date, "6月20日 五月十五")
                }
            }
            BIRTHDAY_TASK_TWO -> {
                mRemoteViews = RemoteViews(AppUtils.getAppPackageName(), R.layout.birthday_task2_widget)
                if (ListUtils.isNotEmpty(rows)) {
                    mRemoteViews.setViewVisibility(R.id.tv_empty, View.GONE)
                    val rowsBean = rows[0]
                    if (rowsBean.intervalDay == 0) {
                        mRemoteViews.setTextViewText(R.id.tv_yh, "")
                    } else {
                        mRemoteViews.setTextViewText(R.id.tv_yh, "天后")
                        mDate = rowsBean.intervalDay.toString()
                    }
                    mRemoteViews.setTextViewText(R.id.tv_date, mDate)

                    mName = rowsBean.introduce
                    mRemoteViews.setTextViewText(R.id.tv_name, mName)

                    val dateTime = DateTime(rowsBean.noticeTime)
                    val mTemp = LunarUtil.getLunarDateInYear(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
                    val mweek = DateUtil.getChineseWeek2(dateTime.millis)
                    val mDate1 =   dateTime.toString("M月d日")+ " " + mTemp + " " + mweek
                    mRemoteViews.setTextViewText(R.id.tv_lunar_date, mDate1)

                    mRemoteViews.setTextViewText(R.id.tv_age, rowsBean.ageText)
                    // The icon is read as "name-index". The first part is looked up as a mipmap
                    // resource name. The second part, modulo 6, picks a colour for a 36dp circle
                    // behind the avatar: "x-8" uses colourList[2].
                    if (StringUtils.isNotEmpty(rowsBean.icon)) {
                        val icon = rowsBean.icon!!
                        val icons = icon.split("-")
                        val drawable = icons[0]
                        val color: Int = ResourcesUtils.getMipMap(mContext, drawable)
                        if (icons.size > 1) {
                            val target: Int = mContext.resources.getColor(AvatarV2Config.colourList[icons[1].toInt() % 6])
                            val bitmap: Bitmap = BitmapUtils.createCircleBitmap(36.dpToPx(), 36.dpToPx(), target)
                            mRemoteViews.setImageViewBitmap(R.id.iv_avatar_bg, bitmap)
                        }
                        mRemoteViews.setImageViewResource(R.id.iv_avatar, color)
                    } else {
                        // With no icon, the avatar is loaded from iconUrl in the background. The
                        // callback writes a circular bitmap into the same RemoteViews, which
                        // already has its click intent set, and pushes it to this id again. The
                        // push at the end of updateContent has already shown the widget without
                        // the avatar.
                        Glide.with(mContext).asBitmap().load(rowsBean.iconUrl).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                mRemoteViews?.setImageViewBitmap(R.id.iv_avatar, BitmapUtils.getCircleBitmap(resource))
                                AppWidgetManager.getInstance(mContext).updateAppWidget(id, mRemoteViews)
                            }
                        })
                    }
                } else {
                    mRemoteViews.setImageViewResource(R.id.iv_avatar, R.mipmap.icon_widget_avatar)
                    mRemoteViews.setTextViewText(R.id.tv_date, "73")
                    mRemoteViews.setTextViewText(R.id.tv_name, "我")
                    mRemoteViews.setTextViewText(R.id.tv_lunar_date, "6月20日 五月十五 星期四")
                    mRemoteViews.setTextViewText(R.id.tv_yh, "天后")
                    mRemoteViews.setTextViewText(R.id.tv_age, "公历 30 周岁")
                }
            }
            BIRTHDAY_TASK_THREE -> {
                mRemoteViews = RemoteViews(AppUtils.getAppPackageName(), R.layout.birthday_task3_widget)
                if (ListUtils.isNotEmpty(rows)) {
                    mRemoteViews.setViewVisibility(R.id.tv_empty, View.GONE)
                    val rowsBean = rows[0]

                    mName = rowsBean.introduce
                    mRemoteViews.setTextViewText(R.id.tv_name, mName)
                    mRemoteViews.setTextViewText(R.id.tv_describe, rowsBean.ageText)
                    val dateTime = DateTime(rowsBean.noticeTime)
                    val mTemp = LunarUtil.getLunarDateInYear(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
                    val mweek = DateUtil.getChineseWeek2(dateTime.millis)
                    val mDate1 = dateTime.toString("M月d日") + " " + mTemp + " " + mweek
                    mRemoteViews.setTextViewText(R.id.tv_lunar_date, mDate1)

                    // The type-three headline follows the same today / "N 天后" rule as the other
                    // layouts.
                    if (rowsBean.intervalDay == 0) {
                        mRemoteViews.setTextViewText(R.id.tv_yh, "")
                        mDate = "今天"
                    } else {
                        mRemoteViews.setTextViewText(R.id.tv_yh, "天后")
                        mDate = rowsBean.intervalDay.toString()
                    }
                    mRemoteViews.setTextViewText(R.id.tv_date, mDate)
                    // Clearing the list first stops repeated updates from piling up more and more
                    // rows.
                    mRemoteViews.removeAllViews(R.id.ll_task_list)
                    // Rows 1 to 3 fill at most three list items under the headline, and any
                    // further rows are ignored. Each item shows "introduce ageText" and its own
                    // day count.
                    for ((index, rowBean) in rows.withIndex()) {
                        if (index in 1..3) {
                            val mRemoteViews1 = RemoteViews(AppUtils.getAppPackageName(), R.layout.birthday_task3_widget_item)
                            mRemoteViews1.setTextViewText(R.id.tv_name, "${rowBean.introduce} ${rowBean.ageText}")

                            if (rowBean.intervalDay == 0) {
                                mRemoteViews1.setTextViewText(R.id.tv_yh, "")
                                mDate = "今天"
                            } else {
                                mRemoteViews1.setTextViewText(R.id.tv_yh, "天后")
                                mDate = rowBean.intervalDay.toString()
                            }
                            mRemoteViews1.setTextViewText(R.id.tv_day, mDate)
                            mRemoteViews.addView(R.id.ll_task_list, mRemoteViews1)
                        }
                    }
                } else {
                    // Clears the list before adding the three fixed sample items, matching the
                    // cleanup done in the filled case.
                    mRemoteViews.removeAllViews(R.id.ll_task_list)
                    mRemoteViews.setTextViewText(R.id.tv_date, "73")
                    mRemoteViews.setTextViewText(R.id.tv_name, "我 公历30周岁")
                    mRemoteViews.setTextViewText(R.id.tv_lunar_date, "6月20日 五月十五 星期四")
                    mRemoteViews.setTextViewText(R.id.tv_yh, "天后")

                    val mRemoteViews1 = RemoteViews(AppUtils.getAppPackageName(), R.layout.birthday_task3_widget_item)
                    mRemoteViews1.setTextViewText(R.id.tv_name, "老婆 公历28周岁")
                    mRemoteViews1.setTextViewText(R.id.tv_day, "89")
                    mRemoteViews.addView(R.id.ll_task_list, mRemoteViews1)

                    val mRemoteViews2 = RemoteViews(AppUtils.getAppPackageName(), R.layout.birthday_task3_widget_item)
                    mRemoteViews2.setTextViewText(R.id.tv_name, "工作 公历8周年")
                    mRemoteViews2.setTextViewText(R.id.tv_day, "120")
                    mRemoteViews.addView(R.id.ll_task_list, mRemoteViews2)

                    val mRemoteViews3 = RemoteViews(AppUtils.getAppPackageName(), R.layout.birthday_task3_widget_item)
                    mRemoteViews3.setTextViewText(R.id.tv_name, "结婚 公历3周年")
                    mRemoteViews3.setTextViewText(R.id.tv_day, "195")
                    mRemoteViews.addView(R.id.ll_task_list, mRemoteViews3)
                }
            }
        }

        // A tap on any widget opens MainActivity. The request code (0) and the intent are the same
        // for every widget, so all of them use matching PendingIntents.
        val mIntent = Intent(mContext, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(mContext, 0, mIntent, PendingIntent.FLAG_IMMUTABLE)
        mRemoteViews?.setOnClickPendingIntent(R.id.root_widget, pendingIntent)
        // This replaces the whole view of widget id with the RemoteViews built above.
        AppWidgetManager.getInstance(mContext).updateAppWidget(id, mRemoteViews)
    }
}

package cn.i5.bb.birthday.db

import android.util.Log

import cn.i5.bb.birthday.MainAppApplication
import cn.i5.bb.birthday.constant.SpConstants
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.json.GsonUtils
import cn.i5.bb.birthday.ui.message.bean.NewsDetailBase
import cn.i5.bb.birthday.ui.message.bean.RemindNews
import cn.i5.bb.birthday.ui.message.model.TabNews
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.ListUtils
import cn.i5.bb.birthday.utils.SPUtils

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.litesuits.orm.LiteOrm
import com.litesuits.orm.db.assit.QueryBuilder
import com.litesuits.orm.db.assit.WhereBuilder
import com.litesuits.orm.db.model.ColumnsValue
import com.litesuits.orm.db.model.ConflictAlgorithm

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Singleton over a LiteOrm store of TabNews rows. Nearly every query is scoped to the current
 * member through userId.
 */
class DBCore private constructor() {
    private val liteOrm: LiteOrm = DBManager.getCascadeInstance(MainAppApplication.ctx).liteOrm

    /**
     * Holder object, so the DBCore instance is built on the first call of DBCore.getInstance().
     */
    private object NewsDbManagerSingleton {
        var instance = DBCore()
    }

    /**
     * 消息接口API
     **/
    val api: Api by lazy {
        RetrofitManager.createApi(Api::class.java)
    }

    companion object {
        const val PAGE_SIZE = 10
        internal val TAG = DBCore::class.java.simpleName
        fun getInstance(): DBCore = NewsDbManagerSingleton.instance
    }

    /**
     * Returns -1 for an empty list or a failed insert. Exceptions are logged, never rethrown.
     */
    fun saveNews(newsList: List<TabNews>): Int {
        if (ListUtils.isEmpty(newsList)) return -1
        var id = -1
        try {
            id = liteOrm.insert(newsList)
        } catch (e: Exception) {
            Log.d(TAG, "Save new error-->${e.message}")
        }

        Log.d(TAG, "Save news list count:$id")
        return id
    }

    /**
     * Returns -1 for null but 0 when the insert throws, so callers cannot tell a failure from a
     * zero result.
     */
    fun saveNews(news: TabNews?): Long {
        if (news == null) {
            return -1
        }
        var id = 0L
        try {
            id = liteOrm.insert(news).toLong()
        } catch (e: Exception) {
            Log.d(TAG, "Save new error-->${e.message}")
        }

        Log.d(TAG, "Save news count:$id")
        return id
    }

    /**
     * Stays set while a paging chain runs. It is cleared only when the server reports no more
     * pages or a request fails.
     */
    private var isDownload = AtomicBoolean(false)
    fun startDownloadNewsList() {
        if(!isDownload.get()) {
            isDownload.set(true)
            requestNewsList()
        }
    }

    /**
     * Pages from the max id stored per member. The default "0" starts from the beginning. Each
     * call reads the stored id afresh, so it picks up the value written by the previous page.
     */
    private fun requestNewsList() {
        val msgMaxId =
            SPUtils.getInstance().getString(
                "news_max_id" + UserInfo.getInstance().memberId,
                "0"
            )

        // The Deferred is discarded and nothing awaits it, so failures show only as a non-Success
        // ApiResult.
        CoroutineScope(Dispatchers.IO).async {
            val requestJson = BuildJsonObjectUtil.getRequestJson()
            requestJson["maxId"] = msgMaxId
            val result = request({ it }, {
                val requestJsonBody = requestJson.toJSONString()
                val body = requestJsonBody.toRequestBody(ApiCode.JSON)
                api.requestNewsList(body)
            })
            val list = ArrayList<TabNews>()
            if (result is ApiResult.Success) {
                val data = result.data
                if (!ListUtils.isEmpty(data.records)) {
                    list.addAll(data.records)
                }
                val newsList = try {
                    updateTabNewsList(list)
                } catch (e: Exception) {
                    Log.d(TAG, "News list parse error-->${e.message}")
                    isDownload.set(false)
                    return@async
                }
                val count = saveNews(newsList)
                Log.d(TAG, "News list insert db count:$count,${result.data}")
                if (newsList.isNotEmpty() && count < 0) {
                    isDownload.set(false)
                    return@async
                }
                if (!ListUtils.isEmpty(data.records)) {
                    // The max id must be stored before the recursive call below, or the next page
                    // would repeat this one.
                    SPUtils.getInstance().put(
                        "news_max_id" + UserInfo.getInstance().memberId,
                        data.maxId
                    )
                }
                // has == 1 means more pages. The next request starts in its own coroutine after
                // this page has been saved.
                if (data.has == 1) {
                    requestNewsList()
                } else {
                    isDownload.set(false)
                }

                // count > 0 means the filtered list is non-empty, so list is non-empty and list[0]
                // exists.
                if (count > 0) {
                    notifyUnReadNumChanged(list[0].type)
                    notifyUpdateNewsChanged(list[0].type)
                }

                val msgMaxIds = data.msgMaxIds
            }else {
                isDownload.set(false)
            }
        }
    }

    /**
     * 更新未读数量
     **/
    fun notifyUnReadNumChanged(type: Int) {
        LiveEventBus.get<Int>("new_message_count").post(type)
    }

    fun notifyUpdateNewsChanged(type: Int) {
        LiveEventBus.get<Int>("newsdatachangedevent").post(type)
        LiveEventBus.get<Int>("NewsCountChangeEvent")
            .post(type)
    }

    /**
     * For type-1 rows, the payload is parsed as RemindNews and rows whose payload type is 18 are
     * dropped. Other rows keep their input order. The same TabNews objects are returned, not
     * copies.
     */
    private fun updateTabNewsList(newsList: List<TabNews>): ArrayList<TabNews> {
        val tabNewsList = ArrayList<TabNews>()
        val size = newsList.size
        for (i in 0 until size) {
            if (newsList[i].type == 1) {
                val news = GsonUtils.fromJson(newsList[i].payload, RemindNews::class.java)
                if(news.type != 18) {
                    if (news.type == 1 || news.type == 2) {
                        newsList[i].type = 1
                    }
                    tabNewsList.add(newsList[i])
                }
            } else {
                tabNewsList.add(newsList[i])
            }
        }
        return tabNewsList
    }

    /**
     * 更新消息阅读状态
     */
    fun updateHasReadStatus(msgMaxIds: Map<String, Long>) {
        val iterator: Iterator<Map.Entry<String, Long>> = msgMaxIds.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            val value = entry.value

            val msgMaxIdType = getMsgMaxIdType(key)
            val list = queryNewsList(msgMaxIdType)
            if (!ListUtils.isEmpty(list) && list[0].id <= value) {
                if (list[0].readType != 1) {
                    updateReadStatus(msgMaxIdType, 0, 1, value)
                    LiveEventBus.get<Int>("NewsCountChangeEvent").post(0)
                    LiveEventBus.get<Int>("UPDATEREADSTATUSCHANGEEVENT").post(0)
                }
            }
        }
    }

    /**
     * SQL fragment meant to follow userId. Its value is bound through the "?" argument.
     */
    private val id: String
        get() = " and " + TabNews.ID + " = ?"

    /**
     * 刷新阅读
     */
    fun updateReadStatus(type: Int, unReadCount: Int, status: Int, msgMaxId: Long): Boolean {
        val values = HashMap<String, Any?>()
        val rows: Int
        if (type >= 0) {
            if (status == 0) {
                val data = queryNewsList(type)
                if (ListUtils.isEmpty(data)) {
                    rows = -1
                } else {
                    values[TabNews.READ_STATUS] = 0
                    values[TabNews.READ_TYPE] = 1
                    rows = liteOrm.update(
                        WhereBuilder(TabNews::class.java).where(
                            userId + id,
                            data[0].id
                        ), ColumnsValue(values), ConflictAlgorithm.None
                    )
                    // The unreadTypes sent here is the key name for the type, for example "notice"
                    // for 1.
                    sendClearBadgeByType(type, unReadCount, getKeyValue(type), msgMaxId)
                }
            } else {
                values[TabNews.READ_STATUS] = status
                values[TabNews.READ_TYPE] = 0
                rows = liteOrm.update(
                    WhereBuilder(TabNews::class.java).where(
                        userId + this.type,
                        type
                    ), ColumnsValue(values), ConflictAlgorithm.None
                )
                sendClearBadgeByType(type, unReadCount, "", msgMaxId)
            }
        } else {
            //新闻通知总数全部为已读状态
            values[TabNews.READ_STATUS] = status
            values[TabNews.READ_TYPE] = 0
            rows = liteOrm.update(
                WhereBuilder(TabNews::class.java).where(userId),
                ColumnsValue(values),
                ConflictAlgorithm.None
            )
            sendClearBadgeByType(-1, 0, "", msgMaxId)
        }
        LiveEventBus.get<Int>("NewsCountChangeEvent").post(0)
        return !(rows < 0)
    }

    /**
     * Every other fragment starts with " and ", so this one must come first.
     */
    private val userId: String
        get() = TabNews.USER_ID + " = " + UserInfo.getInstance().memberId
    private val type: String
        get() = " and " + TabNews.TYPE + " = ?"

    private fun queryNewsList(type: Int): List<TabNews> {
        val data = liteOrm.query(
            QueryBuilder(TabNews::class.java)
                .where(WhereBuilder(TabNews::class.java).where(userId + this.type, type))
        )
        return data
    }

    /**
     * Null or unknown keys give 0. "birthday" and "notice" both give 1.
     */
    private fun getMsgMaxIdType(key: String?): Int {
        var msgType = 0
        when (key) {
            "notice" -> msgType = 1
            "tally" -> msgType = 2
            "weather" -> msgType = 3
            "calendar" -> msgType = 4
            "newstock" -> msgType = 6
            "lottery" -> msgType = 7
            "regularlife" -> msgType = 8
            "physiology" -> msgType = 10
            "systemmsg" -> msgType = 12
            "birthday" -> msgType = 1
        }
        return msgType
    }


    /**
     * Fire-and-forget: the result is only logged. totalMsgCount is read from the local DB after
     * the update above, before the request starts.
     */
    private fun sendClearBadgeByType(type: Int, count: Int, unreadTypes: String, msgMaxId: Long) {
        val requestJson = BuildJsonObjectUtil.getRequestJson()
        if (type == -1) {
            requestJson["unreadTypes"] = ""
            requestJson["totalMsgCount"] = getMessageCount()
            requestJson.fluentPut("msgMaxIds", allMsgMaxIdValue(msgMaxId))
        } else {
            requestJson["unreadTypes"] = unreadTypes
            // A type missing from getKeyValue gives an empty key here.
            requestJson[getKeyValue(type)] = count
            requestJson["totalMsgCount"] = getMessageCount()
            requestJson.fluentPut(
                "msgMaxIds", getSingerMsgMaxIdValue(type, msgMaxId)
            ).toJSONString()
        }

        CoroutineScope(Dispatchers.IO).async {
            val result = request({ it }, {
                val requestJsonBody = requestJson.toJSONString()
                val body = requestJsonBody.toRequestBody(ApiCode.JSON)
                api.requestUpdateBadgeCount(body)
            })
            if (result is ApiResult.Success) {
                Log.d(TAG, "sendClearBadgeByType-->result: successful")
            } else {
                Log.d(TAG, "sendClearBadgeByType-->result: failed")
            }
        }
    }

    /**
     * Unread local rows plus the friend-request count stored per member, with 0 when it is absent.
     */
    fun getMessageCount(): Int {
        val unreadMsgs = queryAllUnReadCount()
        return unreadMsgs + SPUtils.getInstance().getInt(
            SpConstants.FRIEND_REQ_NUM + UserInfo.getInstance().memberId,
            0
        )
    }

    private fun getSingerMsgMaxIdValue(type: Int, msgMaxId: Long): HashMap<String, Long> {
        val map = HashMap<String, Long>()
        map[getKeyValue(type)] = msgMaxId
        return map
    }

    /**
     * Map sent on the clear-all path: message ids are shared by all types, so each key gets the
     * largest id read.
     */
    private fun allMsgMaxIdValue(msgMaxId: Long): Any {
        val map = HashMap<String, Any>()
        map["calendar"] = msgMaxId
        map["notice"] = msgMaxId
        return map
    }

    /**
     * Counts in memory over all of the member's rows. Soft-deleted rows are also marked read, so
     * they never count.
     */
    fun queryAllUnReadCount(): Int {
        val data = liteOrm.query(
            QueryBuilder(TabNews::class.java).where(WhereBuilder(TabNews::class.java).where(
                userId
            )).appendOrderDescBy(TabNews.ID)
        )
        var count = 0
        val size = data.size
        for (i in 0 until size) {
            if (data[i].readStatus == 0) count++
        }
        return count
    }

    /**
     * 修改提醒
     */
    fun updateRemindNews(
        remindNewsList: List<RemindNews>,
        mCurrentMinId: Long,
        type: Int,
        detailId: Long
    ) {
        // Minutes since the epoch. noticeTime is in milliseconds and is converted the same way.
        val now = Date().time / 1000 / 60
        var list: List<TabNews>
        // With detailId 0, this loads one page of PAGE_SIZE rows below the cursor, newest first.
        // Otherwise it loads every row with id >= detailId, with no limit.
        list = if (detailId == 0L) {
            liteOrm.query(
                QueryBuilder(TabNews::class.java)
                    .where(
                        WhereBuilder(TabNews::class.java).where(
                            userId
                                    + queryMinId(mCurrentMinId)
                                    + this.type,
                            type
                        )
                    ).appendOrderDescBy(TabNews.ID).limit("${PAGE_SIZE}")
            )
        } else {
            liteOrm.query(
                QueryBuilder(TabNews::class.java)
                    .where(
                        WhereBuilder(TabNews::class.java).where(
                            userId
                                    + querySearchId(detailId)
                                    + this.type,
                            type
                        )
                    ).appendOrderDescBy(TabNews.ID)
            )
        }
        for (tabNews in list) {
            val news = GsonUtils.fromJson(tabNews.payload, RemindNews::class.java)
            // 3 * 24 * 60 = 4320 minutes, so reminders three days or older lose minuteNoticeFlag.
            if (now - (tabNews.noticeTime / 1000 / 60) >= 3 * 24 * 60) {
                news.minuteNoticeFlag = false
                tabNews.payload = GsonUtils.toJson(news)
                liteOrm.save(tabNews)
            }
            // Beyond the first page, every loaded row loses checkFlag and skips the comparison
            // with remindNewsList.
            if (mCurrentMinId > 0) {
                news.checkFlag = false
                tabNews.payload = GsonUtils.toJson(news)
                liteOrm.save(tabNews)
                continue
            }
            // A reminder with a higher id and the same eventId supersedes this one. A row may be
            // saved several times in one pass.
            for (i in remindNewsList.indices) {
                if (news.eventId == remindNewsList[i].eventId
                    && news.lunar == remindNewsList[i].lunar
                    && remindNewsList[i].id > news.id
                ) {
                    news.checkFlag = false
                    tabNews.payload = GsonUtils.toJson(news)
                    liteOrm.save(tabNews)
                }
                if (news.eventId == remindNewsList[i].eventId
                    && news.minuteNoticeFlag == remindNewsList[i].minuteNoticeFlag
                    && remindNewsList[i].id > news.id
                ) {
                    if (news.lunar == remindNewsList[i].lunar) {
                        news.checkFlag = false
                        news.minuteNoticeFlag = false
                    } else {
                        news.minuteNoticeFlag = true
                    }
                    tabNews.payload = GsonUtils.toJson(news)
                    liteOrm.save(tabNews)
                }
            }
        }
    }

    /**
     * A cursor of 0 means no upper bound, which gives the newest page.
     */
    private fun queryMinId(mCurrentMinId: Long): String {
        return if (mCurrentMinId == 0L) "" else " and " + TabNews.ID + "<" + mCurrentMinId
    }

    /**
     * Lower bound, inclusive. 0 means no bound.
     */
    private fun querySearchId(mCurrentMinId: Long): String {
        return if (mCurrentMinId == 0L) "" else " and " + TabNews.ID + ">=" + mCurrentMinId
    }

    /**
     * Replaces the whole payload of the row whose ID equals detailId. Null input or no match
     * leaves the DB untouched.
     */
    fun updateSingleNews(remindNews: RemindNews?) {
        //数据库中的提醒
        if (remindNews == null) return
        val list =
            liteOrm.query(QueryBuilder.create(TabNews::class.java).whereEquals(TabNews.ID, remindNews.detailId))
        if (!ListUtils.isEmpty(list)) {
            val tabNews = list[0]
            tabNews.payload = Gson().toJson(remindNews)
            liteOrm.update(tabNews)
        }
    }


    private val delStatus: String
        get() = " and " + TabNews.DEL_STATUS + " = 0"

    /**
     * The type is always bound to 1 and deleted rows are excluded. clz must be a NewsDetailBase.
     * Otherwise the cast throws, the exception is only printed, and that row is skipped.
     */
    fun <T> queryNewListByType(clz: Class<T>, mCurrentMinId: Long, detailId: Long): List<T> {
        val list: List<TabNews>
        list = if (detailId == 0L) {
            liteOrm.query(
                QueryBuilder(TabNews::class.java)
                    .where(
                        WhereBuilder(TabNews::class.java).where(
                            userId
                                    + queryMinId(mCurrentMinId)
                                    + type + delStatus,
                            1
                        )
                    ).appendOrderDescBy(TabNews.ID).limit("${PAGE_SIZE}")
            )
        } else {
            liteOrm.query(
                QueryBuilder(TabNews::class.java)
                    .where(
                        WhereBuilder(TabNews::class.java).where(
                            userId
                                    + querySearchId(detailId)
                                    + type + delStatus,
                            1
                        )
                    ).appendOrderDescBy(TabNews.ID)
            )
        }

        val list1: MutableList<T> = ArrayList()
        val list2: MutableList<T> = ArrayList()
        try {
            if (!ListUtils.isEmpty(list)) {
                val size = list.size
                for (i in 0 until size) {
                    try {
                        val tabNews = list[i]
                        val entity = GsonUtils.fromJson(list[i].payload, clz)
                        (entity as NewsDetailBase).detailId = tabNews.id
                        entity.subType = tabNews.subType
                        entity.remindTime = tabNews.noticeTime
                        entity.readStatus = tabNews.readStatus
                        entity.readType = tabNews.readType

                        if (tabNews.readStatus == 0) {
                            list2.add(entity)
                        } else {
                            list1.add(entity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                /*没有读的消息放置在前面*/
                if (!ListUtils.isEmpty(list2)) {
                    // Unread entries go first. Each group keeps its descending-id order.
                    list1.addAll(0, list2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list1
    }

    /**
     * Soft delete that also marks the row read. It is not scoped to the member.
     */
    fun deleteNewsById(detailId: String, type: Int): Long {
        val row: Long
        val values = HashMap<String, Any>()
        values[TabNews.DEL_STATUS] = 1
        values[TabNews.READ_STATUS] = 1
        row = liteOrm.update(
            WhereBuilder(TabNews::class.java).where(
                TabNews.ID + " = ?",
                detailId
            ), ColumnsValue(values), ConflictAlgorithm.None
        ).toLong()
        LiveEventBus.get<Int>("NewsCountChangeEvent").post(0)
        return row
    }

    fun updateMessageStatus(mUnReadCount: Int, msgMaxId: Long) {
        // Marks every type-1 row of the member read.
        updateReadStatus(1, mUnReadCount, 1, msgMaxId)
    }

    /**
     * Uses literal column names "id" and "readStatus" rather than the TabNews constants.
     */
    fun updateMessageStatusById(id: Long, status: Int) {
        val map = HashMap<String, Any>()
        map["readStatus"] = status
        val columnsValue = ColumnsValue(map)
        liteOrm.update(
            WhereBuilder.create(TabNews::class.java).equals("id", id),
            columnsValue,
            ConflictAlgorithm.Replace
        )
    }

    fun dealMessageStatus(items: List<RemindNews>?) {
        if (items == null) return
        for (i in items.indices) {
            updateMessageStatusById(items[i].detailId, 1)
        }
    }

    /**
     * Rows stored with user id "0" are reassigned to the current member.
     */
    fun synMessageToUser() {
        val map = HashMap<String, Any>()
        map[TabNews.USER_ID] = UserInfo.getInstance().memberId
        val columnsValue = ColumnsValue(map)
        liteOrm.update(
            WhereBuilder.create(TabNews::class.java).equals(
                TabNews.USER_ID,
                "0"
            ), columnsValue, ConflictAlgorithm.Replace
        )
    }

    /**
     * Inverse of getMsgMaxIdType, plus 0 -> "listing". Unmapped types give "".
     */
    private fun getKeyValue(type: Int): String {
        var key = ""
        when (type) {
            0 -> key = "listing"
            1 -> key = "notice"
            2 -> key = "tally"
            3 -> key = "weather"
            4 -> key = "calendar"
            6 -> key = "newstock"
            7 -> key = "lottery"
            8 -> key = "regularlife"
            10 -> key = "physiology"
            12 -> key = "systemmsg"
        }
        return key
    }


}

/*
 * Declares the backend endpoints as a Retrofit interface of suspend functions, so each call runs
 * inside a coroutine and returns the parsed body directly. Nearly every method POSTs a RequestBody
 * built by the caller and receives a BaseResult<T> envelope. Callers pass that envelope through
 * request() and convert() to get an ApiResult. downloadFile is the only GET: a streaming request
 * to a given URL that returns the raw ResponseBody, which requestDownload or requestDownloadFile
 * consume. Two methods fill an {id} or {type} path segment from an Int argument, and getVisitCount
 * is the only method that sends no body at all.
 */
package cn.i5.bb.birthday.http

import cn.i5.bb.birthday.base.BaseResult
import cn.i5.bb.birthday.base.bean.DataBase
import cn.i5.bb.birthday.ui.calendar.bean.BaseHoliday
import cn.i5.bb.birthday.ui.calendar.bean.FestivalDetailsBean
import cn.i5.bb.birthday.ui.create.bean.BlessingsTextData
import cn.i5.bb.birthday.ui.create.bean.EventResult
import cn.i5.bb.birthday.ui.fortune.bean.MatchDetailBean
import cn.i5.bb.birthday.ui.fortune.bean.MatchHistoryBean
import cn.i5.bb.birthday.ui.main.found.bean.FortunTellResulBean
import cn.i5.bb.birthday.ui.main.found.bean.HistoryDayBean
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.ui.main.home.bean.HoroscopeBean
import cn.i5.bb.birthday.ui.main.home.bean.KLBean
import cn.i5.bb.birthday.ui.message.bean.NewsListBean
import cn.i5.bb.birthday.ui.user.bean.FeedBackListBean
import cn.i5.bb.birthday.ui.user.bean.LoginBean
import cn.i5.bb.birthday.ui.user.bean.UploadImgResult
import cn.i5.bb.birthday.ui.user.bean.UserBean

import com.alibaba.fastjson.JSONObject

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface Api {


    /**
     *解析八字json
     * param content
     * return
     *
     */
    @POST("bazi/analysis")
    suspend fun analysisFortuneTelling(@Body content: RequestBody): BaseResult<FortunTellResulBean>


    /**
     *绑定微信手机号
     * param content
     * return
     *
     */
    @POST("login/bindWxPhone")
    suspend fun bindWxPhone(@Body content: RequestBody) : BaseResult<LoginBean>


    //祝福语
    @POST("blessingsText/findAll")
    suspend fun blessingsText(@Body content: RequestBody): BaseResult<List<BlessingsTextData>>

    //绑定手机号
    @POST("noticeWaySetting/setPhone")
    suspend fun bindNotifyPhone(@Body body: RequestBody): BaseResult<UserBean>


    //修改基础信息
    @POST("userInfo/changeBaseInfo")
    suspend fun changeBaseInfoSet(@Body  body: RequestBody): BaseResult<UserBean>


    /**
     * 更新用户头像地址
     * return
     *
     */
    @POST("userInfo/changeHeadIcon")
    suspend fun changeHeadIconSet2(@Body body: RequestBody): BaseResult<UserBean>


    /**
     *更新状态
     * return
     *
     */
    @POST("event/status")
    suspend fun changeStatus(@Body content: RequestBody): BaseResult<DataBase>


    //创建口令
    @POST("kl/create")
    suspend fun creKey(@Body content: RequestBody): BaseResult<JSONObject>

    //删除事件
    @POST("event/delete")
    suspend fun deleteEvent(@Body content: RequestBody): BaseResult<DataBase>

    //下载文件
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

    /**
     *创建合盘邀请
     * return
     *
     */
    @POST("bazi/hepan/invite")
    suspend fun establishInvite(@Body content: RequestBody): BaseResult<JSONObject>


    /**
     *事件口令更新
     * param content
     *
     */
    @POST("kl/eventKl")
    suspend fun eventKl(@Body content: RequestBody): BaseResult<JSONObject>

    /**
     *手机号快捷登陆登录
     * param content
     * return
     *
     */
    @POST("login/loginByPhone")
    suspend fun fasterLogin(@Body content: RequestBody): BaseResult<LoginBean>

    /**
     *意见反馈
     *
     */
    @POST("feedback/save")
    suspend fun feedBackSet(@Body body: RequestBody): BaseResult<FeedBackListBean>

    //根据日期获取当前月份与天节假日和事件
    @POST("calendar/data")
    suspend fun festivalData(@Body content: RequestBody): BaseResult<BaseHoliday>

    //获取节日详情
    @POST("festival/detail")
    suspend fun festivalDetail(@Body content: RequestBody): BaseResult<FestivalDetailsBean.DetailBean>

    /**
     * 获取生日详情
     */
    @POST("event/birthday/detail")
    suspend fun getBirthdayAniversaryDetail(@Body content: RequestBody): BaseResult<BirthdayAniveryDetailResult>


    /***
     * 获取配置
     */
    @POST("sysConf/getConfigByBusinessTypeAndKey")
    suspend fun getConfig(@Body content: RequestBody): BaseResult<JSONObject>

    /**
     * The data is a list of HoroscopeBean. convert() treats an empty list as Success, because only
     * a null data field becomes Error.
     */
    @POST("constellation/list")
    suspend fun getConstellationList(
        @Body content: RequestBody
    ): BaseResult<List<HoroscopeBean>>

    /**
     *获取历史上的今天
     * return
     *
     */
    @POST("historyToday/findList")
    suspend fun getHistoryToday(@Body content: RequestBody): BaseResult<HistoryDayBean>

    /**
     *获取配對历史的详情
     * return
     *
     */
    @POST("bazi/hepan/detail/{id}")
    suspend fun getMatchDetail(
        @Body content: RequestBody,
        @Path("id") id: Int
    ): BaseResult<MatchDetailBean>

    // 配对历史
    @POST("bazi/hepan/list")
    suspend fun getMatchHistoryToday(
        @Body content: RequestBody
    ): BaseResult<MatchHistoryBean>

    /**
     * 获取通知
     */

    @POST("birthday/calendar/getNotifications")
    suspend fun getNotificationsByTime(@Body content: RequestBody): BaseResult<EventListBean>


    /**
     * 获取详细时间线
     */
    @POST("birthday/calendar/getTimelines")
    suspend fun getTimelinesOfBirthday(@Body content: RequestBody): BaseResult<EventListBean>

    /**
     * 获取用户信息
     * return
     *
     */
    @POST("userInfo/viewBaseInfo")
    suspend fun getUserInfo(@Body content: RequestBody): BaseResult<UserBean>


    /**
     *获取页面访问计数
     * param id 页面类型
     * return
     *
     */
    @POST("bazi/pageViewCount/{type}")
    suspend fun getVisitCount(@Path("type") id: Int): BaseResult<JSONObject>

    //事件处理确定
    @POST("event/handle")
    suspend fun handle(@Body json: RequestBody): BaseResult<JSONObject>

    /**
     * This is one of four endpoints that return BaseResult<LoginBean>, alongside bindWxPhone,
     * fasterLogin and loginByMobileSet, so every login path hands back the same bean type.
     */
    @POST("login/loginByCode")
    suspend fun loginByCode(@Body content: RequestBody): BaseResult<LoginBean>

    /**
     *登陆通过手机号
     * return
     *
     */
    @POST("login/loginBySms")
    suspend fun loginByMobileSet(@Body content: RequestBody): BaseResult<LoginBean>

    /**
     *登出
     * return
     *
     */
    @POST("member/loginOut")
    suspend fun loginOutSet(@Body content: RequestBody): BaseResult<JSONObject>


    /**
     * 分钟提醒日志
     *
     */
    @POST("notice/log/minuteNoticeAdd")
    suspend fun minuteNoticeAdd(@Body content: RequestBody): BaseResult<JSONObject>

    //绑定手机号
    @POST("user/setMobileBySms")
    suspend fun mobileBySmsSet(@Body body: RequestBody): BaseResult<UserBean>

    /**
     *open之后绑定手机号
     * return
     *
     */
    @POST("user/setOpenByCode")
    suspend fun openByCodeSet(@Body content: RequestBody): BaseResult<UserBean>

    /**
     * creKey and eventKl return an untyped JSONObject, but this query returns its data parsed into
     * KLBean.
     */
    @POST("kl/query")
    suspend fun queryKl(@Body content: RequestBody): BaseResult<KLBean>

    //刷新设备token
    @POST("member/refreshDeviceTokenByMember")
    suspend fun refreshDeviceTokenByMember(@Body content: RequestBody): BaseResult<DataBase>


    //注册设备信息
    @POST("member/registerAfterInstall")
    suspend fun registerDevice(@Body content: RequestBody): BaseResult<JSONObject>


    /**
     * 获取提醒列表
     */
    @POST("event/birthday/list")
    suspend fun remindListEventOfBirthday(@Body content: RequestBody): BaseResult<EventListBean>

    //上报日志
    @POST("reportLog")
    suspend fun reportLog(@Body content: RequestBody): BaseResult<JSONObject>

    /**
     * Posts to message/get and receives NewsListBean. requestUpdateBadgeCount below is a separate
     * call, and this method does not trigger it.
     */
    @POST("message/get")
    suspend fun requestNewsList(@Body content: RequestBody): BaseResult<NewsListBean>

    //更新角標
    @POST("message/updateBadgeCount")
    suspend fun requestUpdateBadgeCount(@Body requestBody: RequestBody): BaseResult<JSONObject>


    /**
     * Saves a birthday event and returns EventResult. As with every BaseResult method here,
     * convert() reports a code of 400 or above as a network error and ignores the server message.
     */
    @POST("event/birthday/save")
    suspend fun saveBirthdayEvent(@Body content: RequestBody): BaseResult<EventResult>

    /**
     * The single-segment path sms resolves against the Retrofit base URL like the other paths. The
     * response data is left as a raw JSONObject, so a null data field still makes convert() return
     * Error.
     */
    @POST("sms")
    suspend fun sendPhoneCodeSet(@Body content: RequestBody): BaseResult<JSONObject>

    //注销登录
    @POST("userLogout/saveUpdate")
    suspend fun unRegisterLogin(@Body content: RequestBody): BaseResult<JSONObject>


    /**
     *解綁(openId/手机号)
     * return
     *
     */
    @POST("user/unbindUserByOpenAndType")
    suspend fun unbindUserByOpenAndTypeSet(@Body content: RequestBody): BaseResult<DataBase>

    /**
     * 与 establishInvite 使用同一路径
     */
    @POST("bazi/hepan/invite")
    suspend fun unregister(@Body content: RequestBody): BaseResult<JSONObject>

    //上传文件
    @POST("common/upload/file")
    suspend fun upLoadFile(@Body content: RequestBody): BaseResult<UploadImgResult>

}

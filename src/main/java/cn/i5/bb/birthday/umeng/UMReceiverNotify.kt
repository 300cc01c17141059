/*
 * Receives Umeng push messages, queues them and shows them one per second as system notifications.
 * getNotification pushes each message onto a shared stack and starts a Timer if none is running.
 * The timer task pops the newest message and drops it if it targets another uid, is older than
 * timeOut, or notifications are disabled; otherwise it hands the message to showNotification. When
 * the stack is empty the task calls stopTimer, which clears both timer and task so the next push
 * builds fresh ones. showNotification builds the click broadcast, plays an optional sound, folds
 * long text and ties the badge to the newest serverPushTime.
 */
package cn.i5.bb.birthday.umeng

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.db.DBCore
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.BaseUtils
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.NotifyUtil
import cn.i5.bb.birthday.utils.ParseUtil
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.StringUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import java.util.Date
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import splitties.init.appCtx

object UMReceiverNotify : UmengMessageHandler() {
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    var mPlayer: MediaPlayer? = null
    //多媒体数组，长度为4
    var myp = longArrayOf(500, 200, 500, 200)
    /**
     * 消息队列
     */
    private val notificationStack = Stack<UMessage>()
    /**
     * 消息时效
     */
    var timeOut: Long = 10 * 60 * 1000
    /**
     * Three minutes, that is 180000 ms, against ten minutes for timeOut.
     */
    var chatTimeOut: Long = 3 * 60 * 1000
    private var build: Notification? = null
    /**
     * 获取小红点的数值
     */
    private var currentBadge: Int = 0
    /**
     * 获取小红点消息的时间的serverPushTime
     */
    private var currentShowBadgeServerPushTime: Long = 0

    /** descrpiction: 收到推送后加入消息队列，由定时器逐条展示 */
    override fun getNotification(context: Context, msg: UMessage?): Notification? {
        LogUtils.e("UMReceiverNotify", "收到推送消息" + JSONObject.toJSONString(msg))
        // The news-list download starts for every incoming push, even one that is later dropped
        // and never shown.
        DBCore.getInstance().startDownloadNewsList()
        // The stack and the timer fields are changed under this object's monitor, the same lock
        // the timer task takes for its empty check.
        synchronized(this) {
            notificationStack.push(msg)
            if (timer == null) {
                startTimer()
            }
        }
        // An empty Notification is returned because the real notification is posted later by the
        // timer through NotifyUtil, not from this return value.
        return Notification()
    }

    /**
     * Creates the Timer and the task only when they are missing, then schedules the task with no
     * delay and a 1000 ms period, so queued messages are shown at most one per second.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    synchronized(UMReceiverNotify) {
                        // An empty stack ends the cycle; stopTimer nulls timer, so the next
                        // getNotification starts a new one.
                        if (notificationStack.isEmpty()) {
                            stopTimer()
                            return
                        }
                    }
                    // A Stack is last-in-first-out, so when several pushes are queued the most
                    // recent one is shown first.
                    val msg = notificationStack.pop()
                    if (null != msg.extra) {
                        //先判断userIdentify

                        if (!StringUtils.isEmpty(msg.extra.get("uid")) && msg.extra.get("uid") != SPUtils.getInstance().getString("uid")) {
                            // A non-empty uid that differs from the uid saved in SPUtils marks a
                            // push for another account, so it is dropped without being shown.
                            return
                        }
                        var startTime = ParseUtil.parseLong(msg.extra.get("serverPushTime"))
                        // Example: with timeOut at 600000 ms, a serverPushTime 11 minutes (660000
                        // ms) away from the clock in either direction is dropped; a time of 0 or
                        // less skips this check.
                        if (startTime > 0 && Math.abs(System.currentTimeMillis() - startTime) > UMReceiverNotify.timeOut) {
                            return
                        }
                    }

                    //如果通知被关闭了，不展示
                    if (!AppUtils.isNotificationEnabled(appCtx)) {
                        return
                    }

                    showNotification(appCtx, msg)
                    val spacer = Timer()
                    spacer.schedule(object : TimerTask() {
                        override fun run() {
                            spacer.cancel()
                        }
                    }, Date(), 3000)
                }
            }
        }
        if (timer != null && timerTask != null) {
            timer!!.schedule(timerTask, 0, 1000)
        }
    }

    /**
     * Both are nulled after cancel because a cancelled Timer or TimerTask cannot be scheduled
     * again; startTimer depends on null to rebuild them.
     */
    internal fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }
    }

    fun showNotification(context: Context, msg: UMessage): Notification? {
        // The post-increment gives each notification its own id, so it does not replace an earlier
        // one.
        var nId = NotifyUtil.OTHER_NOTIFY_ID++
        val msgType = msg.extra?.get("msgType")?.toInt()
        //为了快捷显示处理通知或跳转的监听
        val clickIntent = Intent(context, NotificationClickReceiver::class.java)
        // The click receiver gets the raw msgType, msgParam, chatMessageType and the whole extra
        // map as JSON, so it can route the tap.
        clickIntent.putExtra("msgType", msg.extra?.get("msgType"))
        clickIntent.putExtra("msgParam", msg.extra?.get("msgParam"))
        clickIntent.putExtra("chatMessageType", ParseUtil.parseInt(msg.extra?.get("chatMessageType")))
        clickIntent.putExtra("extra", msg.extra?.let { JSON.toJSONString(it) })
        // A push without a "sound" extra is shown silently.
        msg.extra?.get("sound")?.let { VoicePlay.play(appCtx, it) }
        // The request code is the current time in seconds, so pushes sent in different seconds get
        // separate PendingIntents with their own extras.
        val pIntent = PendingIntent.getBroadcast(context, (System.currentTimeMillis() / 1000).toInt(), clickIntent, PendingIntent.FLAG_MUTABLE)
        //发送广播刷新列表的消息数
        LiveEventBus.get<Int>("task_list_refresh").post(0)
        val id = R.mipmap.ic_launcher_small
        val largeId = BaseUtils.getIcon()
        var ticker: String? = msg.ticker
        val title = msg.title
        var detail = msg.text
        val large = BitmapFactory.decodeResource(context.resources, largeId)
        val notifyUtil = NotifyUtil(context, nId)
        //大图标 左侧
        notifyUtil.cBuilder.setLargeIcon(large)
        //多行内容只显示最后一行
        val needFold = msgType == 0 || msgType == 16
        if (needFold) {
            // Example: the text "a\nb\n" splits into a, b and an empty tail; the tail is dropped,
            // and only "b" is shown.
            val detailArray = detail.split(Regex("\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (detailArray.isNotEmpty()) {
                detail = detailArray[detailArray.size - 1]
            }
        }
        notifyUtil.notify_normal_singline(pIntent, id, ticker, title, detail, false, false, false)
        //比较当前的推送时间，设置最新的。
        val curServerPushTime = ParseUtil.parseLong(msg.extra?.get("serverPushTime"))
        // The badge only moves forward. A push with badge 5 at time 200 sets it. A push with badge
        // 3 at time 100 that arrives afterwards keeps the badge at 5.
        if (curServerPushTime > currentShowBadgeServerPushTime) {
            currentBadge = ParseUtil.parseInt(msg.extra?.get("badge"))
            notifyUtil.setBadge(ParseUtil.parseInt(msg.extra?.get("badge")))
            currentShowBadgeServerPushTime = curServerPushTime
        } else {
            notifyUtil.setBadge(currentBadge)
        }
        notifyUtil.sent(nId)

        // Returns null because the notification has already been posted by sent.
        return null
    }

}

/*
 * Translates event reminder settings between the text shown in the UI and the comma-separated
 * codes stored on an event. It also builds BirthdayJiNianRiRequestBean instances for new or edited
 * birthdays and memorial days, previews ring tones, and broadcasts a zodiac avatar. All members
 * live in the companion object, so they are called without an instance. The only state is one
 * MediaPlayer shared by playCustomVoice and stopMediaPlayer, and each playback first tears down
 * the previous one. itemsToString and stringToItems convert in opposite directions over the same
 * code format, and createEventBean stores a default value in that format on new events.
 */
package cn.i5.bb.birthday.ui.create.data

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.calendar.common.Annals
import cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean
import cn.i5.bb.birthday.ui.create.bean.EventIcon
import cn.i5.bb.birthday.ui.create.bean.EventRemindRequest
import cn.i5.bb.birthday.utils.AudioUtils
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.VoiceUtils
import cn.i5.bb.birthday.utils.toastOnUi
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.MessageFormat
import java.util.Date

/**
 * @Description: 数据解析类（kotlin）
 */
class DataParseKotlin{
    companion object{
        private var mMediaPlayer: MediaPlayer? = null
        //得到提醒文字
        fun getRemindText(timeText:String,calendarType:Int, interCycle:Int,count:Int,type:Int): String {
            val eventName=if(type==1) "生日" else "纪念日"
            return when(calendarType){
                1-> "公历"+eventName+" $timeText${getRemindMode(interCycle,count)}"
                2-> "农历"+eventName+" $timeText${getRemindMode(interCycle,count)}"
                3-> "公/农历"+eventName+" $timeText${getRemindMode(interCycle,count)}"
                else -> eventName+"提醒关闭"
            }
        }

        /**
         * Returns an empty suffix when count is 0 or negative. A single reminder omits the
         * interval even if one is set, while count 3 with interCycle 5 produces " 提醒3次，间隔5分钟".
         */
        private fun getRemindMode(interCycle:Int,count: Int): String {
            if (interCycle == 0 && count == 0){
                return ""
            }else if (count > 0 && interCycle == 0){
                return "，提醒${count}次"
            }else if (count > 0 && interCycle > 0){
                return if(count==1) MessageFormat.format("，提醒{0}次",count) else MessageFormat.format(" 提醒{0}次，间隔{1}分钟",count,interCycle)
            }else{
                return ""
            }
        }
        //将显示内容转为对应的字符编码
        fun itemsToString(list: MutableList<String>): String {
            var resultText = ""
            list.forEach {
                val text=it.replace(":",".")
                if (text.startsWith("前")){
                    if (text.endsWith("分钟")){
                        resultText+=",1:"+StringUtils.getNumber(text)
                    } else if (text.endsWith("小时")){
                        resultText+=",2:"+StringUtils.getNumber(text)
                    }else if (text.endsWith("天")){
                        resultText+=",3:"+StringUtils.getNumber(text)
                    }
                } else {
                    resultText+=",3:1`$text"
                }
            }
            // Every item is prefixed with a comma, so the first character is dropped. An empty
            // list stays an empty string.
            if(resultText.isNotEmpty()){
                resultText=resultText.substring(1,resultText.length)
            }
            return resultText
        }
        //将字符编码转为显示内容
        fun stringToItems(beginning: String): MutableList<String> {
            val list:MutableList<String> =ArrayList()
            // Needed because splitting an empty string yields one empty item, which dealPreData
            // could not decode.
            if(beginning.isEmpty()) return list
            val itemList=beginning.split(",")
            for (item in itemList) {
                val formatItem = item.split("`")
                if (formatItem.size > 1) {
                    list.add(formatItem[1].replace(".",":"))
                } else {
                    list.add(dealPreData(formatItem[0]))
                }
            }
            return list
        }
        //日期转换
        private fun dealPreData(pre: String): String {
            // The input must contain a ':' or preTime[1] throws. An unknown unit code still
            // decodes, with the label 错误.
            val preTime=pre.split(":")
            var resultPre=when(preTime[0]){
                "1"-> "分钟"
                "2"-> "小时"
                "3"-> "天"
                else-> "错误"
            }
            return "前"+preTime[1]+resultPre
        }
        //播放铃声
        fun playCustomVoice(customRing:Int,context: Activity){
            // Releases any player from an earlier call so only one preview plays at a time.
            stopMediaPlayer()
            mMediaPlayer = MediaPlayer()
            var audioManager =context.getSystemService(Context.AUDIO_SERVICE)as AudioManager
            audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            try {
                // customRing is a raw resource id. use closes the descriptor once setDataSource
                // has taken it.
                val afd = context.getResources().openRawResourceFd(customRing)
                mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                afd.use { mMediaPlayer!!.setDataSource(it) }
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            } catch (e: Exception) {
                LogUtils.e("playMedia","普通音频播放失败")
                e.printStackTrace()
                mMediaPlayer?.release()
                // On any failure the preview falls back to the raw resource named custom1.
                // MediaPlayer.create returns an already prepared player, or null if creation
                // fails.
                mMediaPlayer = MediaPlayer.create(context, VoiceUtils.getRawId("custom1"))
            }
            // Transient music focus is held while playing and given up on completion, or at once
            // when no player could be created.
            AudioUtils.requestMusicAudioFocusTransient(context, null)
            if(mMediaPlayer != null){
                mMediaPlayer?.start()
            } else {
                AudioUtils.abandonAudioFocus(context, null)
            }
            mMediaPlayer?.setOnCompletionListener {
                AudioUtils.abandonAudioFocus(context, null)
            }
            showVoiceLowTip(context)
        }
        //显示音量为0时的提示
        private fun showVoiceLowTip(context: Activity){
            if (AudioUtils.getStreamVolume(context)==0){
                toastOnUi(context,"请将声音调大")
            }
        }
        //停止播放
        fun stopMediaPlayer(){
            // stop, reset and release are all called before the reference is cleared, so the next
            // playCustomVoice builds a new MediaPlayer.
            if(mMediaPlayer !=null){
                mMediaPlayer?.let {
                    it.stop()
                    it.reset()
                    it.release()
                }
                mMediaPlayer =null
            }
        }
        //生成生日类
        fun createBirthdayBean(mEventResult: BirthdayJiNianRiRequestBean?): BirthdayJiNianRiRequestBean {
            return createEventBean(mEventResult,1)
        }
        fun createMemorialBean(mEventResult: BirthdayJiNianRiRequestBean?): BirthdayJiNianRiRequestBean {
            return createEventBean(mEventResult,2)
        }
        //生成对应类型的bean,1为生日，2为纪念日
        fun createEventBean(mEventResult: BirthdayJiNianRiRequestBean?,type:Int): BirthdayJiNianRiRequestBean {
            val event = BirthdayJiNianRiRequestBean()
            val eventType=if(type == 1) true else false
            val bless="今天是你的生日，祝你生日快乐，开心过好每一天。"
            // Default reminder code, which stringToItems decodes as 1, 3 and 7 days before.
            var beginning="3:1,3:3,3:7"
            var appellation=""
            if (mEventResult == null) {
                //新建数据
                event.introduce = ""
                event.eventId = 0
                if(type == 1){
                    event.beginTime = DateUtil.timeStampToString(CalendarUtil.getDefaultBornTime(),"yyyy-MM-dd HH:mm:ss")
                    event.ring = "birthday_girl"
                    event.iconType=1
                } else{
                    event.ring = "memorial_girl"
                    event.beginTime = DateUtil.timeStampToString(CalendarUtil.getDefaultMemorialTime(),"yyyy-MM-dd HH:mm:ss")
                    event.iconType=0
                }
                event.beginning = beginning
                event.per = 0
                event.times = ""
                event.ignoreYear = false
                event.birthdayTime = ""
                event.type=type
                event.weixin = 0
                event.sms = 0
                event.phone = 0
                event.toBless = false
                // Icon strings use the name-index form read by AvatarV2Config.setAvatarImageRes.
                // Neither name contains birthday or memorial, so the index picks the tint:
                // colourList[0] for a birthday and colourList[2] otherwise.
                event.icon = if(eventType) "b_1_0-0" else "b_0_0-2"
                event.iconUrl = ""
                event.lunar = 0
                event.remindMode = 0
                event.intercycle = 0
                event.count=1
                event.originYear=0
                event.calendarType =1
                event.extraJson = EventRemindRequest.ExtraJson().setBlessText(bless)
                        .setPhone("").setSignature("").setLeftPosition(0).setRightPosition(0)
                event.appPush=1
                event.remark=""
                event.superBell=0
                event.volume=80.0
            } else {
                //编辑数据
                event.introduce = mEventResult.introduce
                event.eventId = mEventResult.id
                // beginTime arrives as a numeric timestamp string and is reformatted here; a
                // non-numeric value makes toLong throw.
                event.beginTime = DateUtil.timeStampToString(mEventResult.beginTime.toLong(),"yyyy-MM-dd HH:mm:ss")
                event.beginning=mEventResult.beginning?:beginning
                event.per = mEventResult.per
                event.times = mEventResult.times
                event.ignoreYear = mEventResult.ignoreYear
                event.birthdayTime = mEventResult.birthdayTime
                event.type=mEventResult.type
                event.weixin = mEventResult.weixin
                event.sms = mEventResult.sms
                event.phone = mEventResult.phone
                if(!TextUtils.isEmpty(mEventResult.ring)){
                    event.ring = mEventResult.ring
                }else{
                    // The fallback ring follows the type argument, not mEventResult.type.
                    if(type == 1){
                        event.ring = "birthday_girl"
                    }else{
                        event.ring = "memorial_girl"
                    }
                }
                event.toBless = mEventResult.toBless
                event.iconType=mEventResult.iconType
                event.icon = mEventResult.icon
                event.iconUrl = mEventResult.iconUrl
                event.lunar = mEventResult.lunar
                event.remindMode = 0
                event.intercycle = mEventResult.intercycle
                event.count=mEventResult.count
                event.originYear=mEventResult.originYear
                event.calendarType =mEventResult.calendarType
                event.extraJson = EventRemindRequest.ExtraJson()
                    .setAppellation(if(!TextUtils.isEmpty(mEventResult.extraJson.appellation)) mEventResult.extraJson.appellation else appellation)
                    .setBlessText(if(!TextUtils.isEmpty(mEventResult.extraJson.blessText)) mEventResult.extraJson.blessText else bless)
                    .setPhone(mEventResult.extraJson.phone)
                    .setSignature(mEventResult.extraJson.signature)
                    .setLeftPosition(mEventResult.extraJson.leftPosition)
                    .setRightPosition(mEventResult.extraJson.rightPosition)
                event.appPush=mEventResult.appPush
                event.remark=mEventResult.remark
                event.superBell=mEventResult.superBell
                event.volume=mEventResult.volume
            }
            return event
        }

        //更改头像
        fun changeAvatarByBornTime(d: Date) {
            // The zodiac's position in Annals.SHENGXIAO becomes the avatar3-style icon name
            // b_2_<index> with tint index 0. The icon is posted on the EventIconSelect channel for
            // whichever screen observes it.
            var index=Annals.SHENGXIAO.indexOf(DateUtil.getChineseZodiac(d.time))
            val icon = EventIcon("", "b_2_${index}-0", 1,1)
            LiveEventBus.get<EventIcon>("EventIconSelect").post(icon)
        }
    }
}

/*
 * Handles a tapped push notification. onReceive copies the message fields from the broadcast
 * intent into a Bundle and passes it to notification. notification decides from the message type
 * whether to update stored state and open the message screen, so every caller shares one parsing
 * of msgType and msgParam.
 */
package cn.i5.bb.birthday.umeng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.i5.bb.birthday.MainAppApplication;
import cn.i5.bb.birthday.db.DBCore;
import cn.i5.bb.birthday.ui.message.MessageActivity;
import cn.i5.bb.birthday.utils.LogUtils;
import cn.i5.bb.birthday.utils.ParseUtil;
import cn.i5.bb.birthday.utils.SPUtils;
import cn.i5.bb.birthday.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver  {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only msgType, msgParam, chatId and chatMessageType reach the bundle; chatMessageType is
        // 0 when the intent lacks it.
        String msgType = intent.getStringExtra("msgType");
        String msgParam = intent.getStringExtra("msgParam");
        String extra = intent.getStringExtra("extra");
        int messageType = intent.getIntExtra("chatMessageType", 0);

        Bundle bundle = new Bundle();
        bundle.putString("msgType", msgType);
        bundle.putString("msgParam", msgParam);
        bundle.putString("chatId", intent.getStringExtra("chatId"));
        bundle.putInt("chatMessageType", messageType);
        // The parsed extra object only feeds the log line below: when groupMode is 1 the fwTitle
        // and fwText keys are dropped before it is printed, and it is never put into the bundle.
        if (!StringUtils.isEmpty(extra)){
            JSONObject object = JSONObject.parseObject(extra);
            if (object != null){
                int group_mode = object.getIntValue("groupMode");
                if (group_mode == 1){
                    object.remove("fwTitle");
                    object.remove("fwText");
                }
            }
            LogUtils.d("点击消息通知..",object.toJSONString());
        }

        notification(context, bundle);
    }

    /**
     * Being static, it can be called with any bundle that carries the msgType and msgParam keys.
     */
    public static void notification(Context context, Bundle bundle){
        String msgType = bundle.getString("msgType");
        String msgParam = bundle.getString("msgParam");
        if (msgParam == null){
            return;
        }
        // msgParam is a comma-separated list whose second field is the id; e.g. "x,42" splits into
        // two fields and gives id 42, while a null value or one with no comma leaves the method
        // with no effect.
        String[] split = msgParam.split(",");
        if (split.length < 2){
            return;
        }
        int msgTypeInt = ParseUtil.parseInt(msgType);
        int id = ParseUtil.parseInt(split[1]);
        // Only types 1, 16 and 17 act: the id is saved as event_max_id, a news list download
        // starts, and MessageActivity opens with the application context; every other type is
        // ignored.
        if (msgTypeInt == PushMsgType.BIRTHDAYANDANNIVERSARY || msgTypeInt == PushMsgType.BIRTHDAY
            || msgTypeInt == PushMsgType.ANNIVERSARY){
            SPUtils.getInstance().put("event_max_id",id);
            DBCore.Companion.getInstance().startDownloadNewsList();

            MessageActivity.start(MainAppApplication.Companion.getCtx());
        }
    }

}

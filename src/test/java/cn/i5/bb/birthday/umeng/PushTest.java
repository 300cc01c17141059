/*
 * Robolectric tests that feed pushes straight into the handler the app set on the push agent. They
 * then check three things: the notifications the NotificationManager shadow has recorded, the ring
 * handed to a MediaPlayer, and the activity a tap starts. The push overloads narrow down to one
 * that builds the message JSON. shown() blocks until the notify queue's timer clears, so a test
 * reads the list only after the queued pushes are handled. Recorded notifications accumulate
 * within a test, so a later shown() also returns the earlier ones.
 */
package cn.i5.bb.birthday.umeng;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.message.MessageActivity;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push to this device shows a notification; tapping it opens the messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest {

    /** Hands a push to the handler the app registered on the push agent, as the push SDK does. */
    static void push(String uid, long serverPushTime, String title) throws Exception {
        // The 7 after the comma in the default msgParam is the value the first test expects in
        // event_max_id after the notification is tapped.
        push(uid, serverPushTime, title, "今天生日", "x,7");
    }

    /** A null msgParam leaves it out of the extra. */
    static void push(String uid, long serverPushTime, String title, String text, String msgParam) throws Exception {
        // Every extra value goes in as a string, the push time as decimal milliseconds; sound
        // names the raw resource the first test expects to be played.
        push(new JSONObject().put("uid", uid).put("serverPushTime", "" + serverPushTime)
                .put("msgType", "16").put("msgParam", msgParam).put("sound", "birthday_girl").put("badge", "1"), title, text);
    }

    /** A null extra leaves the push without extras. */
    static void push(JSONObject extra, String title, String text) throws Exception {
        JSONObject body = new JSONObject().put("title", title).put("text", text).put("ticker", title);
        // msg_id reuses the title, so pushes within one test get distinct ids only through
        // distinct titles.
        UMessage msg = new UMessage(new JSONObject().put("msg_id", title).put("display_type", "notification").put("body", body).put("extra", extra));
        Application app = RuntimeEnvironment.getApplication();
        ((UmengMessageHandler) PushAgent.getInstance(app).getMessageHandler()).getNotification(app, msg);
    }

    /** The notifications shown once the queue's timer has shown or dropped every push. */
    static List<Notification> shown() throws Exception {
        // The boolean from until is not checked: after 5000 ms the list is read as it stands, and
        // the assertions report any shortfall.
        AppHost.until(() -> UMReceiverNotify.INSTANCE.getTimer() == null, 5000);
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushShowsNotificationAndTapOpensMessages() throws Exception {
        AppHost.agreed(0);
        // The list is copy-on-write so the create listener can add players from whatever thread
        // creates them while the test streams it.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        push(SPUtils.getInstance().getString("uid"), System.currentTimeMillis(), "小明的生日");
        List<Notification> shown = shown();
        assertEquals(1, shown.size());
        assertEquals("小明的生日", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // the extra's ring, from the raw resources
        android.content.res.AssetFileDescriptor ring = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(R.raw.birthday_girl);
        // Of all players created, only those given a data source are kept; exactly one must
        // remain, and it must point at the raw file the extra's sound named.
        assertEquals(List.of(DataSource.toDataSource(ring)), players.stream().map(ShadowMediaPlayer::getDataSource).filter(java.util.Objects::nonNull).collect(java.util.stream.Collectors.toList()));
        shown.get(0).contentIntent.send();
        Intent started = AppHost.nextStarted(3000);
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, SPUtils.getInstance().getInt("event_max_id", 0));
    }

    /** A push with no text and no message to open is shown, opens nothing, and the pushes after it are shown too. */
    @Test
    public void aPushWithNoTextOrMessageLeavesTheQueueRunning() throws Exception {
        AppHost.agreed(0);
        String uid = SPUtils.getInstance().getString("uid");
        push(uid, System.currentTimeMillis(), "空的", "\n", null);
        Notification empty = shown().get(0);
        push(uid, System.currentTimeMillis(), "小明的生日");
        // Titles are sorted before comparing, so the order the queue posted them in does not
        // matter; this second shown() holds both pushes.
        assertEquals(List.of("空的", "小明的生日"), shown().stream().map(n -> n.extras.getString(Notification.EXTRA_TITLE)).sorted(java.util.Comparator.reverseOrder()).collect(java.util.stream.Collectors.toList()));
        empty.contentIntent.send();
        assertNull(AppHost.nextStarted(1000));
    }

    /** A push with no sound, or with no extras at all, is shown, and the pushes after it are shown too. */
    @Test
    public void aPushWithNoSoundOrNoExtrasIsShown() throws Exception {
        AppHost.agreed(0);
        String uid = SPUtils.getInstance().getString("uid");
        // This extra carries only uid and time, so it has no sound, msgType or msgParam; calling
        // shown() after each push lets the queue finish it before the next arrives.
        push(new JSONObject().put("uid", uid).put("serverPushTime", "" + System.currentTimeMillis()), "无声的", "今天生日");
        shown();
        // With no extra there is no uid or push time either, yet the test expects it shown, so a
        // missing uid or time alone does not get a push dropped.
        push(null, "无附加的", "今天生日");
        shown();
        push(uid, System.currentTimeMillis(), "小明的生日");
        List<Notification> shown = shown();
        assertEquals(List.of("小明的生日", "无声的", "无附加的"), shown.stream().map(n -> n.extras.getString(Notification.EXTRA_TITLE)).sorted().collect(java.util.stream.Collectors.toList()));
        for (Notification n : shown) if (!"小明的生日".equals(n.extras.getString(Notification.EXTRA_TITLE))) n.contentIntent.send();
        assertNull(AppHost.nextStarted(1000));
    }

    @Test
    public void onlyFreshPushesForThisDeviceAreShown() throws Exception {
        AppHost.agreed(0);
        String uid = SPUtils.getInstance().getString("uid");
        long now = System.currentTimeMillis();
        push("another-uid", now, "别人的");
        // Eleven minutes old is dropped while nine minutes ahead is kept, so the freshness limit
        // lies between those offsets; all three go in before one shown().
        push(uid, now - 11 * 60 * 1000, "过期的");
        push(uid, now + 9 * 60 * 1000, "自己的");
        List<Notification> shown = shown();
        assertEquals(1, shown.size());
        assertEquals("自己的", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}

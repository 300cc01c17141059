/*
 * Wraps one NotificationCompat.Builder bound to a single high-importance channel. The constructor
 * creates that channel on Android 8 and later when it is missing. Callers then fill the public
 * cBuilder through notify_normal_singline and setBadge, and finally call sent with an id. Posting
 * again with an id that is still shown replaces that notification.
 */
package cn.i5.bb.birthday.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds one notification (cBuilder) and posts it with sent(id).
 */
public class NotifyUtil {

    /**
     * The channel is only created when none with this id exists, so a channel made earlier keeps
     * the name and importance it was created with.
     */
    private static final String CHANNEL_ID = "notify";
    private static final String CHANNEL_NAME = "提醒通知";

    /**
     * The next id for a notification that must not replace an earlier one.
     */
    public static int OTHER_NOTIFY_ID = 100;

    /**
     * This field is public, so callers can add settings beyond the helpers. Each sent builds a new
     * Notification from the builder's current state, so settings carry over between sends.
     */
    public NotificationCompat.Builder cBuilder;

    private final NotificationManager notificationManager;

    public NotifyUtil(Context context, int id) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. On older releases the builder ignores the channel
        // id, and the priority and defaults set below apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null
                && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        cBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    /**
     * A notification of one line of text that opens pendingIntent and goes away on tap.
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        cBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // The flags combine by bitwise OR. For example, sound and vibrate give DEFAULT_SOUND |
        // DEFAULT_VIBRATE, and all false gives 0. On Android 8 and later the channel settings take
        // the place of these flags.
        int defaults = 0;
        if (sound) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= NotificationCompat.DEFAULT_LIGHTS;
        }
        cBuilder.setDefaults(defaults);
    }

    /**
     * The count the launcher shows on the app icon.
     */
    public void setBadge(int count) {
        cBuilder.setNumber(count);
        cBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
    }

    public void sent(int id) {
        // Without a NotificationManager nothing is posted and no error is raised.
        if (notificationManager != null) {
            notificationManager.notify(id, cBuilder.build());
        }
    }
}

/*
 * Walks the settings screen and the about screen from the mine tab. It checks the notification
 * label and the system intent it opens, fills the cache with a file and clears it, and then
 * follows the agreement, privacy, rate and share entries on the about screen by reading the
 * intents they start.
 */
package cn.i5.bb.birthday.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.base.BaseWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (notification settings, clear cache) and about (agreement, privacy, rate, share). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingTest {

    @Test
    public void settingsAndAbout() throws Exception {
        Activity main = LoginTest.mineTab();
        main.findViewById(R.id.rl_normal_setting).performClick();
        Activity settings = AppHost.start(AppHost.nextStarted(2000));
        // Notifications count as on in the test environment, so the label reads 已开启.
        assertEquals("已开启", ((TextView) settings.findViewById(R.id.tv_notification)).getText().toString());
        settings.findViewById(R.id.rl_notification).performClick();
        // The row opens the system page for this app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, AppHost.nextStarted(500).getAction());
        File cached = new File(settings.getCacheDir(), "pictures/cached.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes make the cache non-empty; the clear must delete the whole file.
            out.write(new byte[4096]);
        }
        settings.findViewById(R.id.rl_clear).performClick();
        // Clearing waits for the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        main.findViewById(R.id.rl_about_mc).performClick();
        Activity about = AppHost.start(AppHost.nextStarted(2000));
        about.findViewById(R.id.tv_user_protocol).performClick();
        Intent page = AppHost.nextStarted(500);
        // The web screen takes its page address from the news_url extra.
        assertTrue(page.getStringExtra("news_url").endsWith("agreement.html"));
        assertEquals(BaseWebActivity.class, AppHost.start(page).getClass());
        AppHost.idle(1100); // the about page takes one tap a second
        about.findViewById(R.id.tv_privacy).performClick();
        assertTrue(AppHost.nextStarted(500).getStringExtra("news_url").endsWith("privacy.html"));
        AppHost.idle(1100);
        about.findViewById(R.id.rl_estimate).performClick();
        // The rate entry opens a market URI that names the app's package.
        assertEquals("market://details?id=cn.i5.bb.birthday", AppHost.nextStarted(500).getDataString());
        AppHost.idle(1100);
        about.findViewById(R.id.rl_share).performClick();
        // Sharing goes through the client app, and with it not installed the share fails with a
        // toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}

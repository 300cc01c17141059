/*
 * Robolectric tests of the first launch: the splash leading to MainActivity, the privacy dialog's
 * agree and exit buttons, the server calls made after consent, and a splash left early. Each test
 * launches through AppHost. Counts of server calls are read before acting and compared afterwards,
 * because one server serves the whole test JVM and its counts accumulate across tests.
 */
package cn.i5.bb.birthday;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import birthdayserver.BirthdayServer;
import cn.i5.bb.birthday.ui.MainActivity;
import cn.i5.bb.birthday.ui.main.home.HomeFragment;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The program's start, the privacy consent and the device's registration. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    /** Launcher → splash → MainActivity; the user agrees: uid and config from the server, four tabs and "+". */
    @Test
    public void startAgreeRegistersDeviceAndShowsTabs() throws Exception {
        Activity main = AppHost.launch();
        // launch returns the activity the splash starts, not the splash itself.
        assertEquals(MainActivity.class, main.getClass());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_sure).performClick();
        assertFalse(privacy.isShowing());
        // until returns false on timeout, so a server that never answers fails the assertion
        // instead of hanging.
        assertTrue(AppHost.until(() -> !SPUtils.getInstance().getString("uid").isEmpty(), 5000));
        // Waits until the "AV" preference reads 1.6.
        assertTrue(AppHost.until(() -> SPUtils.getInstance().getString("AV").equals("1.6"), 5000));
        assertTrue(SPUtils.getInstance().getBoolean("is_agreed_privacy", false));
        List<String> texts = new ArrayList<>();
        texts(main.findViewById(R.id.fl_navigation), texts);
        // texts walks children in order, so this checks the tabs' order with the plus button last.
        assertEquals(List.of("首页", "万年历", "发现", "我的", "＋"), texts);
        // The add button is drawn over the bar, not under it.
        assertTrue(main.findViewById(R.id.iv_addition).getZ() >= main.findViewById(R.id.nav_view).getZ());
        // get() throws if no HomeFragment is attached, which fails the test.
        HomeFragment home = (HomeFragment) ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        assertTrue(home.isVisible());
        // turned on its side, the page holds one home tab again
        Activity turned = AppHost.rotate(main);
        assertEquals(1, ((androidx.fragment.app.FragmentActivity) turned).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
    }

    /** Before consent nothing is registered or reported; declining exits. */
    @Test
    public void declineExitsAndNothingIsReportedBeforeConsent() throws Exception {
        BirthdayServer server = AppHost.server();
        // Baselines, because earlier tests in the JVM may already have called these routes.
        int registered = server.calls("member/registerAfterInstall");
        int reported = server.calls("reportLog");
        Activity main = AppHost.launch();
        // Gives any background call that would fire without consent 500 ms to reach the server.
        AppHost.idle(500);
        assertEquals(registered, server.calls("member/registerAfterInstall"));
        assertEquals(reported, server.calls("reportLog"));
        // SPUtils gives an empty string when no uid is stored.
        assertEquals("", SPUtils.getInstance().getString("uid"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("is_agreed_privacy", false));
        // Destroys the exited activity so it no longer observes the app's bus in later tests.
        AppHost.destroyFinished();
    }

    /** After consent, a tab switch is reported to the server. */
    @Test
    public void tabSwitchIsReportedAfterConsent() throws Exception {
        BirthdayServer server = AppHost.server();
        Activity main = AppHost.agreed(0);
        // Lets reports from start-up settle before the baseline is read, so only the tab switch
        // can raise it.
        AppHost.idle(300);
        int reported = server.calls("reportLog");
        main.findViewById(R.id.navigation_calendar).performClick();
        // Greater than rather than equal to baseline plus one, since a switch may send more than
        // one report.
        assertTrue(AppHost.until(() -> server.calls("reportLog") > reported, 5000));
    }

    /** Leaving the splash before its second is up opens nothing. */
    @Test
    public void leavingTheSplashOpensNothing() throws Exception {
        AppHost.server();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Finishes the splash right after it starts, before its timer can open the next screen.
        AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).finish();
        AppHost.destroyFinished();
        // nextStarted keeps running the looper for 1.5 s; null means the finished splash started
        // nothing.
        assertNull(AppHost.nextStarted(1500));
    }

    private static void texts(View view, List<String> out) {
        // Hidden subtrees are left out, so only what the user sees is compared.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

package cn.i5.bb.birthday;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

import birthdayserver.BirthdayServer;

/**
 * The part of Android's host that this project needs under Robolectric: it starts the server
 * stand-in, points the app at it, launches the launcher activity that the manifest declares, and
 * starts what the app asks to start. Robolectric itself creates the manifest's application: tests
 * that launch the app mark it @LazyApplication(LazyLoad.ON), so that it is created after the host
 * has installed the app's data folder and started the server.
 */
public final class AppHost {
    private static BirthdayServer server;

    private AppHost() {
    }

    /** One server for the test JVM; the app's Retrofit reads its URL on first use. */
    public static synchronized BirthdayServer server() throws Exception {
        if (server == null) {
            // Android creates the app's data folder on install; CopyDb writes under it by path.
            new java.io.File("/data/data/cn.i5.bb.birthday").mkdirs();
            server = BirthdayServer.start();
            System.setProperty("birthday.api.url", server.apiUrl());
        }
        return server;
    }

    /** Launches the app as the launcher icon does, and returns the activity the splash leads to. */
    public static Activity launch() throws Exception {
        server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        return start(nextStarted(2500));
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the app asked to start, waiting up to the given time for its timers. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null || System.currentTimeMillis() > end) return next;
            Thread.sleep(50);
        }
    }
}

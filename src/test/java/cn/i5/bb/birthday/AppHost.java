package cn.i5.bb.birthday;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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
    private static final java.util.List<ActivityController<?>> controllers = new java.util.ArrayList<>();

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
        controllers.clear();
        freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        // Again: a call the last test left running may have bound them to its application meanwhile.
        freshProcess();
        freshStore();
        // a new process makes a new widget manager, reading the widget ids this install stored
        cn.i5.bb.birthday.widget.McAppWidgetManager.Companion.setINSTANCE(new cn.i5.bb.birthday.widget.McAppWidgetManager());
        // the device is online: its active network reaches the internet (NetworkUtils asks so)
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        playable(app);
        unbindable(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        return start(nextStarted(2500));
    }

    /**
     * Launches the app, taps "同意" on the privacy dialog as the user does, waits for the device's
     * uid and the server's config, and opens the given bottom tab (0 stays on the home tab).
     */
    public static Activity agreed(int tab) throws Exception {
        Activity main = launch();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        cn.i5.bb.birthday.utils.SPUtils preferences = cn.i5.bb.birthday.utils.SPUtils.getInstance();
        until(() -> !preferences.getString("uid").isEmpty() && !preferences.getString("AV").isEmpty(), 5000);
        if (tab != 0) main.findViewById(tab).performClick();
        idle(0);
        return main;
    }

    /**
     * Each test is a fresh install, started in a new process: the app's singletons that hold the
     * preferences, the signed-in user, the message store (bound to the last test's files), the
     * activity stack and the device registration's in-flight flags start empty again.
     */
    private static void freshProcess() throws Exception {
        java.lang.reflect.Field preferences = cn.i5.bb.birthday.utils.SPUtils.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        java.lang.reflect.Field user = cn.i5.bb.birthday.constant.UserInfo.class.getDeclaredField("instance");
        user.setAccessible(true);
        user.set(null, null);
        java.lang.reflect.Field stores = cn.i5.bb.birthday.db.DBManager.class.getDeclaredField("dbMap");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
        java.lang.reflect.Field activities = cn.i5.bb.birthday.constant.AppManager.class.getDeclaredField("instance");
        activities.setAccessible(true);
        activities.set(null, null);
        for (String flag : new String[]{"isGetting", "isRefreshDeviceToken"}) {
            java.lang.reflect.Field registering = cn.i5.bb.birthday.utils.BuildJsonObjectUtil.class.getDeclaredField(flag);
            registering.setAccessible(true);
            registering.set(null, false);
        }
    }

    /**
     * The device's media player knows the app's raw sounds (WAV, their length from the header's
     * byte rate): opened as a descriptor of the apk or by MediaPlayer.create's resource URI.
     */
    private static void playable(Application app) throws Exception {
        for (java.lang.reflect.Field raw : R.raw.class.getFields()) {
            int id = raw.getInt(null);
            byte[] header;
            try (java.io.InputStream in = app.getResources().openRawResource(id)) {
                header = in.readNBytes(44);
            }
            int bytesPerSecond = java.nio.ByteBuffer.wrap(header, 28, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
            try (android.content.res.AssetFileDescriptor fd = app.getResources().openRawResourceFd(id)) {
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) ((fd.getLength() - 44) * 1000 / bytesPerSecond), 0);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd), info);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id), info);
            }
        }
    }

    /**
     * Android binds only the services that a manifest declares. The build doesn't merge the push
     * SDK's manifest, so the device refuses to bind its services, by name or by their actions.
     */
    private static void unbindable(Application app) {
        for (String service : new String[]{"com.taobao.accs.ChannelService", "com.taobao.accs.data.MsgDistributeService",
                "org.android.agoo.accs.AgooService", "com.umeng.message.UmengIntentService", "com.umeng.message.XiaomiIntentService"}) {
            shadowOf(app).declareComponentUnbindable(new android.content.ComponentName(app, service));
        }
        for (String action : new String[]{"com.taobao.accs.intent.action.SERVICE", "com.taobao.accs.intent.action.ELECTION",
                "com.taobao.accs.intent.action.RECEIVE", "org.agoo.android.intent.action.RECEIVE"}) {
            shadowOf(app).declareActionUnbindable(action);
        }
    }

    /** The message store over the new application's files (DBCore opens it on creation). */
    private static void freshStore() throws Exception {
        Class<?> holder = Class.forName("cn.i5.bb.birthday.db.DBCore$NewsDbManagerSingleton");
        java.lang.reflect.Constructor<?> core = cn.i5.bb.birthday.db.DBCore.class.getDeclaredConstructor();
        core.setAccessible(true);
        java.lang.reflect.Field instance = holder.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, core.newInstance());
    }

    /**
     * Android destroys the activities the app has finished (its exit, back); the host does so when
     * a test asks, so that they no longer observe the app's bus in later tests.
     */
    public static void destroyFinished() {
        for (ActivityController<?> controller : controllers) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /** Turns the phone on its side: Android recreates the activity, which handles no such change itself, from its saved state. */
    public static Activity rotate(Activity activity) throws InterruptedException {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() != activity) continue;
            RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange(new android.content.res.Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
            idle(0);
            return controller.get();
        }
        throw new IllegalArgumentException("not started here: " + activity);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // Android starts only the activities the manifest declares.
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new android.content.ActivityNotFoundException(intent.toString());
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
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

    /**
     * Signs in by SMS code on the LoginActivity the app just asked for (its login check or the
     * mine tab), as a user does: phone, "获取验证码" (the code the server stand-in sent), the
     * agreement ticked, "登录". Returns the login screen, finished once the user info is loaded.
     */
    public static Activity login(String mobile) throws Exception {
        Activity login = start(nextStarted(2000));
        ((android.widget.TextView) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.tv_send_code).performClick();
        String code = null;
        for (int i = 0; i < 100 && (code = server.smsCode(mobile, "2")) == null; i++) idle(50);
        ((android.widget.TextView) login.findViewById(R.id.et_code)).setText(code);
        android.text.Spanned agreement = (android.text.Spanned) ((android.widget.TextView) login.findViewById(R.id.tv_agreePrivacy)).getText();
        agreement.getSpans(1, 2, android.text.style.ClickableSpan.class)[0].onClick(login.findViewById(R.id.tv_agreePrivacy));
        login.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 100 && !login.isFinishing(); i++) idle(50);
        return login;
    }

    /** Taps the view that opens a popup menu, then the menu's item. */
    public static void popupItem(android.view.View opener, int item) {
        opener.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /**
     * Draws the window that holds the view (an activity's, a dialog's or a popup's) as a phone does
     * each frame, and returns the picture.
     */
    public static android.graphics.Bitmap draw(android.view.View inWindow) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View root = inWindow.getRootView();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(picture));
        return picture;
    }

    /** Puts a finger down on the view's centre and lifts it, as touches reach the window that holds it. */
    public static void tap(android.view.View view) {
        swipe(view, 0, 0);
    }

    /** Puts a finger down on the view's centre, moves it by dx, dy in steps and lifts it there. */
    public static void swipe(android.view.View view, float dx, float dy) {
        drag(view, dx, dy, 120);
    }

    /**
     * Draws the picker that holds the wheel, turns the wheel by a finger by the given items (up to
     * later items, down to earlier ones), holding still before the finger is lifted, lets it
     * settle and draws it again.
     */
    public static void turn(android.view.View wheel, int items) {
        draw(wheel);
        drag(wheel, 0, -items * wheel.getHeight() / 5f, 1000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        draw(wheel);
    }

    /** Taps the view that opens a date picker, turns the picker's wheel by the given items and taps 确定. */
    public static void pick(android.view.View opener, int wheel, int items) {
        tap(opener);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        turn(picker.findViewById(wheel), items);
        tap(picker.findViewById(R.id.ll_sure));
    }

    private static void drag(android.view.View view, float dx, float dy, long lift) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        android.view.View root = view.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10 && (dx != 0 || dy != 0); step++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 10 * step, android.view.MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + lift, android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + lift, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, then lets the app's background calls go on for the given time. */
    public static void idle(long millis) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Sends a request to the server stand-in as another client of the same account (e.g. to store an event); returns the answer. */
    public static String post(String route, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().apiUrl() + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Fetches a page the server stand-in serves (as the app's web views do); returns its text. */
    public static String get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (background calls answer meanwhile) or the time is up. */
    public static boolean until(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        // a loaded machine (CI, parallel builds) answers slower than the callers' budgets
        long end = System.currentTimeMillis() + Math.max(millis, 10000);
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
    }

    /** Saves a reminder (1 birthday, 2 anniversary) as the create screen does, with its defaults, once the device has a uid; returns its id. */
    public static int seed(int type, String name, String beginTime) throws Exception {
        until(() -> !cn.i5.bb.birthday.utils.SPUtils.getInstance().getString("uid").isEmpty(), 5000);
        cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean event = cn.i5.bb.birthday.ui.create.data.DataParseKotlin.Companion.createEventBean(null, type);
        event.introduce = name;
        event.beginTime = beginTime;
        androidx.lifecycle.LiveData<?> saved = new cn.i5.bb.birthday.ui.create.CreateTaskViewModel(RuntimeEnvironment.getApplication()).saveTask(event);
        until(() -> saved.getValue() != null, 5000);
        return ((cn.i5.bb.birthday.ui.create.bean.EventResult) ((cn.i5.bb.birthday.http.ApiResult.Success<?>) saved.getValue()).getData()).id;
    }
}

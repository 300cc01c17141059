/*
 * Edits the logged-in user's profile and logs out. After an SMS login, UserInfoActivity is built
 * through an ActivityController so the test can pause and resume it around the crop screen. Each
 * edit, whether nickname, sex, birthday, region or avatar, is made through its dialog or screen
 * and then awaited with shows or a polling loop until the server's reply reaches the view or
 * UserInfo. Logging out must clear the token, give a new non-empty uid and reset the mine tab.
 */
package cn.i5.bb.birthday.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.constant.UserInfo;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen changes nickname, sex, birthday and region on the server, and logs out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pickers are measured and drawn as on a phone
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserInfoTest {

    /** Waits until the screen shows the text in the view. */
    static void shows(Activity screen, int id, String text) throws InterruptedException {
        // Polls for up to 100 × 50 ms = 5 s, and then asserts, so a timeout fails with the text
        // actually shown.
        for (int i = 0; i < 100 && !text.equals(((TextView) screen.findViewById(id)).getText().toString()); i++) AppHost.idle(50);
        assertEquals(text, ((TextView) screen.findViewById(id)).getText().toString());
    }

    @Test
    public void editTheProfileThenLogOut() throws Exception {
        Activity main = LoginTest.mineTab();
        main.findViewById(R.id.rl_userinfo).performClick();
        // The nickname 用户2222 below follows from the last four digits of this number.
        AppHost.login("13900002222");
        main.findViewById(R.id.rl_userinfo).performClick();
        // A controller is kept, unlike AppHost.start, so the screen can be paused and resumed by
        // hand later.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, AppHost.nextStarted(2000)).setup();
        Activity profile = screen.get();
        shows(profile, R.id.user_nickName, "用户2222");

        profile.findViewById(R.id.user_nickName_layout).performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.et_input)).setText("小贝");
        nick.findViewById(R.id.ll_sure).performClick();
        shows(profile, R.id.user_nickName, "小贝");

        profile.findViewById(R.id.user_sex_layout).performClick();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // The newest window is the sex option sheet, and its second option sets 女.
        windows.getRootView(names[names.length - 1]).findViewById(R.id.tv_two).performClick();
        shows(profile, R.id.user_sex, "女");

        // 今 turns the picker's wheels to today, and its title follows them
        AppHost.tap(profile.findViewById(R.id.user_birthday_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppHost.tap(picker.findViewById(R.id.tv_today));
        // One second of looper time lets the wheels finish scrolling before the title is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        java.time.LocalDate today = java.time.LocalDate.now();
        // The title has no zero padding, so month 3 and day 5 read as 3月5日.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        // Cancelling leaves the birthday as it was before the pick below.
        AppHost.tap(picker.findViewById(R.id.ll_cancel));

        AppHost.pick(profile.findViewById(R.id.user_birthday_layout), R.id.year, -5);
        shows(profile, R.id.user_birthday, "1985年1月1日"); // five years before the picker's 1990-01-01

        profile.findViewById(R.id.user_location_layout).performClick();
        Activity provinces = AppHost.start(AppHost.nextStarted(2000));
        RecyclerView list = provinces.findViewById(R.id.rv_province);
        // Picking the first province opens its cities, and picking the first city and then the
        // menu confirms.
        AppHost.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Activity cities = AppHost.start(AppHost.nextStarted(2000));
        RecyclerView cityList = cities.findViewById(R.id.rv_city);
        AppHost.tap(cityList.findViewHolderForAdapterPosition(0).itemView);
        cities.findViewById(R.id.tv_menu).performClick();
        for (int i = 0; i < 100 && !cities.isFinishing(); i++) AppHost.idle(50);
        // Confirming the city also closes the province screen.
        assertTrue(provinces.isFinishing());
        String area = UserInfo.getInstance().getUserInfo().getArea();
        // The stored area is the province and the city separated by one space.
        assertEquals(2, area.split(" ").length);

        profile.findViewById(R.id.iv_avator).performClick();
        // The avatar tap starts an intent that resolves to a declared activity; it is not opened.
        assertTrue(profile.getPackageManager().resolveActivity(AppHost.nextStarted(500), 0) != null);
        File picture = new File(profile.getCacheDir(), "album/me.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 600×800 PNG serves as a real image for the crop screen to load.
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((UserInfoActivity) profile).crop(picture.getPath());
        Intent cropping = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The profile is paused as if the crop screen covered it, and it is resumed only after the
        // upload.
        screen.pause();
        Activity crop = AppHost.start(cropping);
        // The crop screen's result is handed back to the profile by hand.
        shadowOf(profile).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The loading dialog stays up while the cropped picture uploads.
        for (int i = 0; i < 100 && ((UserInfoActivity) profile).isShowingLoadingDialog(); i++) AppHost.idle(50);
        screen.resume();
        for (int i = 0; i < 100 && UserInfo.getInstance().getNewUserInfo().getHeadPicUrl().isEmpty(); i++) AppHost.idle(50);
        // The new head picture address comes from the test server's file route.
        assertTrue(UserInfo.getInstance().getNewUserInfo().getHeadPicUrl().contains("/files/"));

        String uid = SPUtils.getInstance().getString("uid");
        profile.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        for (int i = 0; i < 100 && !profile.isFinishing(); i++) AppHost.idle(50);
        assertFalse(UserInfo.getInstance().isLogin());
        // Logging out empties the stored token and replaces the uid with a new, non-empty one.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNotEquals(uid, SPUtils.getInstance().getString("uid"));
        assertFalse(SPUtils.getInstance().getString("uid").isEmpty());
        // The mine tab returns to its logged-out label.
        shows(main, R.id.nick_name, "登录/注册");
    }
}

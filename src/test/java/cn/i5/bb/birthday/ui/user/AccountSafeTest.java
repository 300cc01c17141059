/*
 * Covers account safety for a user who signed in through a wx code: binding a phone, unbinding,
 * changing the phone and unregistering. popup finds a view in the window added most recently,
 * since the option sheets are not dialogs that ShadowDialog tracks. verify fills a code dialog
 * using the code the test server recorded for a phone and a type string. The single test runs
 * these steps in order on one logged-in session.
 */
package cn.i5.bb.birthday.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.constant.UserInfo;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A WeChat user unbinds WeChat, changes phone (on the bind-phone screen) and unregisters. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountSafeTest {

    /** The view of the popup window shown last. */
    static View popup(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        // getViewRootNames lists the windows in the order they were added, so the last entry is
        // the newest; with no window open the index is -1 and the call throws.
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]).findViewById(id);
    }

    /** Fills the phone (unless fixed), asks for the code of the purpose, fills it in and confirms. */
    static void verify(Dialog dialog, String mobile, String type) throws Exception {
        TextView phone = dialog.findViewById(R.id.et_phone);
        // A disabled field already holds the bound number and is left as it is.
        if (phone.isEnabled()) phone.setText(mobile);
        TextView send = dialog.findViewById(R.id.tv_get_code);
        send.performClick();
        // The countdown text appearing shows that the send request succeeded.
        assertTrue(AppHost.until(() -> send.getText().toString().matches("\\d+秒后重新获取"), 5000));
        String code = null;
        // Polls the test server for up to 100 × 50 ms = 5 s; if no code arrives, code stays null
        // and setText leaves the field empty.
        for (int i = 0; i < 100 && (code = AppHost.server().smsCode(mobile, type)) == null; i++) AppHost.idle(50);
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.ll_sure).performClick();
    }

    @Test
    public void bindPhoneThenUnbindWechatChangePhoneAndUnregister() throws Exception {
        Activity main = LoginTest.mineTab();
        // WeChat answered a code for an account without a phone: LoginActivity hands it on
        Activity bind = AppHost.start(new Intent(main, BindPhoneActivity.class).putExtra("wxCode", "wx-code-1"));
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13700001111");
        bind.findViewById(R.id.tv_send_code).performClick();
        String code = null;
        // Type "2" is the same type that LoginTest uses for its code.
        for (int i = 0; i < 100 && (code = AppHost.server().smsCode("13700001111", "2")) == null; i++) AppHost.idle(50);
        ((TextView) bind.findViewById(R.id.et_code)).setText(code);
        bind.findViewById(R.id.btn_login).performClick();
        // Waits up to 5 s for the bind screen to close after the login reply.
        for (int i = 0; i < 100 && !bind.isFinishing(); i++) AppHost.idle(50);
        assertTrue(UserInfo.getInstance().isLogin());

        main.findViewById(R.id.rl_account_setting).performClick();
        Activity safe = AppHost.start(AppHost.nextStarted(2000));
        TextView wechat = safe.findViewById(R.id.tv_wechat);
        assertEquals("微信用户", wechat.getText().toString());
        safe.findViewById(R.id.rl_wechat_layout).performClick();
        // The first option of the popup on the bound row starts the unbind, and the dialog after
        // it confirms.
        popup(R.id.tv_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        for (int i = 0; i < 100 && !"点击绑定".contentEquals(wechat.getText()); i++) AppHost.idle(50);
        assertEquals("点击绑定", wechat.getText().toString());
        safe.findViewById(R.id.rl_wechat_layout).performClick();
        popup(R.id.tv_one).performClick();
        // With the account unbound, the same option now tries to bind, and that fails because the
        // client app is not installed.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        safe.findViewById(R.id.rl_phone_layout).performClick();
        // The phone row offers only one option, so its second option is hidden.
        assertEquals(View.GONE, popup(R.id.tv_two).getVisibility());
        AppHost.tap(popup(R.id.tv_one));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        // The phone change uses type "5", and unregistering below uses "7".
        verify(ShadowDialog.getLatestDialog(), "13700002222", "5");
        TextView phone = safe.findViewById(R.id.tv_phone);
        for (int i = 0; i < 100 && !"13700002222".contentEquals(phone.getText()); i++) AppHost.idle(50);
        assertEquals("13700002222", phone.getText().toString());

        // back on the mine tab, which reloads the user
        safe.finish();
        java.lang.reflect.Method pause = Activity.class.getDeclaredMethod("performPause");
        // These package-private Activity methods run main's pause and resume callbacks; the
        // parameter types must match the platform's exactly, or getDeclaredMethod throws.
        java.lang.reflect.Method resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
        pause.setAccessible(true);
        resume.setAccessible(true);
        pause.invoke(main);
        resume.invoke(main, false, "back");
        // The resume reloads the user, so the new mobile shows up in UserInfo.
        for (int i = 0; i < 100 && !"13700002222".equals(UserInfo.getInstance().getUserInfo().getMobile()); i++) AppHost.idle(50);
        main.findViewById(R.id.rl_account_setting).performClick();
        safe = AppHost.start(AppHost.nextStarted(2000));
        String uid = SPUtils.getInstance().getString("uid");
        // This sleep passes on the real clock, not on the looper's clock.
        Thread.sleep(600);
        safe.findViewById(R.id.tv_unregister).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        verify(ShadowDialog.getLatestDialog(), "13700002222", "7");
        for (int i = 0; i < 100 && !safe.isFinishing(); i++) AppHost.idle(50);
        assertFalse(UserInfo.getInstance().isLogin());
        // Unregistering replaces the stored uid rather than keeping the old one.
        assertFalse(uid.equals(SPUtils.getInstance().getString("uid")));
    }
}

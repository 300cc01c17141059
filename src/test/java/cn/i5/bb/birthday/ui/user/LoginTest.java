/*
 * Covers the login flow. The first test logs in by SMS from the mine tab and checks the nickname,
 * the masked phone and the stored token. The second test checks that the unticked privacy
 * agreement blocks login and wx login but still lets a code be sent, and that a wrong code leaves
 * the user logged out. mineTab is shared with the other user tests.
 */
package cn.i5.bb.birthday.ui.user;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.base.BaseActivity;
import cn.i5.bb.birthday.constant.UserInfo;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The mine tab's login check opens LoginActivity; one-click sign-in fails over to the SMS form. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    /** Starts the app, agrees to the privacy terms and opens the mine tab. */
    static Activity mineTab() throws Exception {
        return AppHost.agreed(R.id.navigation_mine);
    }

    @Test
    public void smsLoginShowsTheUserOnTheMineTab() throws Exception {
        Activity main = mineTab();
        TextView nickName = main.findViewById(R.id.nick_name);
        // This label shows while no one is logged in.
        assertEquals("登录/注册", nickName.getText().toString());
        main.findViewById(R.id.rl_userinfo).performClick();
        // AppHost.login finishes the login screen that the tap opened and returns it.
        Activity login = AppHost.login("13800001234");
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The default nickname is built from the last four digits: 13800001234 gives 用户1234.
        AppHost.until(() -> "用户1234".contentEquals(nickName.getText()), 5000);
        assertEquals("用户1234", nickName.getText().toString());
        // The masked phone keeps the first three and the last four digits, so 13800001234 shows as
        // 138****1234.
        assertEquals("138****1234", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    /** Login and WeChat login wait for the agreement, sending a code doesn't; one-click fails here. */
    @Test
    public void theAgreementGatesLoginButNotTheCode() throws Exception {
        // While logged out, the account setting row opens the login screen.
        mineTab().findViewById(R.id.rl_account_setting).performClick();
        Activity login = AppHost.start(AppHost.nextStarted(2000));
        // Opening the screen starts no request that shows the loading dialog.
        assertFalse(((BaseActivity<?>) login).isShowingLoadingDialog());
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800005678");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请先同意隐私政策", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ll_wechat).performClick();
        assertEquals("请先同意隐私政策", ShadowToast.getTextOfLatestToast());
        TextView send = login.findViewById(R.id.tv_send_code);
        AppHost.tap(send);
        // a sent code starts the countdown, and the button takes no tap meanwhile
        assertTrue(AppHost.until(() -> send.getText().toString().matches("\\d+秒后重新获取"), 5000));
        // While counting down, the button is not clickable, which blocks a second send.
        assertFalse(send.isClickable());
        // The server recorded a code, so sending was not held back by the unticked agreement.
        assertNotNull(AppHost.server().smsCode("13800005678", "2"));
        TextView agreement = login.findViewById(R.id.tv_agreePrivacy);
        ((Spanned) agreement.getText()).getSpans(1, 2, ClickableSpan.class)[0].onClick(agreement);
        ((TextView) login.findViewById(R.id.et_code)).setText("000000x");
        login.findViewById(R.id.btn_login).performClick();
        // Waits up to 5 s for the server's rejection toast.
        for (int i = 0; i < 100 && !"验证码错误".equals(ShadowToast.getTextOfLatestToast()); i++) AppHost.idle(50);
        assertFalse(UserInfo.getInstance().isLogin());
        login.findViewById(R.id.ll_wechat).performClick();
        // With the agreement accepted, wx login gets past the check and fails only because the
        // client app is not installed.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}

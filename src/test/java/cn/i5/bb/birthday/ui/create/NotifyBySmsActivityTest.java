/*
 * Checks the SMS reminder channel reached from the birthday form. The first tap on its row is made
 * while logged out. After AppHost.login, the second tap opens the channel screen, and the SMS
 * switch set there is carried back to the form and into the saved birthday. The saved values are
 * read back from the server with the stored token instead of being read from the UI.
 */
package cn.i5.bb.birthday.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.utils.SPUtils;

/** The form's SMS / WeChat row asks for a login, then the SMS switch (bound phone) is carried into the saved reminder. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotifyBySmsActivityTest {
    @Test
    public void smsChannelNeedsLoginAndABoundPhone() throws Exception {
        Activity main = AppHost.agreed(0);
        main.findViewById(R.id.iv_addition).performClick();
        Activity create = AppHost.start(AppHost.nextStarted(1000));
        // This tap happens before any login; the channel screen is only taken from the tap made
        // after AppHost.login.
        create.findViewById(R.id.ll_sms).performClick();
        AppHost.login("13800000006");

        create.findViewById(R.id.ll_sms).performClick();
        Activity sms = AppHost.start(AppHost.nextStarted(1000));
        // Waits up to 3000 ms for the SMS switch to become usable before reading the phone line
        // and the WeChat switch.
        AppHost.until(() -> sms.findViewById(R.id.sb_sms).isEnabled(), 3000);
        assertEquals("接收提醒的手机号：13800000006", ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString());
        assertFalse(sms.findViewById(R.id.sb_wechat).isEnabled());
        sms.findViewById(R.id.sb_sms).performClick();
        // Finishing the channel screen returns to the form, whose SMS icon must then be selected
        // and whose WeChat icon must not be.
        sms.finish();
        AppHost.until(() -> false, 200);
        assertTrue(create.findViewById(R.id.iv_sms).isSelected());
        assertFalse(create.findViewById(R.id.iv_we_chat).isSelected());

        ((EditText) create.findViewById(R.id.edt_introduce)).setText("爸爸");
        create.findViewById(R.id.tv_save).performClick();
        AppHost.until(create::isFinishing, 3000);
        // The token saved by the login goes into each request body, and the first row of the list
        // response is taken as the birthday just saved.
        String token = "\"token\":\"" + SPUtils.getInstance().getString("token") + "\"";
        JSONObject row = JSON.parseObject(AppHost.post("event/birthday/list", "{" + token + ",\"type\":1}")).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        JSONObject detail = JSON.parseObject(AppHost.post("event/birthday/detail", "{" + token + ",\"eventId\":" + row.getIntValue("id") + "}")).getJSONObject("data");
        // Both channel flags come back as integers: 1 for sms and 0 for weixin.
        assertEquals(1, detail.getIntValue("sms"));
        assertEquals(0, detail.getIntValue("weixin"));
    }
}

/*
 * Drives the automatic blessing SMS screen opened from the birthday form. The test switches the
 * feature on, picks the second text from the board dialog, fills in both names and the phone
 * number, and confirms. It then saves the birthday and reads it back by uid through the list and
 * detail endpoints to check the blessing flag, the phone number and the text. The text helper
 * reads the current text of a TextView by id.
 */
package cn.i5.bb.birthday.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.utils.SPUtils;

/** The blessing SMS screen, a text from the server's list, the checks, and the result saved with the birthday. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ToBlessingsTextActivityTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void blessingSmsIsCheckedAndSavedWithTheBirthday() throws Exception {
        Activity main = AppHost.agreed(0);
        main.findViewById(R.id.iv_addition).performClick();
        Activity create = AppHost.start(AppHost.nextStarted(1000));
        create.findViewById(R.id.ll_auto_sms).performClick();
        Activity bless = AppHost.start(AppHost.nextStarted(1000));
        assertEquals("自动发祝福短信", ((TextView) bless.findViewById(R.id.tv_title)).getText().toString());

        bless.findViewById(R.id.sb_bless).performClick();
        bless.findViewById(R.id.ll_sms_board).performClick();
        AppHost.until(() -> false, 100);
        // The board is found by its fragment tag after a short pause. If it was never shown, the
        // cast yields null and requireView throws.
        DialogFragment board = (DialogFragment) ((FragmentActivity) bless).getSupportFragmentManager().findFragmentByTag("BlessMessageDialog");
        RecyclerView texts = board.requireView().findViewById(R.id.rv_Right);
        // Row 1 is used, so the wait gives the list up to 3000 ms to lay out at least two rows.
        AppHost.until(() -> texts.getChildCount() > 1, 3000);
        texts.getChildAt(1).findViewById(R.id.ll_content).performClick();
        AppHost.until(() -> false, 100);
        // The chosen text is read from the row itself. It is expected later both in the preview
        // and in the saved detail.
        String chosen = ((TextView) texts.getChildAt(1).findViewById(R.id.tv_content)).getText().toString();
        board.requireView().findViewById(R.id.tv_select).performClick();
        ((EditText) bless.findViewById(R.id.et_one_alias)).setText("妈妈");
        ((EditText) bless.findViewById(R.id.et_my_alias)).setText("小明");
        AppHost.until(() -> false, 100);
        // The preview is built as recipient alias, a full-width comma, the text, two spaces, a
        // dash pair and the sender alias; aliases A and B with text T give A，T  —— B.
        assertEquals("妈妈，" + chosen + "  —— 小明", text(bless, R.id.tv_message_board));

        ((EditText) bless.findViewById(R.id.et_one_phone)).setText("1380000");
        bless.findViewById(R.id.tv_menu).performClick();
        // A seven-digit number is refused on confirm with this toast, and the eleven-digit number
        // set next is accepted.
        assertEquals("手机号码无效", ShadowToast.getTextOfLatestToast());
        ((EditText) bless.findViewById(R.id.et_one_phone)).setText("13800000007");
        bless.findViewById(R.id.tv_menu).performClick();
        // The wait is on the form's auto-SMS line turning to 已开启; after that the blessing screen
        // must be finishing.
        AppHost.until(() -> "已开启".equals(text(create, R.id.tv_auto_sms_content)), 3000);
        assertTrue(bless.isFinishing());

        ((EditText) create.findViewById(R.id.edt_introduce)).setText("妈妈");
        create.findViewById(R.id.tv_save).performClick();
        AppHost.until(create::isFinishing, 3000);
        // No login happens in this test, so requests identify the user by the uid stored in prefs
        // instead of a token.
        String uid = "\"uid\":\"" + SPUtils.getInstance().getString("uid") + "\"";
        JSONObject row = JSON.parseObject(AppHost.post("event/birthday/list", "{" + uid + ",\"type\":1}")).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        JSONObject detail = JSON.parseObject(AppHost.post("event/birthday/detail", "{" + uid + ",\"eventId\":" + row.getIntValue("id") + "}")).getJSONObject("data");
        // toBless is read as a boolean, while phone and blessText sit inside the nested extraJson
        // object.
        assertTrue(detail.getBooleanValue("toBless"));
        assertEquals("13800000007", detail.getJSONObject("extraJson").getString("phone"));
        assertEquals(chosen, detail.getJSONObject("extraJson").getString("blessText"));
    }
}

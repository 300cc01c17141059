/*
 * Runs the found tab's fortune features end to end through AppHost: a marriage reading for two
 * people, a health reading for one person, the friend match with login, invites and paged history,
 * and the filter on the name field. Screens are reached by clicks and started intents, with pauses
 * between taps because the forms accept only one tap a second. The friend-match test also posts
 * and fetches on the server directly, so the history it pages through has known content.
 */
package cn.i5.bb.birthday.ui.fortune;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.LocalDate;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.main.found.FoundTest;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The found tab's fortune telling and friend match, and the name check they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pickers are measured and drawn as on a phone
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FortuneTest {

    /**
     * Reads the current text of a TextView by id; the first two tests use it.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void marriageAndHealthReadingsFromTheFoundTiles() throws Exception {
        Activity main = FoundTest.foundTab();
        main.findViewById(R.id.fd_hypd).performClick();
        Activity form = AppHost.start(AppHost.nextStarted(1000));
        // form is reassigned later, so the lambda below needs this effectively final copy.
        Activity marriage = form;
        // The visit counter must show its 已有N人到访 shape, with up to 5000 ms allowed, before the
        // form is filled in.
        assertTrue(AppHost.until(() -> text(marriage, R.id.tv_visit_count).matches("已有\\d+人到访"), 5000));
        ((TextView) form.findViewById(R.id.et_male)).setText("张三");
        ((TextView) form.findViewById(R.id.et_female)).setText("李四");
        AppHost.idle(1100); // the app takes one tap a second on its tiles and forms
        // AppHost.pick is given the birthday row, the year wheel id and -5; five years back gives
        // the 1985 asserted below.
        AppHost.pick(form.findViewById(R.id.ll_male_birthday), R.id.year, -5);
        AppHost.idle(1100);
        AppHost.pick(form.findViewById(R.id.ll_female_birthday), R.id.year, -5);
        // the pickers open on 1990-01-01
        assertEquals("1985年01月01日", text(form, R.id.tv_male_born_time));
        AppHost.idle(1100);
        form.findViewById(R.id.tv_commit).performClick();
        Activity result = AppHost.start(AppHost.nextStarted(3000));
        assertEquals("张三的八字", text(result, R.id.tv_item_title));
        ViewGroup rows = result.findViewById(R.id.ll_content);
        // the second person's row follows the first person's, above the lower image
        assertEquals("李四的八字", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_title)).getText());
        assertEquals("契合度", ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tv_title)).getText());

        AppHost.idle(1100);
        main.findViewById(R.id.fd_jkys).performClick();
        form = AppHost.start(AppHost.nextStarted(1000));
        ((TextView) form.findViewById(R.id.et_name)).setText("王五");
        form.findViewById(R.id.rb_female).performClick();
        AppHost.swipe(form.findViewById(R.id.ll_one), 0, -300); // the birth row lies below the art
        AppHost.idle(1100);
        AppHost.pick(form.findViewById(R.id.ll_three), R.id.year, -5);
        AppHost.idle(1100);
        form.findViewById(R.id.tv_commit).performClick();
        result = AppHost.start(AppHost.nextStarted(3000));
        assertEquals("王五的八字", text(result, R.id.tv_item_title));
        rows = result.findViewById(R.id.ll_content);
        // For the health reading, the 健康 row is second from the end of ll_content, not the last
        // row.
        assertEquals("健康", ((TextView) rows.getChildAt(rows.getChildCount() - 2).findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void friendMatchInvitesAfterLoginAndListsTheResultsByCursor() throws Exception {
        Activity main = FoundTest.foundTab();
        // The first invite tap is made while logged out; AppHost.login then signs in with the
        // number given.
        main.findViewById(R.id.rl_bottom).performClick();
        Activity match = AppHost.start(AppHost.nextStarted(1000));
        match.findViewById(R.id.iv_invite_friend).performClick();
        AppHost.login("13900000019");
        AppHost.idle(1100); // the page takes one tap a second
        match.findViewById(R.id.iv_invite_friend).performClick();
        AppHost.idle(300);
        // The profile dialog is taken as the latest dialog shown, so no other dialog may open
        // between the tap and this line.
        Dialog profile = ShadowDialog.getLatestDialog();
        ((TextView) profile.findViewById(R.id.et_nick)).setText("王五");
        AppHost.pick(profile.findViewById(R.id.tv_birthday), R.id.year, -5);
        profile.findViewById(R.id.ll_sure).performClick();
        // the invite goes to WeChat, which this device lacks
        assertTrue(AppHost.until(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // a second invite keeps the profile as the dialog shows it
        ShadowToast.reset();
        AppHost.idle(1100);
        match.findViewById(R.id.iv_invite_friend).performClick();
        AppHost.idle(300);
        // The dialog is confirmed without edits; the server check below shows that the year chosen
        // earlier was kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        assertTrue(AppHost.until(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000));
        String token = "{\"token\":\"" + SPUtils.getInstance().getString("token") + "\"}";
        // The profile's baziJson birthday must be eight digits, the current year minus five
        // followed by four more digits, which matches the picker turn.
        assertTrue(AppHost.post("userInfo/viewBaseInfo", token).matches(".*\"baziJson\":\\{[^}]*\"birthday\":" + (LocalDate.now().getYear() - 5) + "\\d{4}\\b.*"));

        // eleven friends open an invite link and fill in the page
        String invite = AppHost.post("bazi/hepan/invite", token);
        String url = invite.replaceAll(".*\"url\":\"([^\"]+)\".*", "$1").replace("\\u003d", "=");
        // Eleven friends, named 朋友0 to 朋友10 with birthdays on days 10 to 20 of one month, fill in
        // the invite page; each name is URL-encoded as UTF-8.
        for (int i = 0; i < 11; i++) {
            AppHost.get(url + "&name=" + URLEncoder.encode("朋友" + i, "UTF-8") + "&birthday=1992-05-" + (10 + i));
        }

        AppHost.idle(1100);
        match.findViewById(R.id.iv_match_history).performClick();
        MatchHistoryActivity history = (MatchHistoryActivity) AppHost.start(AppHost.nextStarted(1000));
        RecyclerView list = history.findViewById(R.id.rv_task);
        // Eleven results against a first page of 10 show the cursor paging: the list waits for 10,
        // then onLoadMore, called directly with the refresh layout, must bring exactly one more.
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 10, 5000));
        history.onLoadMore(history.findViewById(R.id.refreshLayout));
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 11, 5000));

        // The top row must be 朋友10, the last friend posted, so the history lists the newest match
        // first.
        list.getChildAt(0).performClick();
        Activity detail = AppHost.start(AppHost.nextStarted(1000));
        assertTrue(AppHost.until(() -> text(detail, R.id.tv_two_name).equals("朋友10"), 5000));
        assertEquals("王五", text(detail, R.id.tv_one_name));
        assertTrue(text(detail, R.id.tv_match_rate).matches("\\d+%"));
        ViewGroup parts = detail.findViewById(R.id.ll_match_result);
        // ll_match_result holds three parts, and the third is titled 相处技巧.
        assertEquals(3, parts.getChildCount());
        assertEquals("相处技巧", ((TextView) parts.getChildAt(2).findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void namesTakeChineseCharactersOnly() throws Exception {
        // Only the server is started here; the fortune form is launched straight from an intent
        // with type 2, without going through the found tab.
        AppHost.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FortuneTellingActivity.class).putExtra("type", 2);
        TextView name = AppHost.start(intent).findViewById(R.id.et_name);
        // The filter keeps a name made of Chinese characters and a middle dot. If a Latin letter
        // or a digit appears, it clears the whole input, so both Tom and 张3 end up empty.
        name.setText("欧阳·娜娜");
        assertEquals("欧阳·娜娜", name.getText().toString());
        name.setText("Tom");
        assertEquals("", name.getText().toString());
        name.setText("张3");
        assertEquals("", name.getText().toString());
    }
}

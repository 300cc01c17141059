/*
 * Checks the import of shared birthday codes through the clipboard, against the server that
 * AppHost.post reaches. friendShares saves a birthday on the server under another uid and turns it
 * into share text, with two posts. comeBackWith puts that text on the clipboard, pauses and
 * resumes the main activity, and watches ShadowDialog for a dialog that was not there before. The
 * first test expects the import dialog, a cleared clipboard, and the name listed on page 1 once
 * the user confirms. The second test expects no dialog for the user's own code, for an already
 * redeemed code or for plain text.
 */
package cn.i5.bb.birthday.ui.main.home.kl;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;


import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A share code on the clipboard is found when the app comes back, and its reminders are imported. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KlImportTest {
    /** Another phone saves a birthday and shares it; returns the text it shares. */
    static String friendShares(String uid, String name) throws Exception {
        // The body is built by string concatenation, so uid and name must hold no quote or
        // backslash. The data object of the reply carries the id of the new event.
        int id = post("event/birthday/save", "{\"uid\":\"" + uid + "\",\"introduce\":\"" + name + "\",\"type\":1,\"beginTime\":\"2000-05-01 09:00:00\",\"beginning\":\"3:1\"}").get("id").getAsInt();
        // ids carries the one event id as a string, and the kl field of the reply is the full
        // share text, which is returned as it is.
        return post("kl/create", "{\"uid\":\"" + uid + "\",\"type\":\"1\",\"ids\":\"" + id + "\"}").get("kl").getAsString();
    }

    static JsonObject post(String route, String body) throws Exception {
        // Every route replies with an envelope, and callers read only its data object; the rest of
        // the envelope is dropped.
        return JsonParser.parseString(AppHost.post(route, body)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The user copies the text elsewhere and comes back to the app; returns the dialog shown within 4 s, if any. */
    static Dialog comeBackWith(Activity main, String copied) throws Exception {
        // The clip is set before the pause and resume, so the check that runs on resume finds it.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", copied));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The latest dialog is read after the resume, so only a dialog shown later than that
        // counts as new, such as one shown once a server reply arrives.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.until(() -> ShadowDialog.getLatestDialog() != before, 4000);
        // The comparison is by reference and is made again because the result of until is ignored;
        // null means no new dialog appeared within the timeout.
        return ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null;
    }

    static Activity startAndAgree() throws Exception {
        // Passes 0 where other tests pass the view id of a tab.
        return AppHost.agreed(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFriendsCodeIsListedAndImported() throws Exception {
        // The share is created before the app starts, under a uid that differs from the device's
        // own.
        String shared = friendShares("friend-a", "小明");
        Activity main = startAndAgree();
        Dialog dialog = comeBackWith(main, shared);
        assertTrue(dialog instanceof KlImportDialog);
        // The count in the title, 1, matches the single id that friendShares shared.
        assertEquals("TA分享了1个生日", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Showing the dialog empties the clipboard, so the same code is not offered twice.
        assertFalse(((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        dialog.findViewById(R.id.tv_sure).performClick();
        ViewPager pages = main.findViewById(R.id.vp_birthday);
        // The list is taken from the fragment of page 1, which is where the confirm is expected to
        // move the pager.
        RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).requireView().findViewById(R.id.rv_task);
        // Both conditions are polled together for up to 5 s, because the pager switch and the list
        // reload finish at different times.
        assertTrue(AppHost.until(() -> pages.getCurrentItem() == 1
                && ((RecyclerAdapter<EventListBean.RowsBean, ?>) list.getAdapter()).getItems().stream().anyMatch(r -> "小明".equals(r.getIntroduce())), 5000));
    }

    /** Nothing is offered for one's own code or for a code already used (the clipboard keeps them), nor for text without a code. */
    @Test
    public void ownUsedAndMissingCodesOfferNothing() throws Exception {
        Activity main = startAndAgree();
        // Shares under the uid this device stored in SPUtils, which makes it the user's own code.
        String own = friendShares(SPUtils.getInstance().getString("uid"), "我自己");
        assertEquals(null, comeBackWith(main, own));
        String used = friendShares("friend-b", "小红");
        // The greedy .* makes the match end at the last ¥digits¥ pair, and only the digits are
        // kept, so "ab¥42¥" becomes "42"; redeeming it as friend-c marks the code used.
        post("kl/eventKl", "{\"uid\":\"friend-c\",\"kl\":\"" + used.replaceAll(".*¥(\\d+)¥", "$1") + "\"}");
        assertEquals(null, comeBackWith(main, used));
        assertEquals(null, comeBackWith(main, "明天见"));
        // This checks only that a clip is still present, here the plain text set last.
        assertTrue(((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }
}

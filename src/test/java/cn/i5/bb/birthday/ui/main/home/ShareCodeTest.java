/*
 * Walks the birthday tab's share flow. Two birthdays are seeded and the birthday list tab is
 * chosen. The more menu's first item is tapped once while logged out and again after
 * AppHost.login, and only the second tap opens EditHomeActivity. Sharing with nothing selected
 * only shows a toast; after 全选, sharing copies a code to the clipboard and shows the same text in
 * ShareBirthdayDialog.
 */
package cn.i5.bb.birthday.ui.main.home;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.main.home.kl.ShareBirthdayDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The birthday tab's "分享生日" (behind login) → all selected → a share code, copied and offered. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareCodeTest {
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measured as on a phone
    public void selectedBirthdaysAreSharedAsACode() throws Exception {
        Activity main = AppHost.agreed(0);
        AppHost.seed(1, "小明", "2000-05-01 09:00:00");
        AppHost.seed(1, "小红", "1998-10-20 09:00:00");
        // The tab layout and the more button sit in the parent of the birthday pager.
        View home = (View) main.findViewById(R.id.vp_birthday).getParent();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // This first tap comes before login; the second one, after logging in, starts the edit
        // screen.
        AppHost.popupItem(home.findViewById(R.id.iv_more), R.id.tv_one);
        AppHost.login("13800002222");
        AppHost.popupItem(home.findViewById(R.id.iv_more), R.id.tv_one);
        FragmentActivity edit = (FragmentActivity) AppHost.start(AppHost.nextStarted(2000));
        assertEquals(EditHomeActivity.class, edit.getClass());
        edit.findViewById(R.id.iv_share).performClick();
        assertEquals("请选择需要分享的生日", ShadowToast.getTextOfLatestToast());
        TextView title = edit.findViewById(R.id.tv_title);
        // Each round taps 全选 again until the title reads 已选2项, which also gives the list time to
        // load both rows.
        assertTrue(AppHost.until(() -> {
            edit.findViewById(R.id.tv_all_select).performClick();
            return "已选2项".contentEquals(title.getText());
        }, 5000));
        // the bar holds its texts whole, once laid out at the next frame
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int id : new int[]{R.id.tv_title, R.id.tv_all_select}) {
            TextView text = edit.findViewById(id);
            // The laid-out text plus its padding must fit within the view's height, so no line is
            // cut off.
            assertTrue(text.getLayout().getHeight() + text.getTotalPaddingTop() + text.getTotalPaddingBottom() <= text.getHeight());
        }
        edit.findViewById(R.id.iv_share).performClick();
        assertTrue(AppHost.until(() -> "已复制，快去粘贴吧".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ShareBirthdayDialog dialog = (ShareBirthdayDialog) edit.getSupportFragmentManager().findFragmentByTag("ShareBirthdayDialog");
        CharSequence copied = ((ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText();
        assertEquals(copied, ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        // The copied text ends in digits between two ¥ signs.
        assertTrue(copied.toString().matches(".*¥\\d+¥"));
    }
}

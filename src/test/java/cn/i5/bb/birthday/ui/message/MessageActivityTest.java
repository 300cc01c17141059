/*
 * Drives reminder messages end to end: seeded birthdays that fall today turn into messages when
 * the app is next started. The first test follows one message through the red dots on the main
 * screen and the mine tab, the list row, its detail screen, the handle and remind-again buttons,
 * and deletion, and then checks that both dots clear. The second test checks where the list opens
 * when it holds four messages. The third test checks that a row's button still acts on that row
 * after the row above it has been deleted. The text helper reads a TextView inside a row.
 */
package cn.i5.bb.birthday.ui.message;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.message.view.RemindAgainDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A birthday that falls today comes as a reminder message: red dots, the list, agree, remind again, delete. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageActivityTest {
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aBirthdayTodayIsListedHandledAndDeleted() throws Exception {
        // Agreeing first makes the seeded data belong to a session that has already started.
        AppHost.agreed(0);
        // The date is today thirty years ago at midnight, so the birthday falls today and the row
        // reads 30; the returned id is compared with the detail intent later.
        int eventId = AppHost.seed(1, "小明", LocalDate.now().minusYears(30) + " 00:00:00");
        // the next start of the app fetches the messages
        Activity main = AppHost.launch();
        assertTrue(AppHost.until(() -> main.findViewById(R.id.rl_red_point).getVisibility() == View.VISIBLE, 5000));
        // the dot is drawn over the bottom bar
        View dot = ((android.view.ViewGroup) main.findViewById(R.id.rl_red_point)).getChildAt(0);
        // at holds window coordinates, so the pixel is read one pixel right of and below the dot's
        // top-left corner.
        int[] at = new int[2];
        dot.getLocationInWindow(at);
        // 0xFFFF3B30 is an opaque ARGB colour, and the test expects it to come from the dot
        // itself, not from the bar under it.
        assertEquals(0xFFFF3B30, AppHost.draw(dot).getPixel(at[0] + 1, at[1] + 1));
        main.findViewById(R.id.navigation_mine).performClick();
        // The mine tab has its own dot for the same unread message.
        assertTrue(AppHost.until(() -> main.findViewById(R.id.view_red_point).getVisibility() == View.VISIBLE, 5000));

        main.findViewById(R.id.rl_message).performClick();
        // nextStarted hands over the intent that the tap recorded, and start turns it into the
        // running MessageActivity.
        MessageActivity messages = (MessageActivity) AppHost.start(AppHost.nextStarted(1000));
        RecyclerView list = messages.findViewById(R.id.rv_task);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("小明", text(row, R.id.tv_text1));
        assertEquals("公历 30 周岁", text(row, R.id.tv_text4_text5));
        // An unread row shows its recent-message block.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_recent_message).getVisibility());

        row.findViewById(R.id.rootView).performClick();
        // A missing extra would read as 0, which no seeded id is expected to match.
        assertEquals(eventId, AppHost.nextStarted(1000).getIntExtra("eventId", 0));

        // the row's buttons let one tap a second through
        AppHost.idle(1000);
        assertEquals("立即结束提醒", text(row, R.id.tv_checkFlag));
        assertEquals("稍后再次提醒我", text(row, R.id.tv_MinuteNoticeFlag));
        row.findViewById(R.id.tv_checkFlag).performClick();
        // The row is looked up again on every poll, because the adapter rebinds it once the server
        // confirms.
        assertTrue(AppHost.until(() -> "已处理".equals(text(list.getChildAt(0), R.id.tv_text4_text5)), 5000));
        // A handled row hides its handle button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_checkFlag).getVisibility());

        AppHost.idle(1000);
        list.getChildAt(0).findViewById(R.id.ll_MinuteNoticeFlag).performClick();
        // Idling with 0 runs the posted fragment transaction, so the dialog can be found by its
        // tag.
        AppHost.idle(0);
        RemindAgainDialog dialog = (RemindAgainDialog) messages.getSupportFragmentManager().findFragmentByTag("RemindAgainDialog");
        dialog.requireView().findViewById(R.id.tv_select).performClick();
        assertTrue(AppHost.until(() -> text(list.getChildAt(0), R.id.tv_text4_text5).endsWith("再次提醒"), 5000));
        // After remind-again the row hides that button as well.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_MinuteNoticeFlag).getVisibility());

        list.getChildAt(0).findViewById(R.id.rootView).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        // The count drops at once, without waiting, so the row is removed from the adapter on the
        // tap itself.
        assertEquals(0, list.getAdapter().getItemCount());
        messages.finish();
        // Only once the messages screen finishes does the main screen drop its dot.
        assertTrue(AppHost.until(() -> main.findViewById(R.id.rl_red_point).getVisibility() == View.GONE, 5000));
        assertEquals(View.GONE, main.findViewById(R.id.view_red_point).getVisibility());
        // without the dot the row's icon stays at its end, off "提醒消息"
        View icon = main.findViewById(R.id.iv_notification);
        // Drawing lays the view out, so getLeft and the width of the parent hold real values.
        AppHost.draw(icon);
        // The icon must start past the middle of its parent.
        assertTrue(icon.getLeft() > ((View) icon.getParent()).getWidth() / 2);
    }

    /** 提醒消息 opened from 我的 shows the first unread row at the top. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void mineOpensTheListAtTheFirstUnreadRow() throws Exception {
        AppHost.agreed(0);
        // All four birthdays fall today, so the list opens with four unread messages.
        for (String name : new String[] {"小明", "小红", "小刚", "小丽"}) AppHost.seed(1, name, LocalDate.now().minusYears(30) + " 00:00:00");
        Activity main = AppHost.launch();
        assertTrue(AppHost.until(() -> main.findViewById(R.id.rl_red_point).getVisibility() == View.VISIBLE, 5000));
        AppHost.tap(main.findViewById(R.id.navigation_mine));
        AppHost.tap(main.findViewById(R.id.rl_message));
        MessageActivity messages = (MessageActivity) AppHost.start(AppHost.nextStarted(1000));
        RecyclerView list = messages.findViewById(R.id.rv_task);
        // Drawing lays out the list, so that view holders and window positions exist.
        AppHost.draw(list);
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        int[] label = new int[2], top = new int[2];
        first.itemView.findViewById(R.id.tv_time).getLocationInWindow(label);
        list.getLocationInWindow(top);
        // The time label of the first row must not sit above the top of the list, which means the
        // list opened at that row, not scrolled past it.
        assertTrue(label[1] >= top[1]);
        // closed, so that it no longer reads the next test's messages
        messages.finish();
        // Finished activities are destroyed so they stop reacting to later tests.
        AppHost.destroyFinished();
    }

    /** 立即结束提醒 on a row after the row above it was deleted handles that row. */
    @Test
    public void agreeAfterADeleteAboveHandlesTheTappedRow() throws Exception {
        AppHost.agreed(0);
        for (String name : new String[] {"小明", "小红"}) AppHost.seed(1, name, LocalDate.now().minusYears(30) + " 00:00:00");
        Activity main = AppHost.launch();
        assertTrue(AppHost.until(() -> main.findViewById(R.id.rl_red_point).getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.navigation_mine).performClick();
        AppHost.idle(0);
        main.findViewById(R.id.rl_message).performClick();
        MessageActivity messages = (MessageActivity) AppHost.start(AppHost.nextStarted(1000));
        RecyclerView list = messages.findViewById(R.id.rv_task);
        assertEquals(2, list.getAdapter().getItemCount());
        // The view and name of the second row are kept before the delete, so the tap below goes to
        // the same view object.
        View second = list.getChildAt(1);
        String name = text(second, R.id.tv_text1);
        list.getChildAt(0).findViewById(R.id.rootView).performLongClick();
        // Deleting the first row moves the kept view to adapter position 0.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        AppHost.idle(1000);
        // The test passes only if the button acts on the row's current position, now 0, and not on
        // the position it had when bound.
        second.findViewById(R.id.tv_checkFlag).performClick();
        AppHost.draw(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppHost.until(() -> "已处理".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_text4_text5)), 5000));
        // row was taken before the wait, and it must still show the name that was read from the
        // second row.
        assertEquals(name, text(row, R.id.tv_text1));
        messages.finish();
        AppHost.destroyFinished();
    }

    /**
     * Fails with a cast error if the id does not point to a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

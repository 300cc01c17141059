/*
 * Tests the reminder detail screen opened from the birthday list, and every test starts with
 * openDetail. openDetail saves one lunar birthday through the server's API, switches to the
 * birthday tab, forces a refresh, taps the first row and waits until the detail has loaded. It
 * leaves main and list set so the tests can check the list afterwards. The tests then toggle a
 * reminder and confirm it on the server, edit and delete the event, and try to delete an event the
 * server already removed.
 */
package cn.i5.bb.birthday.ui.main.home.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean;
import cn.i5.bb.birthday.utils.SPUtils;

/** Detail and edit / delete, opened from a row of the birthday list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaskDetailActivityTest {
    /**
     * Both fields are set by openDetail; the edit test reads list again after saving to see the
     * renamed row.
     */
    private Activity main;
    private RecyclerView list;

    /** Starts the app, stores a lunar birthday with a birth time, pulls the birthday list and taps its row. */
    private TaskDetailActivity openDetail() throws Exception {
        main = AppHost.agreed(0);
        // beginning "3:1" is shown later as 前1天, and the 08:30 birth time is stored beside the
        // 09:00 date.
        AppHost.post("event/birthday/save", "{\"uid\":\"" + SPUtils.getInstance().getString("uid") + "\",\"type\":1,\"introduce\":\"小红\","
                + "\"beginTime\":\"2000-03-05 09:00:00\",\"birthdayTime\":\"2000-03-05 08:30:00\",\"lunar\":1,\"calendarType\":3,\"icon\":\"b_1_0-0\",\"iconType\":1,\"beginning\":\"3:1\"}");
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ViewPager pager = main.findViewById(R.id.vp_birthday);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        list = page.findViewById(R.id.rv_task);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.until(() -> list.getChildCount() > 0, 3000);
        list.getChildAt(0).performClick();
        TaskDetailActivity detail = (TaskDetailActivity) AppHost.start(AppHost.nextStarted(3000));
        AppHost.until(() -> detail.getDetailResult() != null, 3000);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheServersDetailAndTogglesAReminder() throws Exception {
        TaskDetailActivity detail = openDetail();
        assertEquals("小红", text(detail, R.id.tv_introduce));
        // The year 2000 gives 属龙 and 庚辰.
        assertEquals("属龙", text(detail, R.id.tv_zodiac));
        assertEquals("庚辰", text(detail, R.id.tv_year));
        assertEquals("前1天", text(detail, R.id.tv_beginning));
        RecyclerView reminders = detail.findViewById(R.id.recyclerview);
        // A short idle lets the reminder list lay out its two rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, reminders.getChildCount());
        assertTrue(((TextView) reminders.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().matches("公历 \\d+ 周岁"));

        // Flipping the first reminder's switch must set noticeTimeMode to 2, which is then checked
        // in the detail the server stores, not only on screen.
        reminders.getChildAt(0).findViewById(R.id.switch_btn).performClick();
        AppHost.until(() -> detail.getDetailResult().getNoticeTimeMode() == 2, 3000);
        String stored = AppHost.post("event/birthday/detail", "{\"uid\":\"" + SPUtils.getInstance().getString("uid") + "\",\"eventId\":" + detail.getEventId() + "}");
        assertTrue(stored, stored.contains("\"noticeTimeMode\":2"));
    }

    @Test
    public void editKeepsTheIdAndDeleteRefreshesTheList() throws Exception {
        TaskDetailActivity detail = openDetail();
        int id = detail.getEventId();
        AppHost.popupItem(detail.findViewById(R.id.iv_menu), R.id.tv_one);
        Activity edit = AppHost.start(AppHost.nextStarted(1000));
        // The tab strip used when adding is hidden when editing.
        assertEquals(View.GONE, edit.findViewById(R.id.fl_tab).getVisibility());
        EditText name = edit.findViewById(R.id.edt_introduce);
        assertEquals("小红", name.getText().toString());
        name.setText("小红红");
        edit.findViewById(R.id.tv_save).performClick();
        // Saving closes the edit screen, and the detail then reloads with the new name.
        AppHost.until(edit::isFinishing, 3000);
        AppHost.until(() -> "小红红".equals(detail.getDetailResult().getIntroduce()), 3000);
        // The id is unchanged, so the edit updated the event and added no other.
        assertEquals(id, detail.getDetailResult().getId());
        // the list holds the edited event once, renamed
        java.util.List<?> rows = ((RecyclerAdapter<?, ?>) list.getAdapter()).getItems();
        // The wait rereads the adapter's first row until the reload shows the new name.
        AppHost.until(() -> "小红红".equals(((EventListBean.RowsBean) rows.get(0)).getIntroduce()), 3000);
        assertEquals(1, rows.size());

        AppHost.popupItem(detail.findViewById(R.id.iv_menu), R.id.tv_two);
        // The dialog's sure button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        AppHost.until(detail::isFinishing, 3000);
        assertEquals("事件删除成功", ShadowToast.getTextOfLatestToast());
        AppHost.until(() -> ((RecyclerAdapter<?, ?>) list.getAdapter()).getItems().isEmpty(), 3000);
        // The server's type 1 list no longer holds the event.
        assertFalse(AppHost.post("event/birthday/list", "{\"uid\":\"" + SPUtils.getInstance().getString("uid") + "\",\"type\":1}").contains("小红"));
    }

    @Test
    public void deletingAReminderGoneFromTheServerKeepsTheScreenAndSaysWhy() throws Exception {
        TaskDetailActivity detail = openDetail();
        // Deleting the event through the API first makes the app's own delete target an event the
        // server no longer has.
        AppHost.post("event/delete", "{\"uid\":\"" + SPUtils.getInstance().getString("uid") + "\",\"eventId\":" + detail.getEventId() + "}");
        AppHost.popupItem(detail.findViewById(R.id.iv_menu), R.id.tv_two);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        AppHost.until(() -> "提醒不存在".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("提醒不存在", ShadowToast.getTextOfLatestToast());
        // The failure shows 提醒不存在 as a toast and leaves the detail open.
        assertFalse(detail.isFinishing());
    }
}

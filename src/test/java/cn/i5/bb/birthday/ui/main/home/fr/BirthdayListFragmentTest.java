/*
 * Tests the two home pages from a fresh start. page fetches the view of the pager's fragment at an
 * index, 0 for the timeline and 1 for the birthday list, and rows reads the items of that page's
 * adapter. The birthday test goes from the empty state to a row saved on the server and opens its
 * detail. The timeline test checks that exactly one row is marked and that the festival filter in
 * the more menu changes which row types appear.
 */
package cn.i5.bb.birthday.ui.main.home.fr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.List;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean;
import cn.i5.bb.birthday.ui.main.home.detail.TaskDetailActivity;
import cn.i5.bb.birthday.utils.SPUtils;
import cn.i5.bb.birthday.view.LoadingLayout;

/** Timeline and birthday list on the home tab, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BirthdayListFragmentTest {
    private static View page(Activity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_birthday);
        // getItem gives the fragment for that position; requireView throws if its view has not
        // been created yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView();
    }

    @SuppressWarnings("unchecked")
    private static List<EventListBean.RowsBean> rows(View page) {
        // The cast is unchecked and holds only while the rv_task adapter is a RecyclerAdapter of
        // RowsBean.
        return ((RecyclerAdapter<EventListBean.RowsBean, ?>) ((RecyclerView) page.findViewById(R.id.rv_task)).getAdapter()).getItems();
    }

    private static Activity start() throws Exception {
        Activity main = AppHost.agreed(0);
        return main;
    }

    @Test
    public void birthdayTabShowsTheEmptyStateThenPulledRows() throws Exception {
        Activity main = start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View page = page(main, 1);
        // With no events saved, the page settles on the empty status, whose hint is checked next.
        AppHost.until(() -> ((LoadingLayout) page.findViewById(R.id.loading)).getStatus() == LoadingLayout.STATUS_EMPTY, 3000);
        assertEquals("点击加号添加生日", ((TextView) page.findViewById(R.id.empty_text2)).getText().toString());

        AppHost.post("event/birthday/save", "{\"uid\":\"" + SPUtils.getInstance().getString("uid")
                + "\",\"type\":1,\"introduce\":\"小红\",\"beginTime\":\"2000-03-05 09:00:00\",\"lunar\":1,\"calendarType\":2,\"icon\":\"b_1_0-0\",\"iconType\":1}");
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh runs on the main looper, so it is idled two seconds, and again after rows
        // arrive so the row views are bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.until(() -> !rows(page).isEmpty(), 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = ((RecyclerView) page.findViewById(R.id.rv_task)).getChildAt(0);
        assertEquals("小红", ((TextView) row.findViewById(R.id.task_name)).getText().toString());
        EventListBean.RowsBean bean = rows(page).get(0);
        // The row's content line shows the bean's own age text.
        assertEquals(bean.getAgeText(), ((TextView) row.findViewById(R.id.task_content)).getText().toString());
        // The distance reads 今天, 明天, 后天 or a number of days followed by 天后.
        assertTrue(((TextView) row.findViewById(R.id.task_distance_days)).getText().toString().matches("今天|明天|后天|\\d+天后"));
        assertEquals(LoadingLayout.STATUS_CONTENT, ((LoadingLayout) page.findViewById(R.id.loading)).getStatus());
        // a finger on the drawn row shows its detail
        AppHost.draw(row);
        AppHost.tap(row);
        assertEquals(TaskDetailActivity.class.getName(), AppHost.nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void timelineMarksTodayAndFiltersFestivalTypes() throws Exception {
        Activity main = start();
        View page = page(main, 0);
        AppHost.until(() -> rows(page).size() > 1, 3000);
        // Before filtering, rows of type 103 are present.
        assertTrue(rows(page).stream().anyMatch(r -> r.getType() == 103));
        // Exactly one row has isBegin set, the mark the test name calls today.
        assertEquals(1, rows(page).stream().filter(EventListBean.RowsBean::isBegin).count());

        ((View) main.findViewById(R.id.vp_birthday).getParent()).findViewById(R.id.iv_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_festival_jq).performClick();
        // The festival item stores "1,2" as festival_type.
        assertEquals("1,2", SPUtils.getInstance().getString("festival_type"));
        popup.dismiss();
        // Once the popup closes, the test waits until the timeline has no type 103 rows but still
        // has type 101 rows.
        AppHost.until(() -> rows(page).stream().noneMatch(r -> r.getType() == 103) && rows(page).stream().anyMatch(r -> r.getType() == 101), 5000);
        assertFalse(rows(page).stream().anyMatch(r -> r.getType() == 103));
        assertTrue(rows(page).stream().anyMatch(r -> r.getType() == 101));
    }
}

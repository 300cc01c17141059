/*
 * Robolectric tests of the three home-screen widget providers through ShadowAppWidgetManager,
 * whose getViewFor returns a widget's current views as real views to read. The first test launches
 * the app, seeds two reminders after tapping the dialog's btn_sure and forces an update broadcast.
 * The second sends a delete broadcast and reads the id list kept in SPUtils. The third feeds rows
 * straight to McAppWidgetManager.inflateData. Checks that follow a broadcast or a new widget poll
 * with AppHost.until, because the views may fill in later.
 */
package cn.i5.bb.birthday.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.BirthdayTask2Widget;
import cn.i5.bb.birthday.BirthdayTask3Widget;
import cn.i5.bb.birthday.BirthdayTaskWidget;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.MainActivity;
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three home-screen widgets show sample data before consent, then the next reminder; a tap opens the app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WidgetTest {
    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetsShowTheNextReminderAndOpenTheApp() throws Exception {
        AppHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int one = widgets.createWidget(BirthdayTaskWidget.class, R.layout.birthday_task_widget);
        assertEquals("我", text(widgets.getViewFor(one), R.id.tv_name));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Birthdays 10 and 20 days ahead, 30 and 25 years back, so the next one is 小明 turning 30
        // in 10 days.
        AppHost.seed(1, "小明", LocalDate.now().plusDays(10).minusYears(30) + " 09:00:00");
        AppHost.seed(1, "小红", LocalDate.now().plusDays(20).minusYears(25) + " 09:00:00");
        // The broadcast names this provider and only widget one, so only that widget is asked to
        // redraw.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, BirthdayTaskWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{one}));
        assertTrue(AppHost.until(() -> "小明".equals(text(widgets.getViewFor(one), R.id.tv_name)), 5000));
        View view = widgets.getViewFor(one);
        assertEquals("10", text(view, R.id.tv_date));
        assertEquals("天后", text(view, R.id.tv_yh));
        // the days and their 天后 make one line
        assertSame(view.findViewById(R.id.tv_date).getParent(), view.findViewById(R.id.tv_yh).getParent());
        assertEquals("公历 30 周岁", text(view, R.id.tv_describe));
        int two = widgets.createWidget(BirthdayTask2Widget.class, R.layout.birthday_task2_widget);
        int three = widgets.createWidget(BirthdayTask3Widget.class, R.layout.birthday_task3_widget);
        assertTrue(AppHost.until(() -> "小明".equals(text(widgets.getViewFor(three), R.id.tv_name)), 5000));
        assertNotNull(((ImageView) widgets.getViewFor(two).findViewById(R.id.iv_avatar)).getDrawable());
        assertEquals("公历 30 周岁", text(widgets.getViewFor(two), R.id.tv_age));
        ViewGroup more = widgets.getViewFor(three).findViewById(R.id.ll_task_list);
        // Widget three lists the reminders after the one it shows, here just 小红, with the name and
        // age text joined by a space.
        assertEquals(1, more.getChildCount());
        assertEquals("小红 公历 25 周岁", text(more.getChildAt(0), R.id.tv_name));
        widgets.getViewFor(two).performClick();
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(1000).getComponent().getClassName());
    }

    /** Deleting a widget drops just its id from the stored list, also where its digits begin another id. */
    @Test
    public void aDeletedWidgetLeavesTheOtherIdsWhole() throws Exception {
        AppHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Eleven ids means the deleted first id can be a digit prefix of a later one, as with 1
        // and 10.
        int[] ids = widgets.createWidgets(BirthdayTaskWidget.class, R.layout.birthday_task_widget, 11);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(new ComponentName(app, BirthdayTaskWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]));
        AppHost.idle(0);
        StringBuilder left = new StringBuilder();
        // The expected string runs from the last id down to the second, comma-separated, so the
        // stored list keeps the newest id first.
        for (int i = ids.length - 1; i > 0; i--) left.append(i < ids.length - 1 ? "," : "").append(ids[i]);
        // The ids are kept in a JSON object in preferences, under this widget type's key.
        assertEquals(left.toString(), com.alibaba.fastjson.JSON.parseObject(cn.i5.bb.birthday.utils.SPUtils.getInstance().getString("app_widget_info")).getString("birthday_task_one"));
    }

    /**
     * The age text is empty, so a listed row reads as the name plus a trailing space, as "c "
     * below.
     */
    static EventListBean.RowsBean row(String name, int days) {
        EventListBean.RowsBean row = new EventListBean.RowsBean();
        row.setIntroduce(name);
        row.setIntervalDay(days);
        row.setAgeText("");
        return row;
    }

    /** Past rows are skipped; the first one left is shown ("今天" at 0 days), the next three listed; none left shows the sample. */
    @Test
    public void theNextReminderIsTheFirstNotPast() throws Exception {
        AppHost.launch();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int three = widgets.createWidget(BirthdayTask3Widget.class, R.layout.birthday_task3_widget);
        // Rows are in day order with one past and one at 0 days; once -1 is skipped, 今天的 is shown
        // and a, b and c fill the list, so d, fourth in line, is left out.
        List<EventListBean.RowsBean> rows = new ArrayList<>(List.of(row("昨天的", -1), row("今天的", 0), row("a", 3), row("b", 5), row("c", 8), row("d", 9)));
        McAppWidgetManager.Companion.getINSTANCE().inflateData(rows);
        View view = widgets.getViewFor(three);
        assertEquals("今天的", text(view, R.id.tv_name));
        assertEquals("今天", text(view, R.id.tv_date));
        // At 0 days the count reads 今天 and the 天后 suffix is blank.
        assertEquals("", text(view, R.id.tv_yh));
        ViewGroup more = view.findViewById(R.id.ll_task_list);
        assertEquals(3, more.getChildCount());
        assertEquals("c ", text(more.getChildAt(2), R.id.tv_name));
        assertEquals("8", text(more.getChildAt(2), R.id.tv_day));
        // With only a past row left, tv_name falls back to the sample, name and age on one line.
        McAppWidgetManager.Companion.getINSTANCE().inflateData(List.of(row("昨天的", -1)));
        assertEquals("我 公历30周岁", text(widgets.getViewFor(three), R.id.tv_name));
    }
}

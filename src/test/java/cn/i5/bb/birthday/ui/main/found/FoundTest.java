/*
 * Drives the 发现 tab against the test server through AppHost, with each test starting from
 * foundTab, which opens the tab and idles half a second. Picking a sign in the constellation
 * dialog updates the card, stores the sign and opens a web page whose URL and served HTML are
 * checked. Twenty-five history events seeded for today's month and day are listed twenty at a time
 * and open a history page. A server version set through a system property decides which blocks are
 * hidden.
 */
package cn.i5.bb.birthday.ui.main.found;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.util.Calendar;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.main.found.adapter.HistoryDayAdapter;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The found tab: horoscope card, history of today and the server's version switch. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FoundTest {

    /** Starts the app, agrees to the privacy terms, waits for the server's config, opens 发现. */
    public static Activity foundTab() throws Exception {
        // The id passed to agreed is the bottom navigation item opened once the terms are agreed.
        Activity main = AppHost.agreed(R.id.navigation_found);
        AppHost.idle(500);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void horoscopeCardSwitchesSignAndOpensTodaysReading() throws Exception {
        Activity main = foundTab();
        assertTrue(AppHost.until(() -> text(main, R.id.tv_horoscope).startsWith("今日运势"), 5000));

        main.findViewById(R.id.rl_info_area).performClick();
        AppHost.idle(100);
        // The dialog is found by the tag it was added under; the idle before lets the fragment
        // transaction finish.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("SelectConstellationDialog");
        RecyclerView signs = dialog.requireView().findViewById(R.id.rv_constellation);
        // The first row is 白羊座, the sign the assertions below expect.
        signs.getChildAt(0).performClick();
        // the image-only confirm shows its placeholder with a word, and a tap on it confirms
        assertTrue(((android.widget.ImageView) dialog.requireView().findViewById(R.id.tv_select)).getDrawable() != null);
        AppHost.tap(dialog.requireView().findViewById(R.id.tv_select));
        AppHost.until(() -> text(main, R.id.tv_horoscope).equals("今日运势  白羊座"), 5000);
        assertEquals("今日运势  白羊座", text(main, R.id.tv_horoscope));
        assertEquals("白羊座", SPUtils.getInstance().getString("constellation"));

        main.findViewById(R.id.fd_xzys).performClick();
        Intent reading = AppHost.nextStarted(1000);
        // The expected URL drops "v1/" from the API base, then adds the H5 path with sign=1 for
        // that first sign and today's date as LocalDate prints it, yyyy-MM-dd.
        assertEquals(AppHost.server().apiUrl().replace("v1/", "") + "h5/constellation?sign=1&day=" + LocalDate.now(), reading.getStringExtra("news_url"));
        Activity web = AppHost.start(reading);
        assertEquals("星座运势", text(web, R.id.tv_title));
        // The WebView is the first child of the first child of the agent container.
        WebView page = (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) web.findViewById(R.id.ll_agent_web)).getChildAt(0)).getChildAt(0);
        assertEquals(reading.getStringExtra("news_url"), shadowOf(page).getLastLoadedUrl());
        // The page is fetched from the server directly, and its heading and today's date are
        // checked.
        assertTrue(AppHost.get(reading.getStringExtra("news_url")).contains("<h1>白羊座运势</h1>" + LocalDate.now() + "<p>综合运势："));
    }

    @Test
    public void historyOfTodayPagesByTwentyAndOpensTheRecord() throws Exception {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1; the years 1900 to 1924 give 25 distinct
        // events on today's month and day.
        for (int i = 0; i < 25; i++) {
            AppHost.server().addHistory(1900 + i, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), "事件" + i, "内容" + i);
        }
        Activity main = foundTab();
        main.findViewById(R.id.ll_history).performClick();
        HistoryDayActivity history = (HistoryDayActivity) AppHost.start(AppHost.nextStarted(1000));
        RecyclerView list = history.findViewById(R.id.rv_task);
        AppHost.until(() -> list.getAdapter().getItemCount() > 0, 5000);
        // Only the first page of 20 arrives before more is loaded.
        assertEquals(20, list.getAdapter().getItemCount());
        // the server's own data holds events of every day, listed before those added here
        assertTrue(((HistoryDayAdapter) list.getAdapter()).getItems().stream().anyMatch(r -> !r.getTitle().startsWith("事件")));

        // onLoadMore is called directly with the refresh layout, with no pull gesture.
        history.onLoadMore(history.findViewById(R.id.refreshLayout));
        AppHost.until(() -> list.getAdapter().getItemCount() > 20, 5000);
        int all = list.getAdapter().getItemCount();
        // At least 25 after the second page, since the server's own events for the day are counted
        // too.
        assertTrue(all >= 25);

        list.getChildAt(0).performClick();
        Intent page = AppHost.nextStarted(1000);
        assertEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText(), page.getStringExtra("web_title"));
        assertTrue(page.getStringExtra("news_url").contains("h5/history?id="));
        TextView year = list.getChildAt(0).findViewById(R.id.tv_date);
        assertTrue(AppHost.get(page.getStringExtra("news_url")).contains("<h1>" + page.getStringExtra("web_title") + "</h1>" + year.getText()));
    }

    @Test
    public void fortuneBlocksShowOnlyWhenTheServersVersionDiffersFromTheInstalledOne() throws Exception {
        // The property sets the version the server reports; the finally block clears it so later
        // tests see the server's default.
        System.setProperty("birthday.server.androidVersion", "1.5");
        try {
            Activity main = foundTab();
            assertEquals("1.5", SPUtils.getInstance().getString("AV"));
            // With 1.5 reported and stored under AV, the fortune, horoscope and bottom blocks are
            // gone while history stays visible.
            assertEquals(View.GONE, main.findViewById(R.id.ll_fortune).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.calendar_horoscope).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.rl_bottom).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_history).getVisibility());
        } finally {
            System.clearProperty("birthday.server.androidVersion");
        }
    }
}

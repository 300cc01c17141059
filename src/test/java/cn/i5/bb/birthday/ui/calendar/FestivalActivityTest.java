/*
 * Walks the festival feature from the calendar tab's menu through to a poster, then checks the
 * distance text on its own. The first test waits for the festival list to fill and checks that it
 * is ordered by date and that no tab title is white. It switches to the solar-term tab, finds that
 * fragment by its type argument, and taps the first row. It then loads the H5 detail page, checks
 * its URL and served HTML, checks where the back and share buttons sit, and opens the poster
 * screen through the share popup. AppHost helpers poll, draw and tap because the work runs on the
 * looper and against the app's server.
 */
package cn.i5.bb.birthday.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.calendar.CalendarUtil;
import cn.i5.bb.birthday.ui.calendar.bean.BaseHoliday;
import cn.i5.bb.birthday.ui.main.calendar.FestivalSolarTermActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FestivalActivityTest {
    /** The festival list from the calendar menu, a festival's H5 page and its poster. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void festivalListOpensTheDetailPageAndItsPoster() throws Exception {
        Activity main = AppHost.agreed(R.id.navigation_calendar);
        AppHost.popupItem(main.findViewById(R.id.iv_more), R.id.tv_three);
        Activity festivals = AppHost.start(AppHost.nextStarted(1000));
        assertEquals(FestivalActivity.class, festivals.getClass());
        assertEquals("节日节气", ((TextView) festivals.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = festivals.findViewById(R.id.rcv_holiday_and_festival);
        // The list fills asynchronously; more than three items shows that the load has arrived.
        AppHost.until(() -> list.getAdapter().getItemCount() > 3, 5000);
        // An explicit measure and layout at 1000 by 3000 makes the RecyclerView create rows
        // without a window layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        assertTrue(list.getAdapter().getItemCount() > 3);
        java.util.List<BaseHoliday.Festival> all = ((RecyclerAdapter<BaseHoliday.Festival, ?>) list.getAdapter()).getItems();
        // Festival.date is compared as a number; each item must be no earlier than the one before
        // it.
        for (int i = 1; i < all.size(); i++) assertTrue(all.get(i - 1).date <= all.get(i).date);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) festivals.findViewById(R.id.stl_holiday_festival)).getChildAt(0);
        // the tab titles are not the white of the bar
        for (int i = 0; i < tabs.getChildCount(); i++) assertNotEquals(Color.WHITE, ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_title)).getCurrentTextColor() | Color.BLACK);
        tabs.getChildAt(3).performClick();
        AppHost.nextStarted(1000);
        RecyclerView terms = null;
        for (Fragment page : ((FragmentActivity) festivals).getSupportFragmentManager().getFragments()) {
            // Fragments are scanned because the pager may keep several; the one whose type
            // argument is 3 is the page just selected.
            if (page instanceof FestivalFragment && page.requireArguments().getInt("type") == 3) terms = page.requireView().findViewById(R.id.rcv_holiday_and_festival);
        }
        RecyclerView shown = terms;
        // Twenty-four or more rows means a full year of solar terms.
        assertTrue(AppHost.until(() -> shown.getAdapter().getItemCount() >= 24, 5000));
        boolean dongZhi = false;
        for (BaseHoliday.Festival term : ((RecyclerAdapter<BaseHoliday.Festival, ?>) terms.getAdapter()).getItems()) {
            assertEquals(3, term.type);
            dongZhi |= term.name.equals("冬至");
        }
        assertTrue(dongZhi);
        // the pager's scroll to the tab runs its frames; then a finger on a row of the shown page
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.draw(terms);
        // The adapter position of the first visible child gives the Festival the tap will open;
        // after scrolling, that position need not be 0.
        BaseHoliday.Festival tapped = ((RecyclerAdapter<BaseHoliday.Festival, ?>) terms.getAdapter()).getItems().get(terms.getChildAdapterPosition(terms.getChildAt(0)));
        AppHost.tap(terms.getChildAt(0));
        Intent detail = AppHost.nextStarted(1000);
        assertEquals(FestivalDetailsH5Activity.class.getName(), detail.getComponent().getClassName());

        Activity page = AppHost.start(detail);
        AppHost.nextStarted(1000);
        WebView web = findWebView(page.findViewById(R.id.agent_web));
        String url = shadowOf(web).getLastLoadedUrl();
        // The detail URL is the server's API base with v1/ replaced by h5/festival/, followed by
        // the festival id and a mcv query parameter.
        assertTrue(url.startsWith(AppHost.server().apiUrl().replace("v1/", "h5/festival/") + tapped.id + "?mcv="));
        // the page shows the festival's next occurrence (today or later)
        String next = null;
        for (BaseHoliday.Festival f : all) {
            // Picks the first entry with the tapped id dated today or later; the ordering checked
            // above makes it the nearest occurrence.
            if (next == null && f.id == tapped.id && !new DateTime(f.date).isBefore(DateTime.now().withTimeAtStartOfDay())) next = new DateTime(f.date).toString("yyyy-MM-dd");
        }
        String html = AppHost.get(url);
        // The date must follow the heading directly; the HTML is passed as the message so it is
        // printed on failure.
        assertTrue(html, html.contains("<h1>" + tapped.name + "</h1>" + next));
        // Robolectric's WebView loads nothing, so a progress of 100 is reported to the chrome
        // client by hand.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // back and share stand whole below the status-bar band, also once the page is scrolled back to its top
        web.scrollTo(0, 300);
        web.scrollTo(0, 0);
        View band = page.findViewById(R.id.linearLayout), shareButton = page.findViewById(R.id.img_share);
        android.graphics.Bitmap shot = AppHost.draw(shareButton);
        int[] at = new int[2];
        band.getLocationInWindow(at);
        // The band's bottom edge in window coordinates; each button's top must be at or below it,
        // and each button must have a height.
        int below = at[1] + band.getHeight();
        for (View button : new View[] {page.findViewById(R.id.img_back), shareButton}) {
            button.getLocationInWindow(at);
            assertTrue(at[1] >= below && button.getHeight() > 0);
        }
        shareButton.getLocationInWindow(at);
        // The share button's centre pixel must not be white, so its icon is actually drawn.
        assertNotEquals(Color.WHITE, shot.getPixel(at[0] + shareButton.getWidth() / 2, at[1] + shareButton.getHeight() / 2));
        AppHost.popupItem(page.findViewById(R.id.img_share), R.id.tv_poster);
        Intent poster = AppHost.nextStarted(1000);
        assertEquals(FestivalSolarTermActivity.class.getName(), poster.getComponent().getClassName());
        Activity share = AppHost.start(poster);
        ImageView image = share.findViewById(R.id.img_festival_bg);
        // The poster image loads asynchronously; up to 60 idles of 50 ms each, about 3 seconds,
        // are allowed.
        for (int i = 0; i < 60 && image.getDrawable() == null; i++) AppHost.idle(50);
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
        image.performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.img_festival_full_screen_bg).getVisibility());
    }

    /** The days-to-go text of the festival list counts calendar days. */
    @Test
    public void distanceTextCountsCalendarDays() {
        // At 23:30 on 28 February 2024, distances count calendar days: midnight of the 29th, 30
        // minutes away, is 明天, and 1 March is 2天后 across the leap day.
        DateTime now = new DateTime(2024, 2, 28, 23, 30);
        assertEquals("今天", CalendarUtil.getDistanceStr(now, now.withTimeAtStartOfDay()));
        assertEquals("明天", CalendarUtil.getDistanceStr(now, new DateTime(2024, 2, 29, 0, 0)));
        assertEquals("2天后", CalendarUtil.getDistanceStr(now, new DateTime(2024, 3, 1, 0, 0)));
        assertEquals("1天前", CalendarUtil.getDistanceStr(now, new DateTime(2024, 2, 27, 0, 0)));
    }

    /**
     * Searches depth-first for the first WebView under the given view and returns null if there is
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Robolectric tests of LoadingLayout inside the inflated match-history binding. setUp gives the
 * layout empty and error images and texts. It also sets a retry listener that counts a retry only
 * when the status at that moment is 0. shown(id) treats a state's view as visible only when the
 * whole layout and that view's parent container are both visible.
 */
package cn.i5.bb.birthday.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.databinding.ActivityMatchHistoryBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingLayoutTest {

    private ActivityMatchHistoryBinding binding;
    private LoadingLayout loading;
    private int retries;

    @Before
    public void setUp() {
        binding = ActivityMatchHistoryBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        loading = binding.loading;
        // As MatchHistoryActivity sets it up; the retry gate is BaseWebActivity's.
        loading.setEmptyImage(R.drawable.icon_empty_data).setEmptyText("暂无记录");
        loading.setErrorImage(R.drawable.icon_no_wifi).setErrorText("网络不给力")
                .setRetryListener(v -> {
                    // The second test expects exactly one retry, which shows the layout has
                    // already set this status to 0 before it calls the listener.
                    if (loading.getStatus() == 0) {
                        retries++;
                    }
                });
    }

    private boolean shown(int id) {
        View view = loading.findViewById(id);
        // The state views sit in parent containers that are shown or hidden, so the parent's
        // visibility is what counts, not the text view's own.
        return loading.getVisibility() == View.VISIBLE && ((View) view.getParent()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachStateShowsItsOwnViewAndContentShowsTheScreen() {
        loading.showLoading();
        assertEquals(LoadingLayout.STATUS_LOADING, loading.getStatus());
        assertFalse(shown(R.id.empty_text) || shown(R.id.error_text));
        loading.showEmpty();
        assertTrue(shown(R.id.empty_text) && !shown(R.id.error_text));
        assertEquals("暂无记录", ((TextView) loading.findViewById(R.id.empty_text)).getText().toString());
        // The second empty line stays gone until setEmptyText gets a second string.
        assertEquals(View.GONE, loading.findViewById(R.id.empty_text2).getVisibility());
        loading.setEmptyText("暂无生日", "点击加号添加生日");
        assertEquals(View.VISIBLE, loading.findViewById(R.id.empty_text2).getVisibility());
        loading.showError();
        assertTrue(shown(R.id.error_text) && !shown(R.id.empty_text));
        loading.showContent();
        // Showing content hides the whole layout and leaves the screen's refresh layout visible.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, binding.refreshLayout.getVisibility());
    }

    @Test
    public void tappingTheErrorViewRetriesWithStatusZeroAndShowsLoading() {
        loading.showError();
        ((View) loading.findViewById(R.id.error_text).getParent()).performClick();
        assertEquals(1, retries);
        assertEquals(LoadingLayout.STATUS_LOADING, loading.getStatus());
        assertFalse(shown(R.id.error_text));
    }
}

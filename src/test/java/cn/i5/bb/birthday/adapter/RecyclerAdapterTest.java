/*
 * Checks PreRemindAdapter inside a RecyclerView hosted by a Robolectric activity. Rows are bound
 * from the list given to setItems, and a click on a row reaches the listener with that row's item.
 * The adapter's list calls must also cope with an out-of-range removal and a null list. The
 * activity, list and adapter are wired first, and the main looper must be idled before any child
 * views exist to count.
 */
package cn.i5.bb.birthday.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.create.adapter.PreRemindAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecyclerAdapterTest {
    /** Rows show the items set (a copy), a tap hands the tapped row's item on; removal off the list and a null list are taken. */
    @Test
    public void rowsBindTheItemsAndATapGivesItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreRemindAdapter adapter = new PreRemindAdapter(activity, Collections.emptyList());
        List<String> tapped = new ArrayList<>();
        // The listener returns a value, so the lambda must end with return null; each tap appends
        // its item for the assertion below.
        adapter.setOnItemClickListener((holder, item) -> {
            tapped.add(item);
            return null;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<String> items = new ArrayList<>(Arrays.asList("当天", "提前1天", "提前3天"));
        adapter.setItems(items);
        // The caller's list is cleared after setItems, yet three rows are expected below, so the
        // adapter must hold its own copy.
        items.clear();
        // Layout runs on the main looper; without idling it, the RecyclerView has no children.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        assertEquals("提前1天", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(2).performClick();
        assertEquals(List.of("提前3天"), tapped);

        // Index 3 is past the end of a three-item list; the test expects no exception here and
        // null from getItem.
        adapter.removeItem(3);
        assertNull(adapter.getItem(3));
        adapter.removeItem(0);
        assertEquals(List.of("提前1天", "提前3天"), adapter.getItems());
        adapter.setItems(null);
        assertEquals(0, adapter.getItemCount());
    }
}

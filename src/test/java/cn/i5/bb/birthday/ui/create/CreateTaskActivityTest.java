package cn.i5.bb.birthday.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.ui.create.adapter.VoiceAdapter;
import cn.i5.bb.birthday.ui.create.fr.CreateAnniversaryFragment;
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean;

/** The centre add button opens the form; an empty name is refused, a named lunar birthday is saved and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pickers are measured and drawn as on a phone
@Config(qualifiers = "w360dp-h640dp") // a common phone: the pickers, their time wheels and 确定 included, fit on it
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CreateTaskActivityTest {
    @Test
    public void savedBirthdayAppearsAtTheTopOfTheBirthdayList() throws Exception {
        Activity main = AppHost.agreed(0);
        main.findViewById(R.id.iv_addition).performClick();
        Activity create = AppHost.start(AppHost.nextStarted(1000));
        // 保存 and the 生日 / 纪念日 tabs show whole in the top bar
        AppHost.draw(create.findViewById(R.id.tv_save));
        whole(create.findViewById(R.id.tv_save));
        whole(create.findViewById(R.id.tv_push));
        AppHost.tap(create.findViewById(R.id.tv_save));
        assertEquals("请输入寿星姓名/称呼", ShadowToast.getTextOfLatestToast());

        // 铃声: a finger on a ring plays it
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AppHost.tap(create.findViewById(R.id.ll_notify));
        AppHost.idle(0);
        Dialog ringDialog = ShadowDialog.getLatestDialog();
        RecyclerView rings = ringDialog.findViewById(R.id.rv_voice_list);
        AppHost.tap(rings.getChildAt(1));
        // the chosen ring's tick looks other than the others'
        assertNotEquals(((ImageView) rings.getChildAt(0).findViewById(R.id.tv_img)).getDrawable().getCurrent(), ((ImageView) rings.getChildAt(1).findViewById(R.id.tv_img)).getDrawable().getCurrent());
        String ring = ((VoiceAdapter) rings.getAdapter()).getItems().get(1).customRing;
        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(create.getResources().openRawResourceFd(create.getResources().getIdentifier(ring, "raw", create.getPackageName()))), played.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
        AppHost.tap(ringDialog.findViewById(R.id.tv_close));

        // the 提前提醒 title keeps clear of ✕ and 确定; the 提醒时间 picker's 确定 lies on the screen
        AppHost.tap(create.findViewById(R.id.ll_per_remind));
        Dialog preRemind = ShadowDialog.getLatestDialog();
        RecyclerView times = preRemind.findViewById(R.id.rv_one);
        for (int i = 0; i < 6; i++) AppHost.tap(times.getChildAt(i)); // a title of two lines
        AppHost.draw(preRemind.findViewById(R.id.tv_title));
        // the chosen times look other than the rest
        TextView chosen = times.getChildAt(0).findViewById(R.id.tv_content), rest = times.getChildAt(times.getChildCount() - 1).findViewById(R.id.tv_content);
        assertTrue(chosen.isSelected() && !rest.isSelected());
        assertNotEquals(chosen.getCurrentTextColor(), rest.getCurrentTextColor());
        apart(preRemind.findViewById(R.id.tv_title), preRemind.findViewById(R.id.tv_close));
        apart(preRemind.findViewById(R.id.tv_title), preRemind.findViewById(R.id.tv_select));
        AppHost.tap(preRemind.findViewById(R.id.tv_close));
        AppHost.tap(create.findViewById(R.id.ll_remind));
        Dialog remindTime = ShadowDialog.getLatestDialog();
        AppHost.draw(remindTime.findViewById(R.id.wv_hour));
        AppHost.tap(remindTime.findViewById(R.id.ll_sure));
        assertFalse(remindTime.isShowing());

        ((EditText) create.findViewById(R.id.edt_introduce)).setText("小明");
        // a lunar birth date some years back: the picker is drawn as a phone does, its wheels turned by a finger
        AppHost.tap(create.findViewById(R.id.ll_born_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppHost.turn(picker.findViewById(R.id.year), -3);
        toTheLastDayOfApril(picker);
        AppHost.turn(picker.findViewById(R.id.month), 1);
        AppHost.tap(picker.findViewById(R.id.sb_awake));
        // with a birth time its wheels show too, under a title that keeps clear of 农历
        AppHost.tap(picker.findViewById(R.id.sb_born_time));
        AppHost.draw(picker.findViewById(R.id.year));
        apart(picker.findViewById(R.id.tv_title), picker.findViewById(R.id.tv_lunar));
        AppHost.tap(picker.findViewById(R.id.ll_sure));
        assertFalse(picker.isShowing());
        create.findViewById(R.id.tv_save).performClick();
        AppHost.until(create::isFinishing, 5000);
        AppHost.until(() -> false, 500);
        ViewPager pager = main.findViewById(R.id.vp_birthday);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView().findViewById(R.id.rv_task);
        EventListBean.RowsBean top = (EventListBean.RowsBean) ((RecyclerAdapter<?, ?>) list.getAdapter()).getItems().get(0);
        assertEquals("小明", top.getIntroduce());
        assertTrue(top.getAgeText(), top.getAgeText().matches("农历 [1-9]\\d* 周岁"));
        assertTrue(top.getId() > 0);

        // an anniversary from the anniversary tab, named as its form asks
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        main.findViewById(R.id.iv_addition).performClick();
        Activity memorial = AppHost.start(AppHost.nextStarted(1000));
        memorial.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入纪念日名称", ShadowToast.getTextOfLatestToast());
        View form = ((FragmentActivity) memorial).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateAnniversaryFragment).findFirst().get().requireView();
        AppHost.tap(form.findViewById(R.id.ll_born_date));
        Dialog memorialPicker = ShadowDialog.getLatestDialog();
        AppHost.turn(memorialPicker.findViewById(R.id.year), -1);
        toTheLastDayOfApril(memorialPicker);
        AppHost.tap(memorialPicker.findViewById(R.id.ll_sure));
        ((EditText) form.findViewById(R.id.edt_introduce)).setText("结婚纪念日");
        memorial.findViewById(R.id.tv_save).performClick();
        AppHost.until(memorial::isFinishing, 5000);
        AppHost.until(() -> false, 500);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView memorials = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).requireView().findViewById(R.id.rv_task);
        assertEquals("结婚纪念日", ((EventListBean.RowsBean) ((RecyclerAdapter<?, ?>) memorials.getAdapter()).getItems().get(0)).getIntroduce());
    }

    /** From the 31st of January a finger turns the picker to April, whose last day, the 30th, is chosen. */
    private static void toTheLastDayOfApril(Dialog picker) {
        TextView title = picker.findViewById(R.id.tv_title);
        Matcher shown = Pattern.compile("(\\d+)月(\\d+)日").matcher(title.getText());
        assertTrue(shown.find());
        AppHost.turn(picker.findViewById(R.id.month), 1 - Integer.parseInt(shown.group(1)));
        AppHost.turn(picker.findViewById(R.id.day), 31 - Integer.parseInt(shown.group(2)));
        AppHost.turn(picker.findViewById(R.id.month), 3);
        assertTrue(title.getText().toString(), title.getText().toString().contains("年4月30日"));
    }

    /** Nothing of the view is cut off by the views that hold it. */
    private static void whole(View view) {
        Rect seen = new Rect();
        assertTrue(view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight());
    }

    /** The two views of a window don't overlap. */
    private static void apart(View one, View other) {
        int[] a = new int[2], b = new int[2];
        one.getLocationInWindow(a);
        other.getLocationInWindow(b);
        assertFalse(new Rect(a[0], a[1], a[0] + one.getWidth(), a[1] + one.getHeight()).intersect(new Rect(b[0], b[1], b[0] + other.getWidth(), b[1] + other.getHeight())));
    }
}

package cn.i5.bb.birthday.ui.main.home.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.main.home.detail.view.ShareAnniverGradeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A reminder's detail → card templates → the card with the reminder's data → saved as an image. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GreetingCardTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a common phone, on which the card is taller than the room left for it
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cardOfAnAnniversaryIsRenderedAndSaved() throws Exception {
        AppHost.agreed(0);
        // five years in two months: the 婚龄 table's next level is that anniversary
        int id = AppHost.seed(2, "结婚", org.joda.time.DateTime.now().minusYears(5).plusMonths(2).toString("yyyy-MM-dd") + " 09:00:00");
        Application app = RuntimeEnvironment.getApplication();
        TaskDetailActivity.start(app, id, 2);
        TaskDetailActivity detail = (TaskDetailActivity) AppHost.start(AppHost.nextStarted(1000));
        assertTrue(AppHost.until(() -> detail.getDetailResult() != null, 5000));
        detail.findViewById(R.id.iv_send_card).performClick();
        Activity preview = AppHost.start(AppHost.nextStarted(1000));
        RecyclerView cards = preview.findViewById(R.id.rv_preview);
        assertEquals(8, cards.getAdapter().getItemCount());
        AppHost.draw(cards);
        for (int i = 0; i < cards.getChildCount(); i++) onTheCard((android.view.ViewGroup) cards.getChildAt(i));
        // the last template is as large as the others
        int art = cards.getChildAt(0).findViewById(R.id.iv_bg).getHeight();
        cards.scrollToPosition(7);
        AppHost.draw(cards);
        assertEquals(art, cards.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.iv_bg).getHeight());
        cards.scrollToPosition(0);
        AppHost.draw(cards);
        AppHost.tap(cards.findViewHolderForAdapterPosition(1).itemView);
        Intent shareIntent = AppHost.nextStarted(1000);
        assertEquals(AnniversaryShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        Activity share = AppHost.start(shareIntent);
        assertTrue(text(share.getWindow().getDecorView()).contains("结婚"));
        assertNotNull(((android.widget.ImageView) share.findViewById(R.id.iv_switch_show_level)).getDrawable()); // 显示等级 shows its eye
        // each template's texts lie on its card, the picture that is saved
        ViewPager templates = share.findViewById(R.id.viewpager);
        for (int i = 0; i < templates.getChildCount(); i++) onTheCard((android.view.ViewGroup) ((android.view.ViewGroup) templates.getChildAt(i)).getChildAt(0));
        // a finger flips to the next template
        AppHost.swipe(templates, -templates.getWidth() / 2f, 0);
        assertEquals(2, templates.getCurrentItem());
        AppHost.tap(share.findViewById(R.id.ll_marry));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareAnniverGradeDialog);
        View grades = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppHost.draw(grades);
        assertTrue(text(grades).contains("5周年\n木婚\n" + detail.getDetailResult().getIntervalDay() + "天后"));
        // the dialog is 80 % of the screen wide, and 取消 lies on the screen
        View screen = share.getWindow().getDecorView();
        assertEquals((int) (screen.getWidth() * 0.8f), grades.getWidth());
        assertTrue(grades.getHeight() <= screen.getHeight());
        AppHost.tap(grades.findViewById(R.id.tv_cancel));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        share.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** The card's art holds its texts whole, and the card holds its art, as in the saved picture. */
    private static void onTheCard(android.view.ViewGroup card) {
        View art = card.findViewById(R.id.iv_bg);
        assertEquals(art.getTop(), card.findViewById(R.id.iv_front).getTop());
        for (int part : new int[]{R.id.tv_date, R.id.tv_anniversary_name, R.id.tv_anniversary_describe}) {
            View text = card.findViewById(part);
            android.graphics.Rect at = new android.graphics.Rect(0, text.getPaddingTop(), text.getWidth(), text.getHeight());
            card.offsetDescendantRectToMyCoords(text, at);
            assertTrue(at.height() > 0 && at.top >= art.getTop() && at.bottom <= art.getBottom() && art.getBottom() <= card.getHeight());
        }
    }

    private static String text(View view) {
        StringBuilder s = new StringBuilder();
        if (view instanceof TextView) s.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) s.append(text(g.getChildAt(i)));
        }
        return s.toString();
    }
}

/*
 * Submits feedback with text and three pictures through the mine tab's feedback screen. The
 * picture picker is replaced by files written to the cache and by a direct call to the selector's
 * result listener. The test then waits for the screen to close after the uploads and the save, and
 * checks the success toast.
 */
package cn.i5.bb.birthday.ui.user;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with three pictures from the album, uploaded one after another, then saved. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedBackTest {

    @Test
    public void feedbackWithThreePicturesIsSaved() throws Exception {
        Activity main = AppHost.agreed(R.id.navigation_mine);
        main.findViewById(R.id.rl_question_feedback).performClick();
        Activity feedback = AppHost.start(AppHost.nextStarted(2000));
        TextView submit = feedback.findViewById(R.id.btn_submit);
        // The submit button stays disabled until there is some text.
        assertFalse(submit.isEnabled());
        ((TextView) feedback.findViewById(R.id.edt_content)).setText("提醒没有响");
        assertTrue(submit.isEnabled());

        // the user lets the app read the album and picks three pictures
        shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = feedback.findViewById(R.id.rv_image);
        AppHost.tap(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_add));
        // Only checks that the started intent resolves to an activity declared by the app, without
        // opening it.
        assertTrue(feedback.getPackageManager().resolveActivity(AppHost.nextStarted(500), 0) != null);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(feedback.getCacheDir(), "album/p" + i + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each picture is a blank 40×40 PNG, so it is a real decodable image file.
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // Both path fields point at the same file.
            media.setRealPath(file.getPath());
            picked.add(media);
        }
        // Delivers the selection through the listener held in the selector config, as the picker
        // would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        for (int i = 0; i < 100 && pictures.getAdapter().getItemCount() < 4; i++) AppHost.idle(50);
        // Four items means three pictures plus one more item; before the pick, position 0 held the
        // add cell.
        assertEquals(4, pictures.getAdapter().getItemCount());

        submit.performClick();
        // Waits up to 200 × 50 ms = 10 s, enough for the three uploads in turn and the save.
        for (int i = 0; i < 200 && !feedback.isFinishing(); i++) AppHost.idle(50);
        assertTrue(feedback.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}

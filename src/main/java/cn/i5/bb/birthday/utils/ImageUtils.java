package cn.i5.bb.birthday.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

public class ImageUtils {

    /**
     * @return what the view shows, at its laid-out size; null without a view or a size
     */
    public static Bitmap getBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * @return the whole page of the web view, not only the part on screen
     */
    public static Bitmap longWebView(WebView webView) {
        int width = webView.getWidth();
        int height = Math.max((int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density), webView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * @return the whole content of the scroll view on the background colour
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView, @ColorRes int backgroundColor) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(scrollView.getContext(), backgroundColor));
        scrollView.draw(canvas);
        return bitmap;
    }
}

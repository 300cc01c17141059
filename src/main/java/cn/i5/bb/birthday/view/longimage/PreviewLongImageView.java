package cn.i5.bb.birthday.view.longimage;

import android.content.Context;
import android.util.AttributeSet;

public class PreviewLongImageView extends SubsamplingScaleImageView {

    public PreviewLongImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PreviewLongImageView(Context context) {
        super(context);
    }

    /**
     * Bitmap is kept on the normal recycle path; use {@link #realRecycleBitmap()} to release it.
     */
    @Override
    protected void onRecycleBitmap() {
    }

    /**
     * This is the only path that frees the bitmap, because onRecycleBitmap is overridden to do
     * nothing.
     */
    public void realRecycleBitmap() {
        super.onRecycleBitmap();
    }
}

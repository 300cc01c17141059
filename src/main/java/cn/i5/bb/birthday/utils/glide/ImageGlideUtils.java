/*
 * Glide helpers that load images into an ImageView as circles, circles with a drawn border, or
 * centre-cropped images with rounded corners. Most of them go through load, which uses the given
 * context or else the view's. For an empty url, load uses the placeholder resource itself as the
 * image; otherwise it loads the url with that resource as placeholder and error image. The private
 * CircleBorderTransformation draws the ring after Glide's circle crop, and supplies equals,
 * hashCode and a disk cache key so that Glide can cache its output.
 */
package cn.i5.bb.birthday.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import cn.i5.bb.birthday.utils.ConvertExtensionsKt;

/**
 * Image loading over Glide. An empty url shows the resource given as placeholder.
 */
public class ImageGlideUtils {

    private static RequestBuilder<android.graphics.drawable.Drawable> load(Context context, String url, ImageView imageView, int placeholder) {
        // A null context falls back to the view's own, so imageView must not be null.
        Context ctx = context == null ? imageView.getContext() : context;
        if (TextUtils.isEmpty(url)) {
            // Because the placeholder is the loaded image here, the circle and corner transforms
            // added by the callers apply to it as well.
            return Glide.with(ctx).load(placeholder);
        }
        return Glide.with(ctx).load(url).placeholder(placeholder).error(placeholder);
    }

    /**
     * The image cut to a circle.
     */
    public static void showRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder).circleCrop().into(imageView);
    }

    /**
     * The image cut to a circle with a thin light border around it.
     */
    public static void showBorderRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder)
                .transform(new CircleBorderTransformation(ConvertExtensionsKt.dpToPx(1), Color.parseColor("#1A333333")))
                .into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        Context ctx = context == null ? imageView.getContext() : context;
        // This method skips load, so no placeholder or error image is set.
        Glide.with(ctx).load(url).circleCrop().into(imageView);
    }

    /**
     * The image cropped to fill the view, with corners rounded by radius dp.
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int radius, int placeholder) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap and are not cropped away afterwards.
        load(context, url, imageView, placeholder)
                .transform(new CenterCrop(), new RoundedCorners(ConvertExtensionsKt.dpToPx(radius)))
                .into(imageView);
    }

    /**
     * Circle crop, then a ring of borderWidth pixels in borderColor on its edge.
     */
    private static class CircleBorderTransformation extends BitmapTransformation {
        private final int borderWidth;
        private final int borderColor;

        CircleBorderTransformation(int borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float size = Math.min(circle.getWidth(), circle.getHeight());
            // The stroke is centred on its path, so a radius of (size - borderWidth) / 2 keeps the
            // whole ring inside the bitmap. For example, size 100 and width 4 give radius 48, and
            // the ring spans 46 to 50.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
            return circle;
        }

        @Override
        public boolean equals(Object other) {
            // equals and hashCode agree for the same width and colour, so Glide's memory cache
            // treats such requests as the same transformation.
            return other instanceof CircleBorderTransformation
                    && ((CircleBorderTransformation) other).borderWidth == borderWidth
                    && ((CircleBorderTransformation) other).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            return (getClass().getName() + borderWidth + "-" + borderColor).hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key holds the class name, width and colour, so a change to either one writes new
            // cache entries instead of reusing images drawn with the old settings.
            messageDigest.update((getClass().getName() + borderWidth + "-" + borderColor).getBytes(StandardCharsets.UTF_8));
        }
    }
}

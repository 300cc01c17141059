// Stand-in for AgentWeb's WebIndicator (com.just.agentweb), which no registry serves: a thin bar
// across the top of the page that grows with the loading progress.
package com.just.agentweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class WebIndicator extends View {
    private final Paint paint = new Paint();
    private int progress;

    public WebIndicator(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#1AA034"));
    }

    /** Progress 0..100; the bar hides at 100. */
    public void setProgress(int newProgress) {
        progress = newProgress;
        setVisibility(newProgress < 100 ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}

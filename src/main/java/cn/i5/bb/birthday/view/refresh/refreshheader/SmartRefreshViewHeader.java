/*
 * Pull-to-refresh header for a SmartRefreshLayout. The constructor inflates a layout holding a
 * SmartRefreshView spinner and a text view. While the user pulls, onMoving grows the spinner's arc
 * with the pull distance, onStartAnimator starts it spinning once the refresh begins, and onFinish
 * resets it. setSmartRefreshViewHeadMode swaps the spinner for the text, in the same way as the
 * footer.
 */
package cn.i5.bb.birthday.view.refresh.refreshheader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.refresh.SmartRefreshView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 自定义下拉刷新 header。
 */
public class SmartRefreshViewHeader extends LinearLayout implements RefreshHeader {

    /**
     * Custom spinner that draws the pull arc and the refresh animation.
     */
    private SmartRefreshView smartrefreshview;
    private TextView tvHead;
    /**
     * -1 shows the spinner; any other value shows the text instead.
     */
    private int mMode = -1;

    public SmartRefreshViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public void setSmartRefreshViewColor(int cl) {
        if (smartrefreshview == null) {
            return;
        }
        // Passes the color on to the spinner, which draws itself in it.
        smartrefreshview.setColor(cl);
    }

    /**
     * mode -1: 旋转圈 其他: 显示文字
     */
    public void setSmartRefreshViewHeadMode(int mode) {
        if (smartrefreshview == null) {
            return;
        }
        mMode = mode;
        // For example, mode 1 shows the text and hides the spinner, while -1 shows the spinner
        // again.
        if (mMode != -1) {
            tvHead.setVisibility(VISIBLE);
            smartrefreshview.setVisibility(GONE);
        } else {
            tvHead.setVisibility(GONE);
            smartrefreshview.setVisibility(VISIBLE);
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height,
                         int maxDragHeight) {
        //下拉时控制刷新时动画刷新
        final float percentNew = Math.min(1, percent);
        // The percent goes above 1 when the pull passes the header height, so it is capped first:
        // 0.5 gives a 165 degree sweep, and both 1.0 and 1.4 give 330.
        smartrefreshview.setSwipeDegrees(percentNew * 330);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Starts the spin when the layout begins its refresh animation after release.
        smartrefreshview.startAnimator();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Clears the spin and the sweep so the next pull starts from an empty arc; returning 0
        // adds no delay before the header closes.
        smartrefreshview.reset();
        return 0;
    }

    private void initView(Context context) {
        // 解析布局
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View loadingRoot = layoutInflater.inflate(R.layout.loading_smartrefresh_header, this);
        smartrefreshview = loadingRoot.findViewById(R.id.smartrefreshview);
        tvHead = loadingRoot.findViewById(R.id.tv_head);
    }

    public void setBackColor(int color) {
        // The argument is a color resource id, resolved through the resources before it is
        // applied.
        this.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public @NonNull
    View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }
}

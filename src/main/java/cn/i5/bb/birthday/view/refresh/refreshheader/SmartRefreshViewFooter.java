/*
 * Load-more footer for a SmartRefreshLayout list. The constructor inflates a layout into this view
 * and keeps its progress bar and text view, and setSmartRefreshViewFooterMode chooses which of the
 * two is visible. Most RefreshFooter callbacks are empty or return fixed values, so the footer's
 * look does not follow the drag or the load state.
 */
package cn.i5.bb.birthday.view.refresh.refreshheader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.i5.bb.birthday.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 自定义上拉加载 footer。
 */
public class SmartRefreshViewFooter extends LinearLayout implements RefreshFooter {

    /**
     * Loading spinner, visible while the mode is -1.
     */
    private ProgressBar smartrefreshview;
    private TextView tvFooter;
    /**
     * -1 shows the spinner; any other value shows the text instead.
     */
    private int mMode = -1;

    public SmartRefreshViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public void setSmartRefreshViewColor(int cl) {
    }

    /**
     * mode -1: 加载圈 其他: 显示文字
     */
    public void setSmartRefreshViewFooterMode(int mode) {
        // Returns before storing the mode if inflation did not find the spinner.
        if (smartrefreshview == null) {
            return;
        }
        mMode = mode;
        // For example, mode 0 shows the text and hides the spinner; setting -1 again brings the
        // spinner back.
        if (mMode != -1) {
            tvFooter.setVisibility(VISIBLE);
            smartrefreshview.setVisibility(GONE);
        } else {
            tvFooter.setVisibility(GONE);
            smartrefreshview.setVisibility(VISIBLE);
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is pulled, rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    private void initView(Context context) {
        // 解析布局
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View loadingRoot = layoutInflater.inflate(R.layout.loading_smartrefresh_footer, this);
        smartrefreshview = loadingRoot.findViewById(R.id.smartrefreshview_footer);
        tvFooter = loadingRoot.findViewById(R.id.tv_footer);
    }

    public void setBackColor(int color) {
        // The argument is a color resource id, which getColor resolves to a color value before it
        // is applied.
        this.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public @NonNull
    View getView() {
        return this;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The returned value is a delay in milliseconds; 0 lets the layout close the footer as
        // soon as loading ends.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height,
                         int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer does not show its own no-more-data state.
        return false;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }
}

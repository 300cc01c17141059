package cn.i5.bb.birthday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import cn.i5.bb.birthday.databinding.LoadingLayoutEmptyBinding;
import cn.i5.bb.birthday.databinding.LoadingLayoutErrorBinding;
import cn.i5.bb.birthday.databinding.LoadingLayoutLoadingBinding;

/**
 * Shows one state of a screen at a time: the content, a loading view, an empty view or an error
 * view. The content is either the children declared inside this layout, or, when it has none,
 * what lies under it: then the layout hides itself for the content. A tap on the error view
 * retries: the layout turns to loading ({@link #STATUS_LOADING}, status 0) and calls the retry
 * listener, which shows the next state when its work is done. Until a show* call, the content
 * shows.
 */
public class LoadingLayout extends FrameLayout {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_CONTENT = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    private final LoadingLayoutLoadingBinding loadingBinding;
    private final LoadingLayoutEmptyBinding emptyBinding;
    private final LoadingLayoutErrorBinding errorBinding;
    private OnClickListener retryListener;
    private int status = STATUS_CONTENT;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingBinding = LoadingLayoutLoadingBinding.inflate(inflater, this, true);
        emptyBinding = LoadingLayoutEmptyBinding.inflate(inflater, this, true);
        errorBinding = LoadingLayoutErrorBinding.inflate(inflater, this, true);
        emptyBinding.emptyText2.setVisibility(GONE);
        errorBinding.getRoot().setOnClickListener(v -> {
            showLoading();
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        show(STATUS_CONTENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from the layout file are the content; the state views go on top of them.
        loadingBinding.getRoot().bringToFront();
        emptyBinding.getRoot().bringToFront();
        errorBinding.getRoot().bringToFront();
        show(status);
    }

    public LoadingLayout setEmptyImage(@DrawableRes int resId) {
        emptyBinding.emptyImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyBinding.emptyText.setText(text);
        emptyBinding.emptyText2.setVisibility(GONE);
        return this;
    }

    public LoadingLayout setEmptyText(String title, String subtitle) {
        emptyBinding.emptyText.setText(title);
        emptyBinding.emptyText2.setText(subtitle);
        emptyBinding.emptyText2.setVisibility(VISIBLE);
        return this;
    }

    public LoadingLayout setErrorImage(@DrawableRes int resId) {
        errorBinding.errorImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorBinding.errorText.setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void showContent() {
        show(STATUS_CONTENT);
    }

    public void showLoading() {
        show(STATUS_LOADING);
    }

    public void showEmpty() {
        show(STATUS_EMPTY);
    }

    public void showError() {
        show(STATUS_ERROR);
    }

    private void show(int status) {
        this.status = status;
        View loading = loadingBinding.getRoot();
        View empty = emptyBinding.getRoot();
        View error = errorBinding.getRoot();
        boolean hasContent = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown;
            if (child == loading) {
                shown = status == STATUS_LOADING;
            } else if (child == empty) {
                shown = status == STATUS_EMPTY;
            } else if (child == error) {
                shown = status == STATUS_ERROR;
            } else {
                shown = status == STATUS_CONTENT;
                hasContent = true;
            }
            child.setVisibility(shown ? VISIBLE : GONE);
        }
        // Laid over the content instead of around it, the layout steps aside for the content.
        setVisibility(status == STATUS_CONTENT && !hasContent ? GONE : VISIBLE);
    }
}

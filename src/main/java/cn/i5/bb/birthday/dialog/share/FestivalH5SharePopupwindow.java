/*
 * A full-width drop-down popup with two tappable options. Showing it dims the host activity to
 * half alpha and stores the caller's listener. Tapping either option forwards the view to that
 * listener and dismisses the popup, and any dismissal restores full alpha.
 */
package cn.i5.bb.birthday.dialog.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;
import cn.i5.bb.birthday.utils.ViewUtils;

public class FestivalH5SharePopupwindow extends PopupWindow implements View.OnClickListener{
   private Activity mContext;
    private View mContent;
    private View mArrowView;
    private View tvAdd;
    private View tvSys;
    private View.OnClickListener onClickListener;

    public FestivalH5SharePopupwindow(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        initView();
    }

    private void initView() {
        mContent = LayoutInflater.from(mContext).inflate(R.layout.festival_h5_share_popup, null);
        setContentView(mContent);
        tvAdd = mContent.findViewById(R.id.tv_poster);
        tvSys = mContent.findViewById(R.id.tv_link);

        // Measures with unspecified specs so the content's measured size is available.
        mContent.measure(0, 0);

        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.pop_add);

        tvAdd.setOnClickListener(this);
        tvSys.setOnClickListener(this);
        setOnDismissListener(() -> ViewUtils.Companion.setBackgroundAlpha(mContext, 1f));

    }

    public void showPopupwindow(View locationView, View.OnClickListener onClickListener) {
        // Replaced on every show; onClick calls it directly, so a show must come before any tap.
        this.onClickListener = onClickListener;
        ViewUtils.Companion.setBackgroundAlpha(mContext, 0.5f);
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // Anchored under locationView and lifted 6 dp so it overlaps the anchor's bottom edge.
        showAsDropDown(locationView, 0, -ConvertExtensionsKt.dpToPx(6));
    }

    @Override
    public void onClick(View v) {
        onClickListener.onClick(v);
        dismiss();
    }
}

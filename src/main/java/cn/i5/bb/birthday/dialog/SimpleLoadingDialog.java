/*
 * Shows a loading dialog at the top of the window with a transparent background, no dimming, a tip
 * line and a spinning icon. With the one-argument constructor the rotation starts each time the
 * dialog is shown and is cancelled on dismiss, so the animation follows the dialog's visibility.
 * The two-argument constructor hides the icon and adds neither listener. setDialogTips changes the
 * tip text at any point after construction.
 */
package cn.i5.bb.birthday.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import cn.i5.bb.birthday.R;

public class SimpleLoadingDialog extends Dialog {

    private final View ivRecycling;
    private final TextView mTipsText;
    /**
     * Created only by initAnimation, so it stays null in dialogs built with the two-argument
     * constructor.
     */
    private RotateAnimation rotateAnimation;

    public SimpleLoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // A transparent background with zero dim keeps the screen behind fully visible, so only
        // the layout's own content draws.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setDimAmount(0.0f);
        setContentView(R.layout.dialog_loading);
        ivRecycling = findViewById(R.id.iv_loading);
        mTipsText = findViewById(R.id.tv_loading_tips);
        initAnimation();
        // Starting the animation on every show makes a dialog that is shown, dismissed and shown
        // again spin each time.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(android.content.DialogInterface dialogInterface) {
                if (rotateAnimation != null) {
                    ivRecycling.startAnimation(rotateAnimation);
                } else {
                    initAnimation();
                    ivRecycling.startAnimation(rotateAnimation);
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialogInterface) {
                if (rotateAnimation != null) {
                    // The animation repeats forever, so it keeps going after dismissal unless it
                    // is cancelled here.
                    rotateAnimation.cancel();
                }
            }
        });
    }

    /**
     * isBirthdayFlag is not read; this variant hides the icon and never builds or starts the
     * rotation.
     */
    public SimpleLoadingDialog(Context context, boolean isBirthdayFlag) {
        super(context, R.style.MyDialogStyle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0.0f);
        getWindow().setGravity(Gravity.TOP);
        setContentView(R.layout.dialog_loading);
        ivRecycling = findViewById(R.id.iv_loading);
        mTipsText = findViewById(R.id.tv_loading_tips);
        ivRecycling.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    public void setDialogTips(String tips) {
        if (mTipsText != null) {
            // A null or empty tip falls back to the waiting string resource.
            mTipsText.setText(TextUtils.isEmpty(tips) ? getContext().getString(R.string.waiting) : tips);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Builds an endless, evenly paced spin around the view's centre, one full turn every 600 ms,
     * replacing any earlier animation object.
     */
    private void initAnimation() {
        /**
         * RotateAnimation(float fromDegrees, float toDegrees, int
         * pivotXType, float pivotXValue, int pivotYType, float pivotYValue)
         * p1:动画开始的角度
         * p2:动画结束的角度
         * p3-p6:动画的轴点 设置动画的旋转中心
         *
         *度数从零度开始，值为正数，顺时钟旋转到360度;值为负数，逆时针旋转到负360
         */
         rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //线性插值，匀速旋转
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(600);//设置动画持续周期
        rotateAnimation.setRepeatCount(android.view.animation.Animation.INFINITE);
        rotateAnimation.setFillAfter(true);//设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
        //重复模式：正序重复
        rotateAnimation.setRepeatMode(Animation.RESTART);

    }
}

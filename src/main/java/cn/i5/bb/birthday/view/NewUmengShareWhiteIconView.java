/*
 * A LinearLayout share panel that inflates a layout with WeChat-friend, WeChat-Moments, QQ and
 * save buttons plus a cancel icon, and widens each of the four buttons to two-elevenths of the
 * screen width. Callers set the bitmap and the share-picture flag before the user taps. Each tap
 * goes through onClick, which notifies the optional listener, reports a log entry and applies a
 * one-second debounce. It then calls share, which turns the bitmap into a FileProvider Uri and
 * launches an ACTION_SEND intent aimed at the chosen app's activity. Cancel finishes the hosting
 * Activity.
 */
package cn.i5.bb.birthday.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import cn.i5.bb.birthday.MainAppApplication;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.constant.AppManager;
import cn.i5.bb.birthday.utils.ActivityExtensionsKt;
import cn.i5.bb.birthday.utils.AppUtils;
import cn.i5.bb.birthday.utils.PostHttpUtils;
import cn.i5.bb.birthday.utils.ToastUtilsKt;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Calendar;

/**
 * @description：新版友盟分享自定义图标白色背景控件
 */
public class NewUmengShareWhiteIconView extends LinearLayout implements View.OnClickListener {

    /**
     * Set by casting the constructor's context, so building this view from a non-Activity context
     * throws ClassCastException.
     */
    private Activity mContext;
    private String mStrContent;
    private String mStrUrl;
    private String mStrTitle;
    public String mStrPicPath;
    public OnShareClickListener mOnClickListener;
    public View tvShareWechat;
    public View tvShareGroup;
    public View tvShareQQ;
    public View tvShareSave;
    /**
     * When false, share does nothing on any platform, so the share buttons only log and debounce.
     */
    public boolean isSharePic = false;
    public String shareType;

    public ImageView imCancel;
    /**
     * Must be set before a share tap in picture mode, because share wraps it in UMImage to get
     * both the Uri and the QQ path.
     */
    public Bitmap mBitmap;
    /**
     * Shared by the three share buttons, so a tap on one also blocks the others for a second. The
     * starting value of 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    /**
     * Assigned only at the end of initView, so showIconLayout does nothing if called before that.
     */
    public LinearLayout mLLIcon;

    public void showIconLayout(boolean isShow){
        if(mLLIcon!=null){
            // INVISIBLE keeps the icons' space in the layout, so the panel's height does not
            // change.
            mLLIcon.setVisibility(isShow?VISIBLE:INVISIBLE);
        }
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public NewUmengShareWhiteIconView(Context context) {
        this(context, null);
    }

    public NewUmengShareWhiteIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs before the default strings are assigned, so those fields are still null while
     * it runs.
     */
    public NewUmengShareWhiteIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
        initView(context);
        mStrUrl = "";
        mStrContent = "";
        mStrTitle = "生日贝贝";
    }

    public void setUrl(String url) {
        mStrUrl = url;
    }

    public void setSharePic(boolean isSharePic) {
        this.isSharePic = isSharePic;
    }

    public void setOnShareClickListener(OnShareClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setBitmap(Bitmap bitmap){
        mBitmap = bitmap;
    }

    public void setImage(String path) {
        mStrPicPath = path;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        tvShareWechat = findViewById(R.id.tv_share_wechat);
        tvShareGroup = findViewById(R.id.tv_share_group);
        tvShareQQ = findViewById(R.id.tv_share_qq);
        tvShareSave = findViewById(R.id.tv_save);
        imCancel = findViewById(R.id.img_cancel);
        tvShareWechat.setOnClickListener(this);
        tvShareGroup.setOnClickListener(this);
        tvShareQQ.setOnClickListener(this);
        tvShareSave.setOnClickListener(this);
        imCancel.setOnClickListener(this);
        // Width comes from whatever Activity AppManager reports as current, not from this view's
        // own context.
        int screenWidth = ActivityExtensionsKt.getScreenWidth(AppManager.getAppManager().currentActivity());
        // Division happens before multiplication and truncates. For example, 1080 / 11 = 98, then
        // 98 * 2 = 196, rather than 196.36.
        int width = screenWidth / 11 * 2;
        setViewWidthSize(tvShareWechat,width);
        setViewWidthSize(tvShareGroup,width);
        setViewWidthSize(tvShareQQ,width);
        setViewWidthSize(tvShareSave,width);
        mLLIcon = findViewById(R.id.ll_icon_layout);
    }


    /**
     * Relies on the view already having layout params, which it gets from being inflated into this
     * parent; height is forced to wrap content.
     */
    public static void setViewWidthSize(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.width = width;
        view.setLayoutParams(lp);
    }

    public void setShareTitle(String strTitle) {
        mStrTitle = strTitle;
    }

    public void setShareContent(String strContent) {
        mStrContent = strContent;
    }

    /**
     * A subclass may return another layout, but it must contain every id that initView looks up
     * and binds.
     */
    public int getLayoutId() {
        return R.layout.umeng_share_white_icon_new_layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        // The listener hears every tap, including cancel and save, before the debounce check.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v.getId());
        }
        int id = v.getId();
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        if (id == R.id.tv_share_wechat) { //微信好友
            // The log is reported before the debounce check, so taps that are then ignored are
            // still logged.
            PostHttpUtils.INSTANCE.reportLog(42,"微信好友",1);
            // abs lets a tap through even if the clock moved back more than a second. With the
            // last tap at 4500, a tap at 5000 gives 500 and is ignored; a tap at 5600 gives 1100,
            // passes, and becomes the new lastClickTime.
            if (Math.abs(curClickTime - lastClickTime) > 1000) {
                lastClickTime = curClickTime;
                if (!AppUtils.isWeChatInstalled(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                } else {
                    share(SHARE_MEDIA.WEIXIN);
                }
            }
        } else if (id == R.id.tv_share_group) { //微信朋友圈
            PostHttpUtils.INSTANCE.reportLog(42,"朋友圈",1);
            if (Math.abs(curClickTime - lastClickTime) > 1000) {
                lastClickTime = curClickTime;
                if (!AppUtils.isWeChatInstalled(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                } else {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        } else if (id == R.id.tv_share_qq) { //qq好友
            PostHttpUtils.INSTANCE.reportLog(42,"QQ好友",1);
            if (Math.abs(curClickTime - lastClickTime) > 1000) {
                lastClickTime = curClickTime;
                // There is no install check here; the QQ check happens inside share, in picture
                // mode only.
                share(SHARE_MEDIA.QQ);
            }
        } else if (id == R.id.img_cancel) {
            finishActivity();
        }else if(id == R.id.tv_save){
            // Saving only reports the log entry; nothing is written from here.
            PostHttpUtils.INSTANCE.reportLog(42,"保存到本地",1);
        }
    }

    /**
     * 友盟分享
     *
     * @param platform 区分QQ 微信分享
     */
    private void share(SHARE_MEDIA platform) {
        if (isSharePic) { //分享图片
            // The Uri is built before the platform branch from the file that UMImage.asFileImage
            // returns. The authority must match a FileProvider declared for this package, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(mContext, AppUtils.getAppPackageName() + ".fileprovider", new UMImage(mContext, mBitmap).asFileImage());
            if (platform.equals(SHARE_MEDIA.QQ)) {
                if (!AppUtils.isQQClientAvailable(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_qq);
                    return;
                }
                // A second UMImage supplies a path string; sharedToQQ uses it only if the Uri is
                // null.
                UMImage umImage = new UMImage(mContext, mBitmap);
                sharedToQQ(mContext, uri, umImage.asFileImage().getAbsolutePath());
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {//微信朋友圈
                if (!AppUtils.isWeChatInstalled(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                }
                sharedToWxCircle(mContext, uri, mBitmap);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {//微信好友
                if (!AppUtils.isWeChatInstalled(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                }
                sharedToWx(mContext, uri, mBitmap);
            }
        }
    }

    public static void sharedToQQ(Context context, Uri imageUri, String path) {
        Intent shareTomQQ = new Intent(Intent.ACTION_SEND);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            shareTomQQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        shareTomQQ.setType("image/*");
        if(imageUri!=null) {
            shareTomQQ.putExtra(Intent.EXTRA_STREAM, imageUri);
        }else{
            // In the fallback, the stream extra is a plain path string rather than a Uri.
            shareTomQQ.putExtra(Intent.EXTRA_STREAM, path);
        }
        shareTomQQ.setPackage("com.tencent.mobileqq");
        // An explicit component targets QQ directly; if that activity is absent, startActivity
        // throws ActivityNotFoundException.
        shareTomQQ.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        context.startActivity(shareTomQQ);
    }

    /**
     * 分享到微信好友
     */
    public static void sharedToWx(Context context, Uri imageUri, Bitmap bitmap) {
        Intent shareTomQQ = new Intent(Intent.ACTION_SEND);
        if (!(context instanceof Activity)) {
            shareTomQQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        shareTomQQ.setType("image/*");
        shareTomQQ.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareTomQQ.setPackage("com.tencent.mm");
        // This targets WeChat's image-share screen for a single chat, unlike ShareToTimeLineUI
        // used for Moments.
        shareTomQQ.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        context.startActivity(shareTomQQ);
    }

    /**
     * 分享到微信朋友圈
     */
    public static void sharedToWxCircle(Context context, Uri imageUri, Bitmap bitmap) {
        Intent shareTomQQ = new Intent(Intent.ACTION_SEND);
        if (!(context instanceof Activity)) {
            shareTomQQ.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        shareTomQQ.setType("image/*");
        shareTomQQ.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareTomQQ.setPackage("com.tencent.mm");
        // This intent is built the same way as in sharedToWx; only the target activity differs, so
        // the image goes to Moments.
        shareTomQQ.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        context.startActivity(shareTomQQ);
    }

    private void showResult(SHARE_MEDIA share_media) {
        // Finishes the Activity unless the platform name is "sina" or "dingtalk".
        if ((!share_media.getName().equals("sina")) && (!share_media.getName().equals("dingtalk"))) {
            finishActivity();
        }
    }

    protected void finishActivity() {
        mContext.finish();
        // Passing zero for both animations removes the exit transition, so the panel closes at
        // once.
        mContext.overridePendingTransition(0, 0);
    }

    public interface OnShareClickListener {

        /**
         * Receives the view id of whichever control was tapped.
         */
        void onClick(int id);
    }
}

/*
 * Share panel inflated from a layout of platform buttons. Each click is first reported to an
 * optional listener. After that, the WeChat chat, WeChat timeline and QQ buttons, limited to one
 * accepted click per second, hand a bitmap to the matching client through an explicit ACTION_SEND
 * intent. The bitmap is wrapped in a UMImage, and its file is exposed through a FileProvider
 * content URI. Callers must set the bitmap and call setSharePic(true) first, or share sends
 * nothing. The view must be created with an Activity, which the cancel button finishes.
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
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.i5.bb.birthday.MainAppApplication;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.constant.AppManager;
import cn.i5.bb.birthday.utils.ActivityExtensionsKt;
import cn.i5.bb.birthday.utils.AppUtils;
import cn.i5.bb.birthday.utils.ToastUtilsKt;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Calendar;

/**
 * 使用本地图片进行分享逻辑
 **/
public class UmengShareWhiteIconView extends LinearLayout implements View.OnClickListener {

    //分享标题
    private String mStrTitle;

    private String mStrUrl;

    //分享内容
    private String mStrContent;

    public String mStrPicPath;

    /**
     * Image that share wraps in a UMImage when isSharePic is true.
     */
    public Bitmap mBitmap;
    // 是否分享图片
    public boolean isSharePic = false;

    public TextView tvShareFriends;
    public TextView tvShareWechat;
    public TextView tvShareGroup;
    public TextView tvShareQQ;
    public TextView tvShareSina;
    public TextView tvShareDingding;
    public TextView tvShareSave;
    public ImageView imCancel;

    public OnShareClickListener mOnClickListener;

    public String shareType;
    /**
     * Time of the last accepted share click. It is shared by the three share buttons, so an
     * accepted click on any of them blocks the others for one second.
     */
    private long lastClickTime = 0;
    private Activity mContext;
    public LinearLayout mLLIcon;


    public void setUrl(String url) {
        this.mStrUrl = url;
    }

    public void setSharePic(boolean isSharePic) {
        this.isSharePic = isSharePic;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setImage(String imagePath) {
        this.mStrPicPath = imagePath;
    }

    public UmengShareWhiteIconView(Context context) {
        this(context, null);
    }


    public UmengShareWhiteIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmengShareWhiteIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException for a non-Activity context, such as the application
        // context. finishActivity and the share intents rely on this Activity.
        mContext = (Activity) context;
        initView(context);
        // These defaults are assigned after initView has run, so initView must not read them.
        this.mStrUrl = "";
        this.mStrContent = "";
        this.mStrTitle = "生日贝贝";
    }


    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        tvShareFriends = findViewById(R.id.tv_share_friends);
        tvShareWechat = findViewById(R.id.tv_share_wechat);
        tvShareGroup = findViewById(R.id.tv_share_group);
        tvShareQQ = findViewById(R.id.tv_share_qq);
        tvShareSina = findViewById(R.id.tv_share_sina);
        tvShareDingding = findViewById(R.id.tv_share_dingding);
        tvShareSave = findViewById(R.id.tv_save);
        imCancel = findViewById(R.id.img_cancel);
        tvShareFriends.setOnClickListener(this);
        tvShareWechat.setOnClickListener(this);
        tvShareGroup.setOnClickListener(this);
        tvShareQQ.setOnClickListener(this);
        tvShareSina.setOnClickListener(this);
        tvShareDingding.setOnClickListener(this);
        tvShareSave.setOnClickListener(this);
        imCancel.setOnClickListener(this);
        // Integer division happens first: a 1080-pixel screen gives 1080 / 11 = 98, times 2 = 196
        // pixels per button. The width comes from the activity AppManager reports as current, not
        // from the constructor's context.
        int width = ActivityExtensionsKt.getScreenWidth(AppManager.getAppManager().currentActivity()) / 11 * 2;
        tvShareFriends.setVisibility(GONE);
        setViewWidthSize(tvShareWechat, width);
        setViewWidthSize(tvShareGroup, width);
        setViewWidthSize(tvShareQQ, width);
        setViewWidthSize(tvShareSina, width);
        setViewWidthSize(tvShareDingding, width);
        setViewWidthSize(tvShareSave, width);
        mLLIcon = findViewById(R.id.ll_icon_layout);
    }

    /**
     * Needs layout params already attached, as they are after inflating into this parent. Height
     * is reset to wrap content.
     */
    public static void setViewWidthSize(View v, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;
        v.setLayoutParams(params);
    }

    public void setShareTitle(String str) {
        this.mStrTitle = str;
    }

    public void setShareContent(String str) {
        this.mStrContent = str;
    }

    public void showIconLayout(boolean isShow) {
        if (null != mLLIcon) {
            mLLIcon.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    @Override
    public void onClick(View v) {
        // The listener hears every click, including ones the time check below drops and buttons
        // this view handles no further, such as save.
        if (null != mOnClickListener) {
            mOnClickListener.onClick(v.getId());
        }
        int viewId = v.getId();
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        if (viewId == R.id.tv_share_wechat) {
            // A click less than 1000 ms after the last accepted one is ignored, so with clicks at
            // 0 and 800 ms only the first shares. Math.abs treats a backward clock change the same
            // way.
            if (Math.abs(timeInMillis - lastClickTime) > 1000) {
                lastClickTime = timeInMillis;
                if (AppUtils.isWeChatInstalled(mContext)) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                }
            }
        } else if (viewId == R.id.tv_share_group) {
            if (Math.abs(timeInMillis - lastClickTime) > 1000) {
                lastClickTime = timeInMillis;
                if (AppUtils.isWeChatInstalled(mContext)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                }
            }
        } else if (viewId == R.id.tv_share_qq) {
            if (Math.abs(timeInMillis - lastClickTime) > 1000) {
                lastClickTime = timeInMillis;
                share(SHARE_MEDIA.QQ);
            }
        } else if (viewId == R.id.img_cancel) {
            finishActivity();
        }
    }

    private void share(final SHARE_MEDIA platform) {
        // Without picture sharing, no intent is sent on any platform.
        if (isSharePic) {
            UMImage umImage = new UMImage(mContext, mBitmap);
            // The authority must match a FileProvider declared in the manifest with this
            // package-name suffix, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(mContext,
                    AppUtils.getAppPackageName() + ".fileprovider",
                    umImage.asFileImage());
            if (platform.equals(SHARE_MEDIA.QQ)) {
                if (!AppUtils.isQQClientAvailable(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_qq);
                    return;
                }
                // sharedToQQ falls back to this file path only when the URI it receives is null.
                UMImage image = new UMImage(mContext, mBitmap);
                File file = image.asFileImage();
                sharedToQQ(mContext, uri, file.getAbsolutePath());
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                if (!AppUtils.isWeChatInstalled(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                }
                sharedToWxCircle(mContext, uri, mBitmap);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)){
                if (!AppUtils.isWeChatInstalled(mContext)) {
                    ToastUtilsKt.toastOnUi(MainAppApplication.Companion.getCtx(), R.string.no_install_weixin);
                }
               sharedToWx(mContext, uri, mBitmap);
            }
        }
    }

    //QQ好友分享本地图片
    public static void sharedToQQ(final Context context, Uri uri, String imgPath) {
        //新建分享的intent
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // From this view the context passed in is always the host Activity, so this branch is
        // skipped there.
        if (!(context instanceof Activity)) {
            //没有栈activity，必须添加这个flag才能跳转成功
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The receiver reads the content URI from the stream extra. setClassName pins the exact
        // receiving activity, and startActivity throws ActivityNotFoundException if that client or
        // activity is absent.
        intent.setType("image/*");
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, imgPath);
        }
        //应用包名
        intent.setPackage("com.tencent.mobileqq");
        //跳转页面
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        //启动
        context.startActivity(intent);
    }

    //微信好友分享本地图片
    public static void sharedToWx(Context context, Uri uri, Bitmap bitmap) {
        // Sends only the URI, with the same NEW_TASK rule and explicit target as sharedToQQ, aimed
        // at the chat share screen.
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage("com.tencent.mm");
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        context.startActivity(intent);
    }

    //微信朋友圈分享本地图片
    public static void sharedToWxCircle(Context context, Uri uri, Bitmap bitmap) {
        // Differs from sharedToWx only in its target activity, the timeline share screen.
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage("com.tencent.mm");
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        context.startActivity(intent);
    }

    private void showResult(SHARE_MEDIA share_media) {
        // Finishes the host activity after a result unless the platform name is sina or dingtalk,
        // which leave the panel open.
        if (!share_media.getName().equals("sina") && !share_media.getName().equals("dingtalk")) {
            finishActivity();
        }
    }

    protected void finishActivity() {
        // Passing 0 and 0 right after finish turns off the exit animation.
        mContext.finish();
        mContext.overridePendingTransition(0, 0);
    }

    /**
     * initView inflates whatever this returns from inside the constructor, so a replacement layout
     * must supply every id looked up there.
     */
    public int getLayoutId() {
        return R.layout.umeng_share_white_icon_layout;
    }

    /**
     * Receives the clicked view id before this view acts on the click.
     */
    public interface OnShareClickListener {
        void onClick(int id);
    }
}

/*
 * Builds the one-tap phone number login page for PhoneNumberAuthHelper. configAuthPage registers a
 * click callback keyed by string event codes, clears earlier custom registrations, adds a custom
 * layout holding a WeChat icon, then creates and applies the UI config. The callback updates the
 * isChecked field from checkbox events. The login-button and WeChat handlers read that field and
 * refuse to proceed while it is false. initSwitchView separately builds a styled text view from a
 * top margin.
 */
package cn.i5.bb.birthday.ui.auth;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.base.BaseWebActivity;
import cn.i5.bb.birthday.http.RetrofitManager;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;
import cn.i5.bb.birthday.utils.InitializeThird;
import cn.i5.bb.birthday.utils.ToastUtilsKt;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig {

    public AuthUtil mActivity;
    public PhoneNumberAuthHelper mAuthHelper;
    public Context mContext;
    private final String TAG = "全屏竖屏样式";
    /**
     * Starts false and changes only on event 700003, so login and WeChat are blocked until the
     * checkbox reports being checked.
     */
    public boolean isChecked = false;

    public FullPortConfig(AuthUtil activity, PhoneNumberAuthHelper authHelper) {
        this.mActivity = activity;
        this.mContext = activity.getActivity();
        this.mAuthHelper = authHelper;
    }

    public void configAuthPage() {
        //设置授权页点击事件回调，SDK根据点击事件类型编号回调
        mAuthHelper.setUIClickListener((code, context, params) -> {
            // Stays null when params is empty; unparseable params give an empty object, whose opt
            // lookups return defaults.
            JSONObject jsonObj = null;
            try {
                if (!TextUtils.isEmpty(params)) {
                    jsonObj = new JSONObject(params);
                }
            } catch (JSONException exception) {
                jsonObj = new JSONObject();
            }
            switch (code) {
                case "700001":
                    Log.e(TAG, "点击了授权页默认切换其他登录方式");
                    // Switching to another login method here and the back button (700000) below
                    // both just close the page.
                    mAuthHelper.quitLoginPage();
                    break;
                case "700003":
                    Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));

                    // optBoolean yields false when the key is missing, which counts as unchecked.
                    isChecked = jsonObj.optBoolean("isChecked");
                    break;
                case "700002":
                    // A login button tap only produces a warning here, and only while the
                    // agreement is unaccepted.
                    if (!isChecked) {
                        ToastUtilsKt.toastOnUi(mContext, "请先同意用户协议和隐私条款");
                    }
                    break;
                case "700004":
                    // Opens the tapped agreement in the app's web page screen, using the url and
                    // name keys from params.
                    BaseWebActivity.Companion.start(context, jsonObj.optString("url"), jsonObj.optString("name"));
                    Log.e(TAG, "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                    break;
                case "700000":
                    Log.e(TAG, "点击了授权页默认返回按钮");
                    mAuthHelper.quitLoginPage();
                    break;
            }
        });

        //移除已注册的自定义配置
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Both registration kinds are cleared before new ones are added, so repeated calls start
        // without earlier custom layouts or views.
        mAuthHelper.removeAuthRegisterViewConfig();

        // These are Android ActivityInfo orientation values: 7 is sensor portrait, used everywhere
        // except API 26, which gets 3 (follow the activity behind).
        int screenOrientation = 7;
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = 3;
        }
        //自定义授权页顶部/自定义按钮
        View.OnClickListener onClickListener = (adapterView) -> {
            // Same agreement gate as the login button; the WeChat login also needs the receiver
            // supplied by AuthUtil.
            if (!isChecked) {
                ToastUtilsKt.toastOnUi(mContext, "请先同意用户协议和隐私条款");
                return;
            }
            if (adapterView.getId() == R.id.iv_wechat) {
                InitializeThird.WeChat.INSTANCE.wechatLogin(mActivity.getActivity(),mActivity.getWechatReceiver());
            }
        };
        // Top margin in dp for the icon container, converted to pixels when the layout's views are
        // created.
        int weixinMigin = 550;
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_land_dialog, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // findViewById here searches the custom layout inflated for the delegate.
                        int topMargin = ConvertExtensionsKt.dpToPx(weixinMigin);
                        View containerIcon = findViewById(R.id.container_icon);
                        findViewById(R.id.iv_wechat).setOnClickListener(onClickListener);
                        // The cast requires container_icon's layout params to be RelativeLayout
                        // params, otherwise it throws ClassCastException; the container's width is
                        // then set to 150 dp.
                        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) containerIcon.getLayoutParams();
                        relativeLayout.topMargin = topMargin;
                        relativeLayout.width = ConvertExtensionsKt.dpToPx(150);
                    }
                })
                .build());

        //自定义授权框
        AuthUIConfig.Builder authPageConfig = new AuthUIConfig.Builder();
        // Both agreement URLs come from RetrofitManager, paired with the labels shown on the page.
        authPageConfig
                //一号，用户隐私协议
                .setAppPrivacyOne("《隐私政策》", RetrofitManager.INSTANCE.getUSER_PRIVACY())
                //二号，用户协议
                .setAppPrivacyTwo("《用户协议》",  RetrofitManager.INSTANCE.getUSER_YHXY())
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#222222"))
                //隐私条款偏移
                .setPrivacyOffsetY_B(50)

                //标题
                .setNavColor(Color.WHITE)
                .setNavText("一键登录")
                .setNavReturnHidden(false)
                .setNavTextColor(mContext.getResources().getColor(R.color.sec_verify_demo_text_color_common_black))
                .setNavTextSizeDp(18)

                //返回按钮
                .setNavReturnImgPath("icon_close")
                .setNavReturnScaleType(ImageView.ScaleType.FIT_XY)
                .setNavReturnImgWidth(24)
                .setNavReturnImgHeight(24)

                //手机号
                .setNumberSizeDp(20)
                .setNumberColor(mContext.getResources().getColor(R.color.sec_verify_demo_text_color_common_black))

                //登录按钮
                .setLogBtnHeight(50)
                .setLogBtnWidth(800)

                //切换账号
                .setSwitchAccHidden(false)
                .setSwitchAccText("其他号码登录")
                .setSwitchAccTextSizeDp(13)
                .setSwitchAccTextColor(mContext.getResources().getColor(R.color.color_999999))

                //隐藏toast
                .setLogBtnToastHidden(true)
                .setStatusBarColor(Color.WHITE)

                //slogan
                .setSloganHidden(false)
                .setSloganTextSizeDp(12)
                .setSloganTextColor(mContext.getResources().getColor(R.color.color_BDBDBD))

                //浅色状态栏
                .setLightColor(true)

                //webview标题大小
                .setWebNavTextSizeDp(20)

                //授权页动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")

                //协议前后修饰语
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                //复选框样式
                .setUncheckedImgPath("unselect")
                .setCheckedImgPath("select")

                //背景页
                .setPageBackgroundPath("page_background_color")

                //logo
                .setLogoImgPath("ic_launcher")

                .setLogBtnBackgroundPath("login_btn_bg")

                .setLogBtnHeight(44)
                .setScreenOrientation(screenOrientation);

        // Applied last, after the click callback and custom layout have been registered.
        mAuthHelper.setAuthUIConfig(authPageConfig.create());
    }


    /**
     * Returns a 13 sp black text view, 50 dp high and horizontally centered, with a top margin of
     * marginTop dp; its text is left for the caller to set.
     */
    protected View initSwitchView(int marginTop) {
        TextView switchTv = new TextView(mActivity.getActivity());
        // 其他登录方式
        RelativeLayout.LayoutParams switchTvLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                ConvertExtensionsKt.dpToPx(50));
        switchTvLp.setMargins(0, ConvertExtensionsKt.dpToPx(marginTop), 0, 0);
        // -1 is RelativeLayout.TRUE, which turns the centering rule on.
        switchTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        switchTv.setTextColor(Color.BLACK);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
        switchTv.setTextSize(2, 13);
        switchTv.setLayoutParams(switchTvLp);
        return switchTv;
    }

}

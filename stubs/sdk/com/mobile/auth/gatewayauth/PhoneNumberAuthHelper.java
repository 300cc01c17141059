// Stand-in for the one-click sign-in SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
// which no registry serves. One-click sign-in asks the mobile carrier's gateway for the
// device's phone number; there is none here, so getLoginToken shows no page and reports through
// TokenResultListener.onTokenFailed that no phone number can be had, and the app goes on with
// its other sign-in ways.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** This stand-in's result code for "no phone number can be had". */
    public static final String CODE_NO_PHONE_NUMBER = "600010";
    private static final String TAG = "PhoneNumberAuthHelper";
    private static PhoneNumberAuthHelper instance;

    private final Reporter reporter = new Reporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener tokenResultListener;
    private UIClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private String authSDKInfo;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper, now reporting to the given listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
        authSDKInfo = secretInfo;
    }

    public void setUIClickListener(UIClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Custom views can not be added to this stand-in, so there are none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    /**
     * Reports on the main thread, after the caller's code has run, as an answer from the gateway
     * would come.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        final String ret;
        try {
            ret = new JSONObject().put("code", CODE_NO_PHONE_NUMBER)
                    .put("msg", "no phone number can be had: there is no carrier gateway here").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (reporter.loggerEnable) {
            Log.i(TAG, "getLoginToken: " + ret);
        }
        final TokenResultListener listener = tokenResultListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(ret));
    }

    /** No sign-in page or loading view is shown by this stand-in; nothing to hide. */
    public void hideLoginLoading() {
    }

    /** No sign-in page is shown by this stand-in; nothing to close. */
    public void quitLoginPage() {
    }

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }

    /** Clicks on the sign-in page: the event code, the page's context and the event's JSON. */
    public interface UIClickListener {
        void onClick(String code, Context context, String params);
    }
}

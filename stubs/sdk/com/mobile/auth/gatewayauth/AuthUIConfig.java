// Stand-in for the one-click sign-in SDK's AuthUIConfig (com.mobile.auth.gatewayauth), which no
// registry serves: the look of the sign-in page, kept as named settings (each setter's name less
// "set", with its values) for the page that would show it.
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each setting as the setter's name less "set", mapped to the call's argument values, in a
 * read-only map copied at create, so later builder calls do not change a built config; calling a
 * setter again replaces its earlier values but keeps its first place in the order. Unlike the
 * SDK's AuthUIConfig, whose settings its sign-in page applies, nothing here checks or applies a
 * value.
 */
public class AuthUIConfig {
    public final Map<String, List<Object>> settings;

    private AuthUIConfig(Map<String, List<Object>> settings) {
        this.settings = Collections.unmodifiableMap(settings);
    }

    public static class Builder {
        private final Map<String, List<Object>> settings = new LinkedHashMap<>();

        private Builder set(String name, Object... values) {
            settings.put(name, Arrays.asList(values));
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return set("appPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return set("appPrivacyTwo", name, url);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return set("appPrivacyColor", baseColor, linkColor);
        }

        public Builder setPrivacyOffsetY_B(int offsetDp) {
            return set("privacyOffsetY_B", offsetDp);
        }

        public Builder setNavColor(int color) {
            return set("navColor", color);
        }

        public Builder setNavText(String text) {
            return set("navText", text);
        }

        public Builder setNavReturnHidden(boolean hidden) {
            return set("navReturnHidden", hidden);
        }

        public Builder setNavTextColor(int color) {
            return set("navTextColor", color);
        }

        public Builder setNavTextSizeDp(int size) {
            return set("navTextSizeDp", size);
        }

        public Builder setNavReturnImgPath(String drawableName) {
            return set("navReturnImgPath", drawableName);
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) {
            return set("navReturnScaleType", scaleType);
        }

        public Builder setNavReturnImgWidth(int widthDp) {
            return set("navReturnImgWidth", widthDp);
        }

        public Builder setNavReturnImgHeight(int heightDp) {
            return set("navReturnImgHeight", heightDp);
        }

        public Builder setNumberSizeDp(int size) {
            return set("numberSizeDp", size);
        }

        public Builder setNumberColor(int color) {
            return set("numberColor", color);
        }

        public Builder setLogBtnHeight(int heightDp) {
            return set("logBtnHeight", heightDp);
        }

        public Builder setLogBtnWidth(int widthDp) {
            return set("logBtnWidth", widthDp);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return set("switchAccHidden", hidden);
        }

        public Builder setSwitchAccText(String text) {
            return set("switchAccText", text);
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            return set("switchAccTextSizeDp", size);
        }

        public Builder setSwitchAccTextColor(int color) {
            return set("switchAccTextColor", color);
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return set("logBtnToastHidden", hidden);
        }

        public Builder setStatusBarColor(int color) {
            return set("statusBarColor", color);
        }

        public Builder setSloganHidden(boolean hidden) {
            return set("sloganHidden", hidden);
        }

        public Builder setSloganTextSizeDp(int size) {
            return set("sloganTextSizeDp", size);
        }

        public Builder setSloganTextColor(int color) {
            return set("sloganTextColor", color);
        }

        public Builder setLightColor(boolean lightStatusBar) {
            return set("lightColor", lightStatusBar);
        }

        public Builder setWebNavTextSizeDp(int size) {
            return set("webNavTextSizeDp", size);
        }

        public Builder setAuthPageActIn(String enterAnimName, String exitAnimName) {
            return set("authPageActIn", enterAnimName, exitAnimName);
        }

        public Builder setAuthPageActOut(String enterAnimName, String exitAnimName) {
            return set("authPageActOut", enterAnimName, exitAnimName);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return set("vendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return set("vendorPrivacySuffix", suffix);
        }

        public Builder setUncheckedImgPath(String drawableName) {
            return set("uncheckedImgPath", drawableName);
        }

        public Builder setCheckedImgPath(String drawableName) {
            return set("checkedImgPath", drawableName);
        }

        public Builder setPageBackgroundPath(String drawableName) {
            return set("pageBackgroundPath", drawableName);
        }

        public Builder setLogoImgPath(String drawableName) {
            return set("logoImgPath", drawableName);
        }

        public Builder setLogBtnBackgroundPath(String drawableName) {
            return set("logBtnBackgroundPath", drawableName);
        }

        public Builder setScreenOrientation(int orientation) {
            return set("screenOrientation", orientation);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new LinkedHashMap<>(settings));
        }
    }
}

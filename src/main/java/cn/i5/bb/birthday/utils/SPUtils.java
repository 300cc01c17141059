/*
 * Gives the whole process one handle on the default SharedPreferences, made from the application
 * context on first use. Getters return the stored value or the given default. Each put writes one
 * key with apply, which changes memory at once and saves to disk in the background.
 */
package cn.i5.bb.birthday.utils;

import android.content.Context;
import android.content.SharedPreferences;

import splitties.init.AppCtxKt;

/**
 * The app's default SharedPreferences (the file AppConfig listens to).
 */
public class SPUtils {

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile SPUtils instance;

    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = ContextExtensionsKt.getDefaultSharedPreferences(context);
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils(AppCtxKt.getAppCtx());
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        String value = preferences.getString(key, defaultValue);
        // When the key is missing and defaultValue is null, "" is returned instead of null.
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}

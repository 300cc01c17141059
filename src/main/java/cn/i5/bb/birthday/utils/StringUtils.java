package cn.i5.bb.birthday.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import splitties.init.AppCtxKt;

public class StringUtils {

    /**
     * A share code (口令) stands between two "¥" (or "￥") in the text the app shares.
     */
    private static final Pattern BIRTHDAY_PWD = Pattern.compile("[¥￥]([0-9A-Za-z]+)[¥￥]");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * @return the digits of the text, in their order
     */
    public static String getNumber(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * A phone number without spaces, dashes or brackets and without the +86 country code.
     */
    public static String trimTelNum(String phoneNumber) {
        if (isEmpty(phoneNumber)) {
            return "";
        }
        String number = phoneNumber.replaceAll("[^0-9+]", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("0086")) {
            number = number.substring(4);
        } else if (number.startsWith("86") && number.length() == 13) {
            number = number.substring(2);
        }
        return number.replace("+", "");
    }

    /**
     * @return the share code (口令) in the clipboard text, or "" when there is none
     */
    public static String getBirthdayPwd() {
        ClipboardManager clipboard = (ClipboardManager) AppCtxKt.getAppCtx().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(AppCtxKt.getAppCtx());
        if (isEmpty(text)) {
            return "";
        }
        Matcher matcher = BIRTHDAY_PWD.matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }
}

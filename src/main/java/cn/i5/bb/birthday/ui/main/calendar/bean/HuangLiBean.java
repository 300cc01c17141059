/*
 * Holds four almanac text fields for one day and formats them for display. The fields are public
 * and are overwritten after construction: DayDetailView copies js and xs from a second query
 * result into this object. The js and xs getters reflow long values into HTML with one line break.
 * The yi and ji getters substitute "无" for blank text.
 */
package cn.i5.bb.birthday.ui.main.calendar.bean;

import android.util.Log;

import cn.i5.bb.birthday.utils.StringUtils;

public class HuangLiBean {

    public String js;
    public String xs;
    public String yi;
    public String ji;

    public HuangLiBean(String js, String xs, String yi, String ji) {
        this.js = js;
        this.xs = xs;
        this.yi = yi;
        this.ji = ji;
    }

    /**
     * Values of one or two space-separated tokens are returned unchanged. Otherwise at most the
     * first four tokens are kept, each followed by a space, with "<br>" before the third: "a b c d
     * e" becomes "a b <br>c d ".
     */
    public String getJs() {
        String[] split = js.split(" ");
        if (split.length <= 2) {
            return js;
        }
        String result = "";
        for (int i = 0; i < (split.length > 4 ? 4 : split.length); i++) {
            if (i == 2) {
                result += "<br>";
            }
            result = result + split[i] + " ";
        }
        Log.e("getJs", result);
        return result;
    }

    public String getXs() {
        String[] split = xs.split(" ");
        if (split.length <= 2) {
            return xs;
        }
        String result = "";
        for (int i = 0; i < (split.length > 4 ? 4 : split.length); i++) {
            if (i == 2) {
                result += "<br>";
            }
            result = result + split[i] + " ";
        }
        return result;
    }

    /**
     * Blank means empty after trimming; the field itself must not be null.
     */
    public String getYi() {
        if (StringUtils.isEmpty(yi.trim())){
            return "无";
        }

        return yi;
    }

    public String getJi() {
        if (StringUtils.isEmpty(ji.trim())){
            return "无";
        }
        return ji;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}

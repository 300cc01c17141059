/*
 * Maps a Chinese zodiac-sign name to its icon through two arrays aligned by index, running from
 * Capricorn (摩羯座) to Sagittarius.
 */
package cn.i5.bb.birthday.utils;

import cn.i5.bb.birthday.R;

public class ConstellationUtil {

    private static int[] birthdayRes3 = {};
    private static final String[] constellationArr = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /**
     * Must stay the same length and order as constellationArr, because the lookup reuses the
     * name's index.
     */
    private static final int[] constellationRes = {R.drawable.icon_constellation_mj, R.drawable.icon_constellation_sp,
            R.drawable.icon_constellation_sy, R.drawable.icon_constellation_by, R.drawable.icon_constellation_jn,
            R.drawable.icon_constellation_szi, R.drawable.icon_constellation_jx, R.drawable.icon_constellation_sz,
            R.drawable.icon_constellation_cn, R.drawable.icon_constellation_tc, R.drawable.icon_constellation_tx,
            R.drawable.icon_constellation_ss};

    /**
     * Matches by exact string equality, so the input must be one of the names in constellationArr.
     * An unknown name falls back to the Capricorn icon, and null throws because equals is called
     * on it.
     */
    public static int getConstellationRes(String xingzuo) {
        for (int i = 0; i < constellationArr.length; i++) {
            if (xingzuo.equals(constellationArr[i])) {
                return constellationRes[i];
            }
        }
        return R.drawable.icon_constellation_mj;
    }
}

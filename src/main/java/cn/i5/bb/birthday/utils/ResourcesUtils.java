package cn.i5.bb.birthday.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public class ResourcesUtils {

    /**
     * @return the id of the mipmap of that name, else of the drawable, else 0
     */
    @SuppressLint("DiscouragedApi")
    public static int getMipMap(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }
}

package cn.i5.bb.birthday.constant

import android.graphics.Typeface
import splitties.init.appCtx

object TextFontConst {
    /**
     * The 楷书 face of the calendar texts, loaded from the assets on first use.
     */
    val KAIS_R: Typeface by lazy {
        Typeface.createFromAsset(appCtx.assets, "fonts/fzsongkebenxiukais_r_gb.otf")
    }
}

/*
 * Holds the background tint and mipmap avatar tables for events, and applies a stored icon string
 * to an ImageView. An icon string has the form name-index. setAvatarImageRes resolves the name to
 * a mipmap, shows it rounded, and picks a background tint from colourList by the name's kind or by
 * the index. getShengxiaoAvatar maps a year onto the twelve-entry avatar3 table.
 */
package cn.i5.bb.birthday.ui.create.choose.data

import android.widget.ImageView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.utils.ResourcesUtils
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import splitties.init.appCtx

/**
 * @Description: 事件头像配置类
 */
object AvatarV2Config {
    /**
     * Six tints, so the index-based lookup in setAvatarImageRes reduces its index modulo 6 to stay
     * in range.
     */
    val colourList = arrayListOf<Int>(R.color.av_bg_1,R.color.av_bg_2,R.color.av_bg_3,R.color.av_bg_4,R.color.av_bg_5,R.color.av_bg_6)
    val avatar1= arrayListOf<Int>(R.mipmap.b_0_0,R.mipmap.b_0_1,R.mipmap.b_0_2,R.mipmap.b_0_3,R.mipmap.b_0_4,R.mipmap.b_0_5,R.mipmap.b_0_6,R.mipmap.b_0_7
        ,R.mipmap.b_0_8,R.mipmap.b_0_9,R.mipmap.b_0_10,R.mipmap.b_0_11,R.mipmap.b_0_12,R.mipmap.b_0_13,R.mipmap.b_0_14,R.mipmap.b_0_15,R.mipmap.b_0_16
        ,R.mipmap.b_0_17,R.mipmap.b_0_18,R.mipmap.b_0_19,R.mipmap.b_0_20,R.mipmap.b_0_21,R.mipmap.b_0_22,R.mipmap.b_0_23,R.mipmap.b_0_24,R.mipmap.b_0_25
        ,R.mipmap.b_0_26,R.mipmap.b_0_27,R.mipmap.b_0_28,R.mipmap.b_0_29,R.mipmap.b_0_30,R.mipmap.b_0_31,R.mipmap.b_0_32,R.mipmap.b_0_33,R.mipmap.b_0_34
        ,R.mipmap.b_0_35,R.mipmap.b_0_36,R.mipmap.b_0_37,R.mipmap.b_0_38,R.mipmap.b_0_39)

    val avatar2= arrayListOf<Int>(R.mipmap.b_1_0,R.mipmap.b_1_1,R.mipmap.b_1_2,R.mipmap.b_1_3,R.mipmap.b_1_4,R.mipmap.b_1_5,R.mipmap.b_1_6,R.mipmap.b_1_7,R.mipmap.b_1_8
        ,R.mipmap.b_1_9,R.mipmap.b_1_10,R.mipmap.b_1_11,R.mipmap.b_1_12,R.mipmap.b_1_13,R.mipmap.b_1_14,R.mipmap.b_1_15,R.mipmap.b_1_16,R.mipmap.b_1_17,R.mipmap.b_1_18
        ,R.mipmap.b_1_19)

    val avatar3= arrayListOf<Int>(R.mipmap.b_2_0,R.mipmap.b_2_1,R.mipmap.b_2_2,R.mipmap.b_2_3,R.mipmap.b_2_4,R.mipmap.b_2_5,R.mipmap.b_2_6,R.mipmap.b_2_7
        ,R.mipmap.b_2_8,R.mipmap.b_2_9,R.mipmap.b_2_10,R.mipmap.b_2_11)

    /**
     * For "b_0_0-2" the name contains neither birthday nor memorial, so the tint is colourList[2 %
     * 6]. A string with no '-' leaves the current background tint unchanged.
     */
    fun setAvatarImageRes(icon: String, image: ImageView) {
        val iconArr=icon.split("-")
        val resId=ResourcesUtils.getMipMap(appCtx,iconArr[0])
        ImageGlideUtils.showRoundImage(appCtx, "", image, resId)
        if(iconArr.size>1){
            if(iconArr[0].contains("birthday")){
                image.backgroundTintList = appCtx.getColorStateList(colourList[0])
            } else if(iconArr[0].contains("memorial")){
                image.backgroundTintList = appCtx.getColorStateList(colourList[2])
            } else{
                image.backgroundTintList = appCtx.getColorStateList(colourList[(iconArr[1].toInt())%6])
            }
        }
    }
     fun getShengxiaoAvatar(year: Int):Int{
         // Reduces modulo 12 to fit avatar3's twelve entries; for example, 2020 gives 2016 % 12 =
         // 0, which selects b_2_0.
         return avatar3[(year-4)%12]
     }
}

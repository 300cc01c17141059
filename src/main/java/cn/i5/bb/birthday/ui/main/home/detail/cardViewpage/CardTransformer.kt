/*
 * Scales ViewPager pages by their distance from the centre, so the current card shows at full size
 * and its neighbours shrink toward MIN_SCALE. Alpha is derived from the same offset, and while
 * MIN_ALPHA is 1 the formula always gives 1.
 */
package cn.i5.bb.birthday.ui.main.home.detail.cardViewpage

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager

class CardTransformer(var context: Context) : ViewPager.PageTransformer {
    val TAG = "CardTransformer"

    /**
     * 可以动态修改透明度和缩放比例；
     */
    var MIN_ALPHA = 1f  //初始透明度，为0完全透明
    var MIN_SCALE = 0.9f //被挡上面页面的缩放

    /**
     * 布局动画
     */
    var animator: ObjectAnimator? = null

    override fun transformPage(page: View, position: Float) {
        // Pages more than one page away are fixed at MIN_SCALE, so they match the size a neighbour
        // reaches at ±1 and do not jump when they cross that edge.
        if (position < -1 || position > 1) {
            page.alpha = MIN_ALPHA
            page.scaleX = (MIN_SCALE)
            page.scaleY = (MIN_SCALE)
            Log.i("info", "缩放：position < -1 || position > 1");
        } else if (position <= 1) { // [-1,1]
            //实现局部放大
            val max = Math.max(MIN_SCALE, 1 - Math.abs(position))
            //position 在-1 - 0 时
            if (position < 0) {
                // Linear shrink on the left side: position -0.5 gives 0.95, and -1 gives 0.9.
                val scale = position * 0.1f + 1
                Log.i("info", "缩放：position < 0");
                page.scaleX = scale
                page.scaleY = scale
            } else {
                val scale = 1 - position * 0.1f
                page.scaleX = scale
                page.scaleY = scale
                Log.i("info", "缩放：position <= 1 >=0");
            }
            //实现透明度
            page.alpha = MIN_ALPHA + (max - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        }
    }
}

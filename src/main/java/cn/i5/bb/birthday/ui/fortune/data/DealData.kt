/*
 * Checks that a user profile is complete enough for a fortune reading and restyles the shared
 * fortune form for one of three fortune types. changeColorByType pads the parent's content
 * container and swaps the parent's background image. It then attaches the form's root view to that
 * container and tints the three field rows, the submit button and both gender radio buttons with
 * one matching colour set. A type value other than 2, 3 or 4 changes nothing and never attaches
 * the form.
 */
package cn.i5.bb.birthday.ui.fortune.data

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.databinding.ActivityFortuneTellingBinding
import cn.i5.bb.birthday.databinding.ItemFortuneOtherBinding
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx

object DealData {


    /**
     * Returns false on the first missing field, meaning an empty nickname or sex value as judged
     * by StringUtils.isEmpty, or a null birthday. It returns true only when all three are present.
     */
    fun checkUserInfo(userinfo: UserBean): Boolean {
        if (StringUtils.isEmpty(userinfo.nickName)) {
            return false
        }
        if (StringUtils.isEmpty(userinfo.sexValue)) {
            return false
        }
        if (userinfo.birthday == null) {
            return false
        }
        return true
    }

    fun changeColorByType(
        binding: ItemFortuneOtherBinding,
        bindingParent: ActivityFortuneTellingBinding,
        type: Int
    ) {
        // Each branch follows the same steps and differs only in its resources. An unmatched type
        // falls through silently, leaving flContent without the form.
        when (type) {
            2 -> {
                //财富
                bindingParent.flContent.setPadding(0, dpToPx(375), 0, 0)
                bindingParent.tvBg.setImageResource(R.mipmap.icon_bg_cfys)
                binding.root.setBackgroundResource(R.mipmap.icon_fortune_cfys)
                // addView requires the root to have no parent yet, so this can run only once per
                // binding; a second call with the same binding makes Android throw
                // IllegalStateException.
                bindingParent.flContent.addView(binding.root)
                setColor(binding, R.drawable.shape_round_orange_light_stroke)
                binding.tvCommit.setBackgroundResource(R.drawable.shape_round_24_orange_btn)
                binding.rbFemale.setButtonDrawable(R.drawable.select_radio_button_orange)
                binding.rbMale.setButtonDrawable(R.drawable.select_radio_button_orange)
            }
            3 -> {
                //事业
                bindingParent.flContent.setPadding(0, dpToPx(375), 0, 0)
                bindingParent.tvBg.setImageResource(R.mipmap.icon_bg_syys)
                binding.root.setBackgroundResource(R.mipmap.icon_fortune_syys)
                bindingParent.flContent.addView(binding.root)
                setColor(binding, R.drawable.shape_round_purple_light_stroke)
                binding.tvCommit.setBackgroundResource(R.drawable.shape_round_24_purple_btn)
                binding.rbFemale.setButtonDrawable(R.drawable.select_radio_button_purple)
                binding.rbMale.setButtonDrawable(R.drawable.select_radio_button_purple)
            }
            4 -> {
                //健康
                bindingParent.flContent.setPadding(0, dpToPx(375), 0, 0)
                bindingParent.tvBg.setImageResource(R.mipmap.icon_bg_jkys)
                binding.root.setBackgroundResource(R.mipmap.icon_fortune_jkys)
                bindingParent.flContent.addView(binding.root)
                setColor(binding, R.drawable.shape_round_green_light_stroke)
                binding.tvCommit.setBackgroundResource(R.drawable.shape_round_24_green_btn)
                binding.rbFemale.setButtonDrawable(R.drawable.select_radio_button_green)
                binding.rbMale.setButtonDrawable(R.drawable.select_radio_button_green)
            }
        }
    }

    /**
     * Gives all three field rows the same drawable, so they always share one stroke colour.
     */
    private fun setColor(binding: ItemFortuneOtherBinding, res: Int) {
        binding.llOne.setBackgroundResource(res)
        binding.llTwo.setBackgroundResource(res)
        binding.llThree.setBackgroundResource(res)
    }
}

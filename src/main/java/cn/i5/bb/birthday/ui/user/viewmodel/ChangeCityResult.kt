/*
 * Passes a UserBean through unchanged: invoke returns the same object it receives.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import cn.i5.bb.birthday.ui.user.bean.UserBean

internal object ChangeCityResult : (UserBean) -> UserBean {
    override fun invoke(it: UserBean): UserBean =
        it
}

/*
 * Returns the given UserBean unchanged, serving as the result mapper for request.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import cn.i5.bb.birthday.ui.user.bean.UserBean

internal object UserInfoResult : Function1<UserBean, UserBean> {
    override fun invoke(it: UserBean) = it
}

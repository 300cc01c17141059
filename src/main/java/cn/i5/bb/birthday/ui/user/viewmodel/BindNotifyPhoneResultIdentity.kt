/*
 * Returns its UserBean argument unchanged, serving as the phone-binding result mapper.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import cn.i5.bb.birthday.ui.user.bean.UserBean

internal object BindNotifyPhoneResultIdentity : (UserBean) -> UserBean {

    override fun invoke(it: UserBean) = it
}

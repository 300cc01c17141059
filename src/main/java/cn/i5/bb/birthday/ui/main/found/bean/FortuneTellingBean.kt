/*
 * Plain data holder for a name, an integer sex code and a birthday string.
 */
package cn.i5.bb.birthday.ui.main.found.bean

data class FortuneTellingBean(
    val name: String,
    val sex: Int,
    val birthday: String
)

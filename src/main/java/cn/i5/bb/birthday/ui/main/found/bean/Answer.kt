/*
 * Serializable pair of a nullable name and text, compared as a data class.
 */
package cn.i5.bb.birthday.ui.main.found.bean

import java.io.Serializable

data class Answer(
    val name: String?,
    val text: String?
) : Serializable

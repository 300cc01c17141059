/*
 * Holds a mutable list of Answer items as a Serializable result object.
 */
package cn.i5.bb.birthday.ui.main.found.bean

import java.io.Serializable

class FortunTellResulBean(
    val answers: MutableList<Answer>
) : Serializable

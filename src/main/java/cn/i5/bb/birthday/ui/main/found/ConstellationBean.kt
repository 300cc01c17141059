/*
 * Holds a constellation's name together with its span text.
 */
package cn.i5.bb.birthday.ui.main.found

class ConstellationBean(
    var span: String,
    var constellationName: String
)

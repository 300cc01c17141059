/*
 * Four theme values, with no fields or behaviour.
 */
package cn.i5.bb.birthday.constant

enum class Theme {
    Dark, Light, Auto, Transparent
}

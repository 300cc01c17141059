/*
 * Single-method callback that receives an exception from the permission flow.
 */
package cn.i5.bb.birthday.permission

interface OnErrorCallback {
    fun onError(e: Exception)
}

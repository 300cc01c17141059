/*
 * Callback invoked with no arguments when the permissions are granted.
 */
package cn.i5.bb.birthday.permission

interface OnPermissionsGrantedCallback {
    fun onPermissionsGranted()
}

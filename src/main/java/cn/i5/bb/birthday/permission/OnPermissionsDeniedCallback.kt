/*
 * Callback receiving the names of the permissions that were denied.
 */
package cn.i5.bb.birthday.permission

interface OnPermissionsDeniedCallback {
    fun onPermissionsDenied(deniedPermissions: Array<String>)
}

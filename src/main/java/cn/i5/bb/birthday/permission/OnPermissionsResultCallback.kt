/*
 * Combines the granted, denied and error outcomes into one callback interface.
 */
package cn.i5.bb.birthday.permission

interface OnPermissionsResultCallback {

    fun onPermissionsGranted()

    fun onPermissionsDenied(deniedPermissions: Array<String>)

    fun onError(e: Exception)
}

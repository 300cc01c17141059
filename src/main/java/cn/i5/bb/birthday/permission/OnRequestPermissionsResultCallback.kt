/*
 * Receives permission names with their grant codes, a settings-activity return, or an error.
 */
package cn.i5.bb.birthday.permission

interface OnRequestPermissionsResultCallback {

    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray)

    fun onSettingActivityResult()

    fun onError(e: Exception)
}

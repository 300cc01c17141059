/*
 * Holds the result codes that convert() compares against and the media type used for JSON request
 * bodies.
 */
package cn.i5.bb.birthday.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ApiCode {
    companion object {
        val RESULT_OK = 0
        val RESULT_LOGIN = 1

        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}

/*
 * Carries a response payload together with its code and message.
 */
package cn.i5.bb.birthday.base

data class BaseResult<T> (val data: T,
                          val code: Int,
                          val message: String
                          )

/*
 * Identity function that returns the given JSONObject unchanged, used as a result mapper.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import com.alibaba.fastjson.JSONObject

internal object LoginOutResult: Function1<JSONObject, JSONObject> {
    override fun invoke(it: JSONObject) = it
}

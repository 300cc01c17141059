package cn.i5.bb.birthday.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclass anonymously (object : GsonType<List<X>>() {}) to keep the type argument for Gson.
 */
abstract class GsonType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

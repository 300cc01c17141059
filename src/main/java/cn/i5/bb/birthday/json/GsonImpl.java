/*
 * Implements Json with one Gson instance reused for every call. Byte input is decoded as UTF-8 and
 * then parsed like a string, and generic results get their runtime type from a TypeToken or
 * ParameterizedTypeImpl.
 */
package cn.i5.bb.birthday.json;

import cn.i5.bb.birthday.utils.ParameterizedTypeImpl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The Gson-backed Json that Json.get() hands out.
 */
class GsonImpl extends Json {
    private final Gson gson = new Gson();

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> Map<String, T> fromJsonToMap(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType());
    }

    @Override
    public <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    @Override
    public <T> T toObject(byte[] bytes, Class<T> clazz) {
        return toObject(new String(bytes, StandardCharsets.UTF_8), clazz);
    }

    @Override
    public <T> List<T> toList(String json, Class<T> clazz) {
        // A plain Class cannot carry a list's element type, so clazz is wrapped as a generic type
        // for Gson.
        return gson.fromJson(json, new ParameterizedTypeImpl(clazz));
    }
}

/*
 * Static JSON helpers backed by one shared Gson instance. They convert objects to strings, and
 * strings to objects, typed lists, integer lists and string lists.
 */
package cn.i5.bb.birthday.json;

import cn.i5.bb.birthday.utils.ListUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    static Gson gson = new Gson();
    public static String EMPTY_JSON = "{}";

    public static <T> T fromJson(String json, Class<T> tClass) {
        return gson.fromJson(json, tClass);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type tType) {
        return gson.fromJson(json, tType);
    }


    /**
     * Erasure leaves T unknown at runtime, so the array is parsed as JsonObject elements and each
     * one is then converted with clazz.
     */
    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = gson.fromJson(json, type);
        // When ListUtils reports the parsed list empty, a new empty list is returned instead.
        if (ListUtils.isEmpty(jsonObjects))
            return new ArrayList<>();
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(gson.fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    /**
     * Returns Gson's result as is, which is null for empty input.
     */
    public static List<Integer> jsonToIntArrayList(String json) {
        return gson.fromJson(json, new TypeToken<List<Integer>>(){}.getType());
    }

    public static List<String> jsonToStringArrayList(String json) {
        return gson.fromJson(json, new TypeToken<List<String>>(){}.getType());
    }
}

/*
 * An abstract JSON facade; get() creates a GsonImpl on its first call and returns that same
 * instance afterwards. The package-private constructor limits subclasses to this package.
 */
package cn.i5.bb.birthday.json;

import java.util.List;
import java.util.Map;

public abstract class Json {
    private static Json json;

    Json() {
    }

    public static Json get() {
        if (json == null)
            json = new GsonImpl();
        return json;
    }

    public abstract String toJson(Object object);

    public abstract <T> Map<String, T> fromJsonToMap(String json);

    public abstract <T> T toObject(String json, Class<T> clazz);

    public abstract <T> T toObject(byte[] bytes, Class<T> clazz);

    public abstract <T> List<T> toList(String json, Class<T> clazz);

}

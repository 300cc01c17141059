package cn.i5.bb.birthday.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A disk cache of strings with a lifetime: each key is a file in the app's cache dir holding
 * "&lt;expiry millis&gt; &lt;value&gt;"; an entry read after its expiry is deleted and reads as null.
 */
public class ACache {

    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            dir.mkdirs();
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * @param saveTimeSeconds how long the value stays readable
     */
    public void put(String key, String value, int saveTimeSeconds) {
        long expiry = System.currentTimeMillis() + saveTimeSeconds * 1000L;
        try {
            Files.write(file(key).toPath(), (expiry + " " + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file(key).delete();
        }
    }

    /**
     * @return the value, or null when there is none or it has expired
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try {
            content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        int space = content.indexOf(' ');
        long expiry = space > 0 ? ParseUtil.parseLong(content.substring(0, space)) : 0L;
        if (System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return content.substring(space + 1);
    }
}

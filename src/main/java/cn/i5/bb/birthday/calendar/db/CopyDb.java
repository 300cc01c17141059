/*
 * Copies the bundled asset etouch_ecalendar.db into the app's databases directory so it can be
 * opened as a file. The single instance's constructor builds the directory and file paths from the
 * process name and stores them in static fields that both copy methods read. copyDBManager copies
 * on a new thread and copyDBManagerSync on the caller's thread. Both skip the copy when the target
 * exists with nonzero length. Both delete the target after an IOException so a later call tries
 * again.
 */
package cn.i5.bb.birthday.calendar.db;

import android.content.Context;
import android.util.Log;

import cn.i5.bb.birthday.utils.BaseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CopyDb {


    private Context mContext;
    public File dbFile;
    private static CopyDb dbManager;
    /**
     * The same name is used for the asset that is read and the file that is written.
     */
    private static String DB_NAME = "etouch_ecalendar.db";
    /**
     * Static, but assigned only in the constructor, which runs once because of getInstance.
     */
    static String dbDirPath;
    static String dbFilePath;

    public static CopyDb getInstance(Context mContext) {
        if (dbManager == null) {
            synchronized (CopyDb.class) {
                if (dbManager == null) {
                    dbManager = new CopyDb(mContext);
                }
            }
        }
        return dbManager;

    }

    /**
     * 拷贝数据库
     */
    public void copyDBManager() {

        new Thread(() -> {
            // A zero-length file counts as missing, for example one left by createNewFile before a
            // copy failed.
            if (!dbFile.exists() || dbFile.length() < 1) {
                try {
                    File dirFile = new File(dbDirPath);
                    if (!dirFile.exists()) {
                        // mkdir creates only the last level, so this relies on the package's data
                        // directory already existing.
                        dirFile.mkdir();
                    }
                    dbFile = new File(dbFilePath);
                    if (!dbFile.exists()) {
                        dbFile.createNewFile();
                    }
                    try (FileOutputStream fos = new FileOutputStream(dbFile);
                         //获取数据库文件
                         InputStream is = mContext.getAssets().open(DB_NAME)) {
                        //每次读取的字节
                        byte[] buffer = new byte[1024];
                        int len = -1;
                        // read returns -1 at end of stream; only len bytes of each 1024-byte
                        // buffer are written, so a final partial read of 300 bytes writes 300.
                        while ((len = is.read(buffer)) != -1) {//输出到其它路径
                            fos.write(buffer, 0, len);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Deleting the partial output lets the length check start a fresh copy on the
                    // next call.
                    dbFile.delete();
                }
            }

        }).start();

    }

    /**
     * Same steps as copyDBManager, but blocking and reading assets from the given context; once it
     * returns, the file is complete or deleted.
     */
    public void copyDBManagerSync(Context context) {


        if (!dbFile.exists() || dbFile.length() < 1) {
            try {
                File dirFile = new File(dbDirPath);
                if (!dirFile.exists()) {
                    dirFile.mkdir();
                }
                dbFile = new File(dbFilePath);
                if (!dbFile.exists()) {
                    dbFile.createNewFile();
                }
                try (FileOutputStream fos = new FileOutputStream(dbFile);
                     //获取数据库文件
                     InputStream is = context.getAssets().open(DB_NAME)) {
                    //每次读取的字节
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = is.read(buffer)) != -1) {//输出到其它路径
                        fos.write(buffer, 0, len);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                dbFile.delete();
            }
        }


    }

    private CopyDb(Context mContext) {
        this.mContext = mContext;

        String packageName = BaseUtils.getAppProcessName(mContext);
        dbDirPath = "/data/data/" + packageName + "/databases/";
        // For a process name p this gives /data/data/p/databases/etouch_ecalendar.db.
        dbFilePath = "/data/data/" + packageName + "/databases/" + DB_NAME;
        Log.e("应用包名====", packageName);
        dbFile = new File(dbFilePath);
    }


}

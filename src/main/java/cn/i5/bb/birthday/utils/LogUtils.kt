/*
 * Sends tag-prefixed messages to the JVM global logger. On first use it attaches a rotating file
 * handler in the external cache's logs folder, if that folder exists. The handler writes each
 * record as a timestamp and the message. Its level follows AppConfig.recordLog, and upLevel reads
 * the flag again.
 */
package cn.i5.bb.birthday.utils

import cn.i5.bb.birthday.base.AppConfig
import splitties.init.appCtx
import java.text.SimpleDateFormat
import java.util.Date
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

object LogUtils {
    const val TIME_PATTERN = "yy-MM-dd HH:mm:ss.SSS"
    val logTimeFormat by lazy { SimpleDateFormat(TIME_PATTERN) }

    /**
     * The handler is attached only once, the first time the logger is used. With no external
     * cache, messages go only where the global logger already sends them.
     */
    private val logger by lazy {
        Logger.getGlobal().apply {
            this@LogUtils.fileHandler?.run { addHandler(this) }
        }
    }

    // Writes the log to the "logs" folder of the external cache dir, if there is one
    private val fileHandler: FileHandler? by lazy {
        appCtx.externalCacheDir?.let { root ->
            val logFolder = FileUtils.createFolderIfNotExist(root, "logs")
            val logPath = FileUtils.getPath(logFolder, "appLog")
            // Keeps at most 10 rotating files of about 10 KB (10 * 1024 bytes) each.
            FileHandler(logPath, 10 * 1024, 10).apply {
                formatter = object : Formatter() {
                    override fun format(record: LogRecord): String {
                        return getCurrentDateStr(TIME_PATTERN) + ": " + record.message + "\n"
                    }
                }
                level = if (AppConfig.recordLog) Level.INFO else Level.OFF
            }
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) =
        logger.log(Level.INFO, "$tag $msg")

    @JvmStatic
    fun e(tag: String, msg: String) =
        logger.log(Level.WARNING, "$tag $msg")

    /**
     * Call this after changing AppConfig.recordLog. It does nothing when there is no handler.
     */
    fun upLevel() {
        fileHandler?.level = if (AppConfig.recordLog) Level.INFO else Level.OFF
    }

    @Suppress("SameParameterValue")
    fun getCurrentDateStr(pattern: String): String {
        val date = Date()
        return SimpleDateFormat(pattern).format(date)
    }
}

fun Throwable.printOnDebug() {
}

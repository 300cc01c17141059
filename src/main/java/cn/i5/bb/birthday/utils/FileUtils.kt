/*
 * Writes bitmaps to storage and builds File paths. A bitmap goes either as PNG to a given file or
 * as a JPEG named by the current milliseconds into the shared Pictures collection, through
 * MediaStore from Android Q and through a direct file plus a MediaStore row below that. The
 * top-level helpers pick external dirs with an internal fallback and join path segments.
 */
package cn.i5.bb.birthday.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import splitties.init.appCtx
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    /**
     * Writes the bitmap as PNG into the file, creating its folder.
     */
    fun saveFile(bitmap: Bitmap, file: File): Boolean {
        return try {
            // Creates missing parent folders first; a file with no parent skips this step.
            file.parentFile?.mkdirs()
            // The result is what compress returns; use closes the stream even when compress
            // throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Saves the bitmap as a JPEG into the gallery's Pictures folder.
     */
    fun saveImageToGallery(bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        val fileName = "${System.currentTimeMillis()}.jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = appCtx.contentResolver
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // IS_PENDING 1 hides the new entry from other apps until its bytes are written; it
                // is cleared again once the write succeeds.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                val saved = resolver.openOutputStream(uri)?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } ?: false
                if (saved) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                } else {
                    // On failure the inserted row is deleted, so no empty gallery entry is left.
                    resolver.delete(uri, null, null)
                }
                saved
            } else {
                @Suppress("DEPRECATION")
                val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(folder, fileName)
                folder.mkdirs()
                val saved = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                if (saved) {
                    @Suppress("DEPRECATION")
                    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
                saved
            }
        } catch (e: Exception) {
            // Any exception during insert, write or update ends as false.
            false
        }
    }

    fun createFolderIfNotExist(root: File, name: String): File {
        return File(root, name).apply { if (!exists()) mkdirs() }
    }

    fun getPath(folder: File, name: String): String = File(folder, name).absolutePath
}

/**
 * The external cache dir, or the internal one when there is no external storage.
 */
fun getExternalCache(context: Context): File = context.externalCacheDir ?: context.cacheDir

/**
 * root/subDirs[0]/subDirs[1]/…
 */
fun getFile(root: File, vararg subDirs: String): File {
    var file = root
    for (subDir in subDirs) {
        // Each segment nests under the previous one: getFile(root, "a", "b") gives root/a/b, and
        // no segments give root itself.
        file = File(file, subDir)
    }
    return file
}

fun Context.getExternalFiles(): File = getExternalFilesDir(null) ?: filesDir

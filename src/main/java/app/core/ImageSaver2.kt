/*
 * Writes images into a WTMP folder under the shared DCIM directory. saveBitmapToGallery encodes a
 * bitmap as PNG, going through MediaStore on Android 10 and later and writing the file directly on
 * older versions. copyImageToDcim copies an existing file to a new timestamp-based name under
 * DCIM/WTMP. Both declare IOException and pass I/O failures to the caller.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ImageSaver2 {
    companion object{

        @Throws(IOException::class)
        fun saveBitmapToGallery(mContext: Context, bitmap: Bitmap, name: String) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var resolver = mContext.contentResolver

                // RELATIVE_PATH lets MediaStore put the entry in DCIM/WTMP/Images and create those
                // folders itself.
                var contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/WTMP/Images"
                )

                var uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                var fos = resolver.openOutputStream(uri!!)

                // use closes the stream also when compressing or flushing throws.
                fos?.use {
                    // Quality 100 has no effect here because PNG is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
            } else {
                val imagesDir: String = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + File.separator + "WTMP/Images"
                var folder = File(imagesDir)
                if (!folder.exists()) {
                    // mkdirs also creates DCIM/WTMP when it is missing.
                    folder.mkdirs()
                }

                // An existing file with the same name is overwritten, because FileOutputStream
                // truncates it.
                val image = File(imagesDir, name)
                val fos: OutputStream = FileOutputStream(image)
                fos.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
            }
        }

        @Throws(IOException::class)
        fun copyImageToDcim(srcFile: File, destPath: File, context: Context) {
            if (!destPath.exists()) {
                destPath.mkdir()
            }
            Log.d("fileTesting", "src : " + srcFile.absolutePath)
            Log.d("fileTesting", "des : " + destPath.absolutePath)
            // TimestampedNames builds the target name from the "img_" prefix and the current time
            // in milliseconds.
            var newImageName =
                TimestampedNames.appendTimestamp("img_", System.currentTimeMillis());
            var destinationImage = File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM + File.separator + "WTMP" + File.separator + newImageName
            )

            // With overwrite false, an existing target throws FileAlreadyExistsException.
            srcFile.copyTo(destinationImage, false, DEFAULT_BUFFER_SIZE)
        }
    }
}

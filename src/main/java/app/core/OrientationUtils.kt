/*
 * Turns the EXIF orientation tag of an image held in memory into a rotation angle in degrees.
 */
package app.core

import android.content.Context
import android.media.ExifInterface
import android.os.Build
import android.util.Log

import java.io.ByteArrayInputStream
import java.io.IOException

class OrientationUtils {
    companion object {
        /**
         * Only the 90, 180 and 270 rotation tags give a non-zero result; a normal, flipped or
         * missing tag gives 0. Below API 24 the stream constructor is skipped, so the result is
         * always 0, and it is also 0 after an IOException.
         */
        fun getImageRotation(mStreamOutput: ByteArrayInputStream, mContext: Context): Float {
            var degrees = 0f
            var ei: ExifInterface? = null
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ei = ExifInterface(
                    mStreamOutput
                )
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("orientationTest", "Error : " + e.message)
            }
            if (ei != null) {
                val orientation = ei!!.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degrees = 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> degrees = 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> degrees = 270f
                }
            }

            return degrees
        }
    }
}

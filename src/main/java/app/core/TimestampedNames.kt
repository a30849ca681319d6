package app.core

/**
 * File names that carry the time they were made, e.g. "img_1700000000000".
 */
object TimestampedNames {

    @JvmStatic
    fun appendTimestamp(prefix: String, millis: Long): String {
        return prefix + millis
    }
}

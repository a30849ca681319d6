/*
 * Extension getters on Cursor that return null for a SQL NULL column, so callers can tell a
 * missing value from a stored one.
 */
package database

import android.database.Cursor

fun Cursor.getStringOrNull(columnIndex: Int): String? {
    return if (isNull(columnIndex)) null else getString(columnIndex)
}

fun Cursor.getBlobOrNull(columnIndex:Int):ByteArray?{
    return if (isNull(columnIndex)) null else  getBlob(columnIndex)
}

fun Cursor.getDoubleOrNull(columnIndex:Int):Double?{
    return if (isNull(columnIndex)) null else  getDouble(columnIndex)
}

fun Cursor.getFloatOrNull(columnIndex:Int):Float?{
    return if (isNull(columnIndex)) null else  getFloat(columnIndex)
}

/**
 * The plain getInt on NULL is implementation-defined and commonly 0, so without isNull a stored 0
 * and a missing value would read the same.
 */
fun Cursor.getIntOrNull(columnIndex:Int):Int?{
    return if (isNull(columnIndex)) null else  getInt(columnIndex)
}

fun Cursor.getLongOrNull(columnIndex:Int):Long?{
    return if (isNull(columnIndex)) null else  getLong(columnIndex)
}

fun Cursor.getShortOrNull(columnIndex:Int):Short?{
    return if (isNull(columnIndex)) null else  getShort(columnIndex)
}

package com.welnemex.android.database.framework.column

/**
 * The SQLite storage type of a column.
 */
enum class DatabaseColumnType(val sqlType: String) {
    STRING("text"),
    INTEGER("integer"),
}

package com.welnemex.android.database.framework.column

/** SQLite storage class a [DatabaseColumn] is declared with. */
enum class DatabaseColumnType(val sqlType: String) {
    STRING("TEXT"),
    INTEGER("INTEGER")
}

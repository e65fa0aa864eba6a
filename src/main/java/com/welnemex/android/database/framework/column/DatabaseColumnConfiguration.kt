package com.welnemex.android.database.framework.column

enum class DatabaseColumnConfiguration {
    /** No two rows may hold the same value. */
    UNIQUE,

    /** The column gets an index of its own. */
    INDEXED,
}

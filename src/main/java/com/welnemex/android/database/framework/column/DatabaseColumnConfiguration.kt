package com.welnemex.android.database.framework.column

/** Index a [DatabaseColumn] gets when its table is created. */
enum class DatabaseColumnConfiguration {
    /** A unique index named `<table>_<column>_index`. */
    UNIQUE,

    /** A plain index named `<table>_<column>_index`. */
    INDEXED
}

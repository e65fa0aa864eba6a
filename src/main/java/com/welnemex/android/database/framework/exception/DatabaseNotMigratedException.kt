package com.welnemex.android.database.framework.exception

/** An upgrade step of the encrypted database file did not succeed. */
class DatabaseNotMigratedException : RuntimeException("Database could not be migrated")

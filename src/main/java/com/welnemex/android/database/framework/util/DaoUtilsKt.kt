@file:JvmName("DaoUtilsKt")

package com.welnemex.android.database.framework.util

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn

/**
 * Typesafe execution of a database delete with a list of items for a NOT IN clause. Assumes items is a list of Strings.
 *
 * Suggestion.: Think of using a Relation instead of putting a lot of materialized items in a String column
 */
fun AndroidDatabase.deleteWhereNotInList(tableName: String, stringColumn: DatabaseColumn, items: List<String>) {

    val (query, args) = DaoUtils.inArgumentConstructor(items) { it }

    // NOT is prefixed to the clause from inArgumentConstructor. The column is spliced in by its
    // string form, while the values travel separately in args.
    delete(tableName, "${stringColumn} NOT ${query}", args.toTypedArray())
}

/**
 * Typesafe execution of a database delete with a list of items for an IN clause. Assumes items is a list of Strings.
 *
 * Suggestion.: Think of using a Relation instead of putting a lot of materialized items in a String column
 */
fun AndroidDatabase.deleteWhereMatchesList(tableName: String, stringColumn: DatabaseColumn, items: List<String>) {

    val (query, args) = DaoUtils.inArgumentConstructor(items) { it }

    // Same clause without NOT, so rows whose column matches any item are deleted.
    delete(tableName, "$stringColumn $query", args.toTypedArray())
}

package com.welnemex.android.database.framework.util

object DaoUtils {

    /**
     * Builds an IN clause with one "?" per item, with the items' values as its arguments in the
     * same order: for ["a", "b"] this gives "IN (?, ?)" and ["a", "b"].
     */
    @JvmStatic
    fun <T> inArgumentConstructor(items: List<T>, toArgument: (T) -> String): Pair<String, List<String>> =
        "IN (${items.joinToString(", ") { "?" }})" to items.map(toArgument)
}

package com.welnemex.shared

/**
 * The one account ordering of every screen: accounts the user placed (with a sort index) first, by
 * that index; then favorites; then the primary institution's accounts; then by type, by name
 * (ignoring case) and by id.
 */
abstract class AccountComparator<T> : Comparator<T> {

    abstract fun toComparable(account: T): ComparableAccount

    override fun compare(o1: T, o2: T): Int = ORDER.compare(toComparable(o1), toComparable(o2))

    private companion object {
        val ORDER: Comparator<ComparableAccount> =
            compareBy<ComparableAccount> { it.sortIndex == null }
                .thenBy { it.sortIndex }
                .thenByDescending { it.favorite }
                .thenByDescending { it.isPrimaryInstitution }
                .thenBy { it.type }
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.name }
                .thenBy { it.id }
    }
}

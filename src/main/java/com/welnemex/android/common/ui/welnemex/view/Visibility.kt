package com.welnemex.android.common.ui.welnemex.view

/**
 * Determines if a given field is visible to the user.
 *
 * Requires an implementation of the [Visibility.visibility] function to calculate whether a field is visible.
 */
interface Visibility<A> {
    /**
     * Calculates a 'table' representing which fields are currently visible to the user.
     *
     * @return List of pairs, where the first value represents the field and the second represents whether the field is visible ([Boolean.true]) or not ([Boolean.false]).
     */
    fun visibility(): List<Pair<A, Boolean>>

    /**
     * Given an A value returns whether that field is visible to the user or not.
     *
     * @param field The A value to check for visibility
     * @return [Boolean.true] if the field is visible, [Boolean.false] otherwise.
     */
    fun isVisible(field: A): Boolean {
        // Throws NoSuchElementException when field has no entry; for duplicate entries the first
        // pair wins. The table is recomputed on every call.
        return visibility()
            .first { it.first == field }.second
    }

}

package com.welnemex.android.common.ui.welnemex.view

/**
 * Determines if a given field is editable by the user.
 *
 * Requires an implementation of the [Editable.editable] function to calculate whether a field is editable.
 */
interface Editable<A> {
    /**
     * Calculates a 'table' representing which fields are currently editable by the user.
     *
     * @return List of pairs, where the first value represents the field and the second represents whether the field is editable ([Boolean.true]) or not ([Boolean.false]).
     */
    fun editable(): List<Pair<A, Boolean>>

    /**
     * Given an A value returns whether that field is editable by the user or not.
     *
     * @param field The A value to check for editability
     * @return [Boolean.true] if the field is editable, [Boolean.false] otherwise.
     */
    fun isEditable(field: A): Boolean {
        // Throws NoSuchElementException when field has no entry; for duplicate entries the first
        // pair wins. The table is recomputed on every call.
        return editable()
            .first { it.first == field }.second
    }

}

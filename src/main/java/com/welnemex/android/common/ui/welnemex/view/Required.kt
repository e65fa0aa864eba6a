package com.welnemex.android.common.ui.welnemex.view

/**
 * Determines if a given field is required to be filled in.
 *
 * Requires an implementation of the [Required.required] function to calculate whether a field is required.
 */
interface Required<A> {
    /**
     * Calculates a 'table' representing which fields are currently required to have a value filled in.
     *
     * @return List of pairs, where the first value represents the field and the second represents whether the field is required ([Boolean.true]) or not ([Boolean.false]).
     */
    fun required(): List<Pair<A, Boolean>>

    /**
     * Given an A value returns whether that field is required to be filled in.
     *
     * @param field The A value to check for a required value
     * @return [Boolean.true] if the field is required to be filled in, [Boolean.false] otherwise.
     */
    fun isRequired(field: A): Boolean {
        // Throws NoSuchElementException when field has no entry; for duplicate entries the first
        // pair wins. The table is recomputed on every call.
        return required()
            .first { it.first == field }.second
    }

}

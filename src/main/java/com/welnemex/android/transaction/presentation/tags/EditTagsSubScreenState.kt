/*
 * The part of the edit tags dialog that shows: loading, tag list or add tag.
 */
package com.welnemex.android.transaction.presentation.tags

enum class EditTagsSubScreenState {
    Loading,
    TagList,
    AddTag,
}

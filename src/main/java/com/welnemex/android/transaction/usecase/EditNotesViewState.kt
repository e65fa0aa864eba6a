/*
 * State of the notes editor: original notes, the edited text, and the saving and error flags.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.common.ui.StringProvider

data class EditNotesViewState(
    val originalNotes: StringProvider,
    val notes: String,
    val isSaving: Boolean,
    val isError: Boolean,
)

/*
 * Maps allTags into TagRecyclerModel rows, one per tag, handing every row the shared enabled flag
 * and the same click listener.
 */
package com.welnemex.android.transaction.presentation.tags

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class EditTagsRecyclerController(
    private val tagClickListener: (String) -> Unit
) : RecyclerController() {
    var allTags by RebuildProperty<List<String>>(emptyList())
    var selectedTags by RebuildProperty<List<String>>(emptyList())
    var enabled by RebuildProperty(true)

    /**
     * The tag string is the row id, and a row is selected when selectedTags contains it anywhere,
     * so the order of selectedTags does not change what is shown.
     */
    override fun createModels(): List<RecyclerModel<*>> = allTags.map {
        TagRecyclerModel(
            enabled,
            it,
            selectedTags.contains(it),
            tagClickListener
        ).id(it)
    }
}

/*
 * Builds the rows of the batch list from the view state. setState copies in the ready batches, and
 * createModels makes one model per batch, with a card section that depends on the batch's place in
 * the list.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground

/**
 * The ready batches as one card; a row tap hands on the batch id.
 */
class AchBatchListController(
    private val onAchBatchClicked: (id: String) -> Unit,
) : RecyclerController() {

    private var batches: List<RenderableAchBatchViewState> by RebuildProperty(emptyList())

    fun setState(viewState: AchBatchesViewState) {
        batches = viewState.renderableAchBatchList
    }

    /**
     * Size 1 is tested first because index 0 is then also the last index. One batch gives
     * ALL_SIDES, two give TOP and BOTTOM, three give TOP, MIDDLE and BOTTOM, and an empty list
     * gives no rows.
     */
    override fun createModels(): List<RecyclerModel<*>> = batches.mapIndexed { index, batch ->
        val section = when {
            batches.size == 1 -> CardBackground.Section.ALL_SIDES
            index == 0 -> CardBackground.Section.TOP
            index == batches.lastIndex -> CardBackground.Section.BOTTOM
            else -> CardBackground.Section.MIDDLE
        }
        // The batch id serves as the model id.
        AchBatchModel(section, batch, onAchBatchClicked).id(batch.id)
    }
}

/*
 * Builds the recycler rows for the images list: one row per ListImage, with the row equal to
 * selectedItem marked, or a single placeholder row when there are no images. Both selectedItem and
 * images are delegated to RebuildProperty. A row click hands its ListImage to the constructor
 * callback.
 */
package com.welnemex.android.transaction.presentation.images

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.transaction.R

internal class TransactionImagesListController(
    private val clickListener: (ListImage) -> Unit
) : RecyclerController() {
    var selectedItem: ListImage? by RebuildProperty(null)

    var images: List<ListImage> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> =
        if(images.isNotEmpty())
            images.map { image ->
                TransactionImageListModel(
                    icon = image.icon,
                    title = image.listTitle,
                    amount = image.amount,
                    isSelected = image == selectedItem,
                    clickListener = { clickListener(image) }
                ).id(image.listTitle) }
        else
            listOf(SingleViewEpoxyModel(R.layout.row_transaction_image_empty).id(EMPTY))

    companion object {
        private const val EMPTY = "EMPTY"
    }
}

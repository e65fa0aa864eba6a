package com.welnemex.android.transaction.presentation.images

import com.welnemex.android.transaction.model.ProviderImage
import java.math.BigDecimal

internal fun Side.flip() = if(this == Side.FRONT) Side.BACK else Side.FRONT

internal fun Side.urlQueryParams(): String = when (this) {
    Side.FRONT -> "?side=front"
    Side.BACK -> "?side=back"
}

/**
 * A slip has no check number and a positive amount. A null, zero or negative amount is never a
 * slip.
 */
internal fun ProviderImage.isDepositSlip() = this.checkNumber == null && (amount?.compareTo(BigDecimal.ZERO) ?: 0) > 0

/**
 * The images screen: the search query, the image shown and its side, every image of the
 * transaction and the ones the query matches.
 */
data class TransactionImagesViewState(
    val query: String,
    val selectedImage: ListImage?,
    val side: Side?,
    val allImages: List<ListImage>,
    val listImages: List<ListImage>,
) {
    /** The list under the image shows the images the query matches. */
    val displayImages: List<ListImage> get() = listImages

    val totalImageCount: Int get() = allImages.size

    /** Choosing between images only makes sense when there is more than one. */
    val showBottomSheet: Boolean get() = allImages.size > 1
}

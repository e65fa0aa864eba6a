/*
 * Builds the strip of images on the transaction details screen from the provider images, the user
 * images and the pending flag. All provider images share a single tile that carries their count.
 * Each user image gets its own row after that tile, and an add-image tile comes last. Click
 * handling is passed in through the constructor and handed to each model unchanged.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.ProviderImage

internal class TransactionDetailsImagesController(private val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory,
                                                 private val providerClickListener: () -> Unit,
                                                 private val userImageClickListener: (DisplayUserImage) -> Unit,
                                                 private val addImageClickListener: () -> Unit) : RecyclerController() {

    var providerImages by RebuildProperty(emptyList<ProviderImage>())
    var userImages by RebuildProperty(emptyList<DisplayUserImage>())
    var isPending by RebuildProperty(false)

    override fun createModels(): List<RecyclerModel<*>> {
        val providerImage = TransactionProviderImageRecyclerModel(providerImages.size, providerClickListener)
            .id(PROVIDER_IMAGE_DOMAIN)

        // This local list shadows the property of the same name, so the add-image check below
        // reaches the property through this.
        val userImages = userImages.map { image ->
            TransactionUserImageRecyclerModel(authenticatedGlideUrlFactory, image, userImageClickListener)
                .id(USER_IMAGE_DOMAIN, image.id.id)
        }

        val addImage = TransactionAddImageRecyclerModel(addImageClickListener)
            .id(ADD_ITEM_DOMAIN)
        // The order is the provider tile, then the user images, then the add tile. takeIf yields
        // null to drop a tile, and listOfNotNull filters it out. For example, with no provider
        // images, two user images and not pending, the result is two user rows plus the add tile.
        // If the same state is pending, the result is only the two user rows.
        return listOfNotNull(
            providerImage.takeIf { providerImages.isNotEmpty() },
            *userImages.toTypedArray(),
            addImage.takeIf { (providerImages.isNotEmpty() || this.userImages.isNotEmpty()) && !isPending }
        )
    }

    companion object {
        private const val PROVIDER_IMAGE_DOMAIN = "PROVIDER_IMAGE"
        private const val USER_IMAGE_DOMAIN = "USER_IMAGE"
        private const val ADD_ITEM_DOMAIN = "ADD_IMAGE"
    }
}

/*
 * Shows one user image as a recycler row, loading it through Glide from an authenticated URL built
 * from the image's URL. Binding clears any earlier request on the reused view, sends image taps to
 * the click listener, wires retry to a fresh load, then starts loading. The load result decides
 * which single view shows: the image, a not-available marker, or a retry button.
 */
package com.welnemex.android.transaction.presentation.details

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.welnemex.isImageUnavailable
import com.welnemex.android.common.ui.welnemex.listener
import com.welnemex.android.transaction.databinding.RowUserImageBinding
import com.welnemex.android.transaction.model.DisplayUserImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside

data class TransactionUserImageRecyclerModel(
        private val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory,
        private val image: DisplayUserImage,
        private val clickListener: (DisplayUserImage) -> Unit) : CustomViewBindingRecyclerModel<RowUserImageBinding, TransactionUserImageRecyclerHolder>(RowUserImageBinding::inflate) {

    override fun createNewHolder() = TransactionUserImageRecyclerHolder()

    override fun bind(holder: TransactionUserImageRecyclerHolder) {
        super.bind(holder)

        // Cancels any load still running for a recycled holder, so an earlier row's image cannot
        // land in this one.
        holder.requestManager.clear(holder.views.image)
        holder.views.image.setOnNavigationClickListener {
            clickListener(image)
        }
        holder.views.retry.setOnClickListener {
            loadImage(holder, image)
        }

        loadImage(holder, image)
    }

    private fun loadImage(holder: TransactionUserImageRecyclerHolder, image: DisplayUserImage) {
        val url = authenticatedGlideUrlFactory.createAuthenticatedUrl(image.url)
        holder.requestManager.load(url)
                .transform(CenterInside())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener({
                    // On failure, an unavailable image gets the not-available marker and any other
                    // failure offers retry.
                    if (it.isImageUnavailable) showImageNotAvailable(holder.views) else showRetry(holder.views)
                }, {
                    showImage(holder.views)
                }).into(holder.views.image)
    }

    /**
     * Each show method sets all three views, so exactly one stays visible whatever state came
     * before.
     */
    private fun showRetry(views: RowUserImageBinding) {
        views.image.visibility = View.GONE
        views.imageNotAvailable.visibility = View.GONE
        views.retry.visibility = View.VISIBLE
    }

    private fun showImageNotAvailable(views: RowUserImageBinding) {
        views.image.visibility = View.GONE
        views.retry.visibility = View.GONE
        views.imageNotAvailable.visibility = View.VISIBLE
    }

    private fun showImage(views: RowUserImageBinding) {
        views.retry.visibility = View.GONE
        views.imageNotAvailable.visibility = View.GONE
        views.image.visibility = View.VISIBLE
    }
}

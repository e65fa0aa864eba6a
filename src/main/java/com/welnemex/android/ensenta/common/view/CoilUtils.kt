/*
 * Builds Coil image requests for the front or back of a deposited check. The core builder picks
 * the URL for the side, adds the time-zone header and targets the image view. It also turns off
 * the memory and disk caches. The other overloads wrap it: one attaches a listener that drives
 * CheckImageView states. The builder-taking variant passes an empty session-expired callback and
 * then applies the caller's settings on a copy.
 */
package com.welnemex.android.ensenta.common.view

import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.welnemex.android.ensenta.model.DepositItemImages

/**
 * The image loads into the inner checkImage, while the listener updates the wrapper view's
 * overlays.
 */
fun Fragment.buildCheckImageRequest(
    checkImageView: CheckImageView,
    depositItemImages: DepositItemImages,
    checkSide: CheckSide,
    onEnsentaSessionExpired: () -> Unit
): ImageRequest = buildCheckImageRequest(
    checkImageView.checkImage,
    depositItemImages,
    checkSide,
    coilListener(checkImageView, onEnsentaSessionExpired)
)

/**
 * With both caches disabled, every request fetches the image again. With no listener, the load has
 * no state tracking.
 */
fun Fragment.buildCheckImageRequest(
    imageView: ImageView,
    depositItemImages: DepositItemImages,
    checkSide: CheckSide,
    listener: ImageRequest.Listener? = null,
): ImageRequest = ImageRequest.Builder(requireContext())
    .data(url(depositItemImages, checkSide))
    .addEnsentaHeader(depositItemImages)
    .target(imageView)
    .listener(listener)
    .memoryCachePolicy(CachePolicy.DISABLED)
    .diskCachePolicy(CachePolicy.DISABLED)
    .build()

/**
 * The history sheets name the fragment, the check image view and its session-expired callback.
 */
@JvmName("buildHistoryCheckImageRequest")
fun buildCheckImageRequest(
    fragment: Fragment,
    imageView: CheckImageView,
    checkImages: DepositItemImages,
    checkSide: CheckSide,
    onSessionExpired: () -> Unit,
): ImageRequest = fragment.buildCheckImageRequest(imageView, checkImages, checkSide, onSessionExpired)

/**
 * The deposit screens name the check image view and add their own settings in [builder]; the view's
 * overlays follow the request.
 */
fun buildCheckImageRequest(
    fragment: Fragment,
    checkImage: CheckImageView,
    checkImages: DepositItemImages,
    checkSide: CheckSide,
    builder: ImageRequest.Builder.() -> Unit,
): ImageRequest = fragment.buildCheckImageRequest(checkImage, checkImages, checkSide) {}
    .newBuilder()
    .apply(builder)
    .build()

/**
 * A plain image of one side, for the full-size check image dialog.
 */
fun buildCheckImageRequest(
    context: Fragment,
    postTarget: ImageView,
    checkImages: DepositItemImages,
    side: CheckSide,
): ImageRequest = context.buildCheckImageRequest(postTarget, checkImages, side)

/**
 * The first element of the pair is the header name and the second is its value.
 */
fun ImageRequest.Builder.addEnsentaHeader(depositItemImages: DepositItemImages): ImageRequest.Builder =
    addHeader(depositItemImages.timeZoneHeader.first, depositItemImages.timeZoneHeader.second)

/**
 * Returns the stored URL for the requested side. Because the when is exhaustive, a new CheckSide
 * value must be handled here before the code compiles.
 */
private fun url(
    depositItemImages: DepositItemImages,
    checkSide: CheckSide
): String = when (checkSide) {
    CheckSide.Front -> depositItemImages.front
    CheckSide.Back -> depositItemImages.back
}

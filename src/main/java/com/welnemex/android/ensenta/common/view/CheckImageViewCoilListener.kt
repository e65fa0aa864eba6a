/*
 * Maps the lifecycle callbacks of a Coil image request onto CheckImageView states, so the view's
 * overlays follow a load from its start to success, cancellation or error.
 */
package com.welnemex.android.ensenta.common.view

import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class CheckImageViewCoilListener(
    private val checkImageView: CheckImageView,
    private val onEnsentaSessionExpired: () -> Unit
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        checkImageView.state = CheckImageView.State.Loading
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        checkImageView.state = CheckImageView.State.Success
    }

    override fun onCancel(request: ImageRequest) {
        checkImageView.state = CheckImageView.State.Cancelled
    }

    /**
     * HTTP 404 shows the missing overlay. HTTP 401 first calls the session-expired callback and
     * then also shows missing. Any other failure, including errors that are not HTTP errors,
     * offers retry.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        checkImageView.state = when {
            result.throwable.isCode(404) -> CheckImageView.State.Missing
            result.throwable.isCode(401) -> {
                onEnsentaSessionExpired()
                //the image should not show in the case of an expired session
                CheckImageView.State.Missing
            }
            else -> CheckImageView.State.Retry
        }
    }

    /**
     * A throwable that is not an HttpException, or one without a response, never matches any code.
     */
    private fun Throwable.isCode(code: Int): Boolean {
        return this is HttpException && this.response?.code == code
    }
}

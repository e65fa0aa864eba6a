/*
 * Shows a single check image fetched with authentication, with a spinner while it loads and a
 * retry button if it fails. setImage maps the numeric type to a check side and starts loadImage,
 * which builds the image endpoint, asks the callbacks' factory to authenticate it, and hands it to
 * Glide. Glide's listener hides the spinner. On error it also calls showRetry, whose button calls
 * loadImage again with the same arguments. Set callbacks before setImage, because the factory is
 * read at each load.
 */
package com.welnemex.grip.widget.deposit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.welnemex.SimpleGlideRequestListener
import com.welnemex.android.common.ui.widget.ProgressBar
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.grip.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DepositCheckImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * Supplies the URL factory. It is read on every load, so a null callbacks or factory makes the
     * loaded URL null.
     */
    var callbacks: Callbacks? = null

    private val checkImage: ImageView
    private val progressBar: ProgressBar
    private val retryButton: Button
    private val requestManager: RequestManager

    init {
        LayoutInflater.from(context).inflate(R.layout.view_deposit_check_image_dialog, this)
        checkImage = findViewById(R.id.deposit_check_image)
        progressBar = findViewById(R.id.progress)
        retryButton = findViewById(R.id.retry)
        // The request manager is bound to the image view, so Glide ties the load's lifecycle to
        // that view.
        requestManager = Glide.with(checkImage)

    }

    /**
     * Maps type through DepositImageType.forValue: 0 gives FRONT, 1 gives BACK, and any other
     * value throws IllegalArgumentException before anything loads.
     */
    fun setImage(type: Int, depositId: DepositId, userId: String) {
        loadImage(DepositImageType.forValue(type), depositId, userId)
    }

    private fun loadImage(type: DepositImageType, depositId: DepositId, userId: String) {
        progressBar.visibility = View.VISIBLE
        // For example, user "u1", deposit id 42 and FRONT give
        // "<welnemexUrl>users/u1/deposits/42/front.jpeg".
        val endpoint = "${ApiServiceVariables.welnemexUrl}users/$userId/deposits/${depositId.id}/${type.apiValue}.jpeg"
        val url = callbacks?.authenticatedGlideUrlFactory?.createAuthenticatedUrl(endpoint)
        // Skipping the memory cache and using no disk cache makes each load, retries included,
        // fetch the image again.
        requestManager.load(url)
            .centerInside()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(
                SimpleGlideRequestListener(
                    onError = {
                        progressBar.visibility = View.GONE
                        showRetry(depositId, userId, type)
                    },
                    onSuccess = {
                        progressBar.visibility = View.GONE
                    }
                )
            )
            .into(checkImage)
    }

    /**
     * Each failure replaces the button's click listener. A click hides the button and reloads with
     * the same type, deposit and user.
     */
    private fun showRetry(depositId: DepositId, userId: String, type: DepositImageType) {
        retryButton.visibility = View.VISIBLE
        retryButton.setOnClickListener {
            retryButton.visibility = View.GONE
            loadImage(type, depositId, userId)
        }
    }

    /**
     * Lets the host provide the authenticated URL factory without this view creating one itself.
     */
    interface Callbacks {
        val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory?
    }
}

/*
 * Shows one side of a deposited check as a thumbnail loaded with authentication, switching between
 * the loading, image, unavailable and retry states of LoadingStateImageView. Setting checkSide
 * picks the label and accessibility text. populate then turns that side into a DepositImageType,
 * builds the endpoint, wires the click callback and starts loadImage. The view must finish
 * inflating before populate, because onFinishInflate assigns the lateinit label and Glide manager.
 * checkSide must also be set first, or populate throws IllegalStateException.
 */
package com.welnemex.grip.widget.deposit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.welnemex.SimpleGlideRequestListener
import com.welnemex.android.common.ui.welnemex.isImageUnavailable
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.grip.R
import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.widget.LoadingStateImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException

class DepositDetailsThumbnailView : LoadingStateImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var callbacks: Callbacks? = null

    /**
     * Setting null stores null but leaves the previous label and content description in place.
     */
    var checkSide: CheckSide? = null
        set(value) {
            field = value
            value?.accept(object : CheckSide.Visitor<Unit> {
                override fun visitFront() {
                    checkSideText.setText(R.string.front)
                    imageView().contentDescription = resources
                        .getString(R.string.front_of_check_image)
                }

                override fun visitBack() {
                    checkSideText.setText(R.string.back)
                    imageView().contentDescription = resources
                        .getString(R.string.back_of_check_image)
                }
            })
        }

    /**
     * The layout this view inflates; onFinishInflate looks up check_side in it.
     */
    override val layout = R.layout.view_deposit_check_thumbnail

    /**
     * Assigns the two lateinit fields. Calling populate earlier fails when loadImage uses
     * requestManager.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        checkSideText = findViewById(R.id.check_side)
        requestManager = Glide.with(imageView())
    }

    /**
     * The click listener is attached before loading starts, so tapping reports the deposit, side
     * and user even while the image is loading or has failed.
     */
    fun populate(depositId: DepositId, userId: String?) {
        val type = getDepositImageType()
        val endpoint = "${ApiServiceVariables.welnemexUrl}users/$userId/deposits/${depositId.id}/${type.apiValue}.jpeg"
        imageView().setOnClickListener {
            callbacks?.onImageClicked(depositId, type, userId)
        }
        loadImage(endpoint)
    }

    /**
     * Maps the visitor's front and back to FRONT and BACK. A null checkSide throws instead of
     * guessing a side.
     */
    private fun getDepositImageType(): DepositImageType =
        checkSide?.accept(object : CheckSide.Visitor<DepositImageType> {
            override fun visitFront() = DepositImageType.FRONT

            override fun visitBack() = DepositImageType.BACK
        })
            ?: throw IllegalStateException("setCheckSide must be called prior to populating")

    /**
     * Like the full-size view, this skips both caches, so each call fetches again. An error that
     * isImageUnavailable shows the unavailable state with no retry. Any other error offers a retry
     * that reloads the same endpoint.
     */
    private fun loadImage(endpoint: String) {
        showLoading()
        val url = callbacks?.authenticatedGlideUrlFactory?.createAuthenticatedUrl(endpoint)
        requestManager.load(url)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(SimpleGlideRequestListener(
                onError = { error: GlideException? ->
                    if (error.isImageUnavailable) {
                        showImageNotAvailable()
                    } else {
                        showRetry {
                            loadImage(endpoint)
                        }
                    }
                },
                onSuccess = {
                    showThumbnail()
                }
            ))
            .into(imageView())
    }

    private lateinit var checkSideText: TextView
    private lateinit var requestManager: RequestManager

    /**
     * The host supplies the URL factory and handles taps on the thumbnail.
     */
    interface Callbacks {
        val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory?
        fun onImageClicked(
            depositId: DepositId?,
            depositImageType: DepositImageType,
            userId: String?
        )
    }
}

/*
 * Fills the map marker info window for the highlighted location, using one inflated view binding
 * that is reused for every marker. The Maps library calls getInfoContents, which reads the
 * highlighted location and its primary institution id through the supplied function. It writes
 * name, address, phone and description as HTML text and starts a delayed image load. When the
 * picture arrives, the redraw callback runs so the window is drawn again with it. previousImageId
 * is the only state kept between calls.
 */
package com.welnemex.grip.institutionlocation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.welnemex.HandlerUtil
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewInstitutionLocationInfoWindowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class InstitutionLocationInfoWindowAdapter(
    context: Context,
    private val highlightedLocation: () -> Pair<InstitutionLocationClusterItem, InstitutionId?>?,
    private val reDrawMarkerWindow: () -> Unit
) : GoogleMap.InfoWindowAdapter {

    private val views = ViewInstitutionLocationInfoWindowBinding.inflate(LayoutInflater.from(context))
    private val imageRequestManager by lazy { Glide.with(views.image) }
    /**
     * Image id of the last load that was started. A call with the same id skips clearing and
     * reloading, so repeated calls for the same location do not restart the request.
     */
    private var previousImageId: String? = null

    /**
     * Returns null when nothing is highlighted, which leaves the marker with its default window.
     * Place locations are filled without a primary institution id.
     */
    override fun getInfoContents(marker: Marker): View? {
        return highlightedLocation()?.let { (location, primaryInstitutionId) ->
            when (location.type) {
                InstitutionLocationTypeClusterItem.PlaceLocation -> views.apply { setLocation(location) }.root
                else -> views.apply { setLocation(location, primaryInstitutionId) }.root
            }
        }
    }

    /**
     * Returning null here makes the Maps library draw its default frame around the view returned
     * by getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    private fun setLocation(location: InstitutionLocationClusterItem, primaryInstitutionId: InstitutionId? = null) {
        // Every field sets its visibility on each call, and an empty field is hidden. This matters
        // because the same views are reused between markers.
        views.name.apply {
            val htmlText = getDefaultName(location)
            text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            isVisible = htmlText.isNotEmpty()
        }

        views.address.apply {
            val htmlText = location.address.toString()
            text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            isVisible = !location.address.isNullOrEmpty()
        }

        views.phone.apply {
            val htmlText = location.phone.toString()
            text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            isVisible = !location.phone.isNullOrEmpty()
        }

        views.description.apply {
            val htmlText = location.description.toString()
            text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            isVisible = !location.description.isNullOrEmpty()
        }

        views.image.apply {
            val imageId = location.imageId
            val imageAvailable = !imageId.isNullOrEmpty()
            isVisible = imageAvailable
            // Only a new, non-empty image id triggers a load. The old request on this view is
            // cleared first, and the new one starts after 500 ms.
            if (imageAvailable && imageId != previousImageId) {
                previousImageId = location.imageId

                imageRequestManager.clear(this)
                HandlerUtil.postDelayed(
                    {
                        imageRequestManager
                            .load("${ApiServiceVariables.welnemexUrl}institutions/${primaryInstitutionId?.id}/branches/${location.id}/images/${location.imageId}")
                            .placeholder(R.drawable.background_placeholder)
                            .disallowHardwareConfig() //Volt
                            .fitCenter()
                            .centerCrop()
                            .into(object : DrawableImageViewTarget(this) {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    super.onResourceReady(resource, transition)
                                    // The info window does not follow the image load, so redraw it to show the image.
                                    reDrawMarkerWindow()
                                }
                            })
                    },
                    500L
                )
            }
        }
    }

    /**
     * Uses the location's own name when it is non-empty. Otherwise it uses a string resource
     * picked from the location type, so a branch with no name shows the branch label.
     */
    private fun getDefaultName(location: InstitutionLocationClusterItem): String {
        return location.name?.takeIf { it.isNotEmpty() } ?: views.root.context.getString(
            when (location.type) {
                InstitutionLocationTypeClusterItem.Atm -> R.string.atm
                InstitutionLocationTypeClusterItem.Branch -> R.string.branch
                InstitutionLocationTypeClusterItem.PlaceLocation -> R.string.place
            }
        )
    }
}

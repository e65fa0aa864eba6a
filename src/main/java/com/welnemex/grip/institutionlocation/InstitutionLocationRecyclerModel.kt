/*
 * Binds one row of the location list. It sets the click callback and an icon and label chosen by
 * location type. It also fills a comma-separated address, plus phone and description fields that
 * hide when empty. When a current location is known, it shows the distance to it.
 */
package com.welnemex.grip.institutionlocation

import android.location.Location
import androidx.core.view.isGone
import androidx.core.view.isVisible
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.utils.StringUtil
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewInstitutionLocationRowBinding
import com.welnemex.grip.util.LocationUtil
import java.text.DecimalFormat

data class InstitutionLocationRecyclerModel(
        val location: InstitutionLocationClusterItem,
        val currentLocation: Option<Location>,
        val clickListener: (InstitutionLocationClusterItem) -> Unit
) : ViewBindingRecyclerModel<ViewInstitutionLocationRowBinding>(ViewInstitutionLocationRowBinding::inflate) {

    /**
     * Declared outside the constructor, so data class equality ignores it. It formats miles with
     * exactly two decimals, e.g. 3.14159 as 3.14 and 2 as 2.00.
     */
    private val twoPlacesFormat = DecimalFormat("0.00")

    override fun bind(holder: ViewBindingRecyclerHolder<ViewInstitutionLocationRowBinding>) {
        super.bind(holder)

        holder.views.root.setOnClickListener { clickListener(location) }

        // Place locations get resource 0, which leaves the icon empty, and they get no content
        // description.
        holder.views.icon.apply {
            val resId = when (location.type) {
                InstitutionLocationTypeClusterItem.Branch -> R.drawable.icon_fi
                InstitutionLocationTypeClusterItem.Atm -> R.drawable.icon_credit_card
                InstitutionLocationTypeClusterItem.PlaceLocation -> 0
            }
            setImageResource(resId)
            contentDescription = when (location.type) {
                InstitutionLocationTypeClusterItem.Branch-> holder.context.getString(R.string.branch)
                InstitutionLocationTypeClusterItem.Atm -> holder.context.getString(R.string.atm)
                InstitutionLocationTypeClusterItem.PlaceLocation -> null
            }
        }

        // State and zip are joined with a space into the last part, e.g. state TX and zip 75001
        // give TX 75001.
        holder.views.address.text = StringUtil.buildCommaSeparatedString(
                location.address ?: "",
                location.city ?: "",
                location.state + " " + location.zip
        )

        // Falls back to the type label when the name is null or empty, so place locations then get
        // an empty title.
        holder.views.title.text = location.name
                .takeIf { !it.isNullOrEmpty() }
                ?: when (location.type) {
                    InstitutionLocationTypeClusterItem.Branch-> holder.context.getString(R.string.branch)
                    InstitutionLocationTypeClusterItem.Atm -> holder.context.getString(R.string.atm)
                    InstitutionLocationTypeClusterItem.PlaceLocation -> ""
                }

        holder.views.phone.apply {
            text = location.phone
            isVisible = !location.phone.isNullOrEmpty()
        }

        holder.views.description.apply {
            text = location.description
            isVisible = !location.description.isNullOrEmpty()
        }

        // Both branches set the distance view's visibility, so a recycled row never keeps a
        // distance from an earlier binding. The value is the miles from LocationUtil, formatted to
        // two places and followed by the miles string.
        when (val geo = currentLocation) {
            is None -> holder.views.distance.isGone = true
            is Some -> {
                val miles = LocationUtil.getDistanceBetweenInMiles(
                        location.latLng.latitude,
                        location.latLng.longitude,
                        geo.value.latitude,
                        geo.value.longitude
                )
                holder.views.distance.apply {
                    isVisible = true
                    text = twoPlacesFormat.format(miles) + " " + holder.context.getString(R.string.miles)
                }
            }
        }
    }

}

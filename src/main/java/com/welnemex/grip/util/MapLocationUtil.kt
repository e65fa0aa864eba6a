/*
 * Builds a geo: URI from an institution location's coordinates, adding its address when it is
 * complete, and opens it with any app that handles ACTION_VIEW. It shows a toast when the map
 * cannot be shown.
 */
package com.welnemex.grip.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.welnemex.grip.R
import com.welnemex.grip.institutionlocation.InstitutionLocationClusterItem
import kotlin.jvm.JvmStatic

object MapLocationUtil {

    val InstitutionLocationClusterItem.addressUri: Uri
        get() {
            // Coordinates are always present. The query is appended only if address, city and
            // state are all non-blank. For example, 40.0,-75.0 with 1 Main St, Springfield, IL
            // gives geo:40.0,-75.0?q=1 Main St,Springfield,IL.
            val uri =
                    "geo:${latLng.latitude},${latLng.longitude}" +
                            if (address.isNullOrBlank() || city.isNullOrBlank() || state.isNullOrBlank()) "" else {
                                "?q=$address,$city,$state"
                            }
            return Uri.parse(uri)
        }

    @JvmStatic
    fun viewLocation(context: Context, location: InstitutionLocationClusterItem) {
        viewLocation(context, location.addressUri)
    }

    private fun viewLocation(context: Context, uri: Uri?) {
        if (uri == null) {
            Toast.makeText(context, R.string.not_enough_info_to_map, Toast.LENGTH_LONG).show()
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, R.string.map_app_unavailable, Toast.LENGTH_LONG).show()
            }
        }
    }
}

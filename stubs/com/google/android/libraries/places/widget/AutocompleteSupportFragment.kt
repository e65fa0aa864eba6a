// Stand-in for the Google Places SDK's AutocompleteSupportFragment (the served places 6.x has none):
// a search field; the text searched for is looked up with the platform's Geocoder, off the main
// thread, and the first address found is handed to the listener as a Place with the fields asked for.
package com.google.android.libraries.places.widget

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.welnemex.grip.R
import java.util.concurrent.Executors

class AutocompleteSupportFragment : Fragment() {

    private var fields: List<Place.Field> = emptyList()
    private var listener: PlaceSelectionListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setPlaceFields(placeFields: List<Place.Field>): AutocompleteSupportFragment = apply { fields = placeFields }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener): AutocompleteSupportFragment = apply {
        this.listener = listener
    }

    /**
     * Unlike the library's fragment, whose search box opens an autocomplete screen with
     * predictions to pick from, this is a plain EditText that searches only on the keyboard's
     * search or Enter key.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            // the id the app looks the search input up by (the library's own, in the app's one id space)
            id = R.id.places_autocomplete_search_input
            hint = inflater.context.getString(android.R.string.search_go)
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnClickListener {
                requestFocus()
                context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
            }
            setOnEditorActionListener { field, actionId, event ->
                val search = actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                if (search) search(field.text.toString().trim())
                search
            }
        }

    private fun search(query: String) {
        if (query.isEmpty()) return
        val context = requireContext().applicationContext
        executor.execute {
            val result = runCatching {
                if (!Geocoder.isPresent()) null else @Suppress("DEPRECATION") Geocoder(context).getFromLocationName(query, 1)?.firstOrNull()
            }
            mainHandler.post {
                val listener = listener ?: return@post
                result.fold(
                    onSuccess = { address ->
                        if (address == null) listener.onError(Status(CommonStatusCodes.ERROR, "No place found for \"$query\""))
                        else listener.onPlaceSelected(address.toPlace(query))
                    },
                    onFailure = { listener.onError(Status(CommonStatusCodes.NETWORK_ERROR, it.message)) }
                )
            }
        }
    }

    /**
     * The ID field is the latitude and longitude joined by a comma, not the place ID the Places
     * SDK returns.
     */
    private fun Address.toPlace(query: String): Place {
        fun <T> field(field: Place.Field, value: () -> T?): T? = if (field in fields) value() else null
        return Place(
            id = field(Place.Field.ID) { "${latitude},${longitude}" },
            name = field(Place.Field.NAME) { featureName ?: query },
            latLng = field(Place.Field.LAT_LNG) { if (hasLatitude() && hasLongitude()) LatLng(latitude, longitude) else null },
            address = field(Place.Field.ADDRESS) { (0..maxAddressLineIndex).joinToString(", ") { getAddressLine(it) } },
            phoneNumber = field(Place.Field.PHONE_NUMBER) { phone }
        )
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor { Thread(it, "places-search").apply { isDaemon = true } }
    }
}

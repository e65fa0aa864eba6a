/*
 * Carries a plugin card's id and URL with an optional saved Bundle across Android state saving.
 * writeToParcel and createFromParcel must handle the three fields in the same order, id, url, then
 * bundle.
 */
package com.welnemex.android.dashboard.presentation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

internal data class PluginViewSavedState(
    val pluginCardId: String,
    val url: String,
    val state: Bundle?,
) : Parcelable {

    /**
     * Zero reports that no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pluginCardId)
        out.writeString(url)
        out.writeBundle(state)
    }

    class Creator : Parcelable.Creator<PluginViewSavedState> {
        override fun createFromParcel(parcel: Parcel): PluginViewSavedState {
            return PluginViewSavedState(
                pluginCardId = parcel.readString()!!,
                url = parcel.readString()!!,
                state = parcel.readBundle(PluginViewSavedState::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PluginViewSavedState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PluginViewSavedState> = Creator()
    }
}

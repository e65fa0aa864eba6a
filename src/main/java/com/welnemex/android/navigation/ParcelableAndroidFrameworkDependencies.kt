package com.welnemex.android.navigation

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

internal data class ParcelableAndroidFrameworkDependencies(
    val entryId: UUID,
    val restoringBundle: Bundle,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Write order must match the read order in createFromParcel: UUID first, then the Bundle.
        out.writeSerializable(entryId)
        out.writeBundle(restoringBundle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAndroidFrameworkDependencies> = Creator()
    }

    class Creator : Parcelable.Creator<ParcelableAndroidFrameworkDependencies> {
        override fun createFromParcel(parcel: Parcel) =
            ParcelableAndroidFrameworkDependencies(
                parcel.readSerializable() as UUID,
                parcel.readBundle(ParcelableAndroidFrameworkDependencies::class.java.classLoader)!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<ParcelableAndroidFrameworkDependencies?>(size)
    }
}

/**
 * Fills a fresh Bundle through onSave, so the parcel carries the state as of this call.
 */
internal fun AndroidFrameworkDependencies.toParcelable(): ParcelableAndroidFrameworkDependencies =
    ParcelableAndroidFrameworkDependencies(
        entryId = entryId,
        restoringBundle = Bundle().also(::onSave),
    )

internal fun ParcelableAndroidFrameworkDependencies.toDomain(
    application: Application,
): AndroidFrameworkDependencies =
    AndroidFrameworkDependencies(
        application = application,
        entryId = entryId,
        restoringBundle = restoringBundle,
    )

/*
 * Carries dashboard card data across Android Parcel boundaries as a sealed hierarchy with two
 * concrete forms: standard cards, which have a default size and a set of allowed sizes, and plugin
 * cards, which have an enabled flag, a height, an icon, link ids and an optional action. In each
 * subclass, writeToParcel writes the fields in a fixed order, and the CREATOR reads them back in
 * exactly that order. A change to one side must be mirrored in the other. Enums travel as their
 * name strings and are restored with valueOf.
 */
package com.welnemex.android.dashboard.view

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType

internal sealed class ParcelableDashboardCard : Parcelable {
    abstract val id: String
    abstract val type: DashboardCardType
    abstract val title: String
    abstract val description: String
    abstract val defaultSize: DashboardCardSize
    abstract val availableSizes: Set<DashboardCardSize>

    data class ParcelableDashboardStandardCard(
        override val id: String,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        override val defaultSize: DashboardCardSize,
        override val availableSizes: Set<DashboardCardSize>,
    ) : ParcelableDashboardCard() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type.name)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(defaultSize.name)
            // The count is written before the names so that reading knows how many strings follow.
            // For example, a set of two sizes writes 2 and then two names, and createFromParcel
            // loops over 0 until 2.
            parcel.writeInt(availableSizes.size)
            availableSizes.forEach { size -> parcel.writeString(size.name) }
        }

        companion object CREATOR : Parcelable.Creator<ParcelableDashboardStandardCard> {
            /**
             * Every !! assumes the writer stored a non-null string. valueOf throws
             * IllegalArgumentException if a stored name matches no current enum constant.
             */
            override fun createFromParcel(parcel: Parcel): ParcelableDashboardStandardCard =
                ParcelableDashboardStandardCard(
                    parcel.readString()!!,
                    DashboardCardType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    DashboardCardSize.valueOf(parcel.readString()!!),
                    (0 until parcel.readInt())
                        .map { DashboardCardSize.valueOf(parcel.readString()!!) }
                        .toSet(),
                )

            override fun newArray(size: Int): Array<ParcelableDashboardStandardCard?> =
                arrayOfNulls(size)
        }
    }

    data class ParcelableDashboardPluginCard(
        override val id: String,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        val enabled: Boolean,
        val initialHeight: Int,
        val icon: String,
        val institutionLinkId: String,
        val cardActionLabel: String?,
        val cardActionInstitutionLinkId: String?,
    ) : ParcelableDashboardCard() {
        /**
         * Plugin cards do not parcel a size. They always report SMALL with no alternatives, so
         * these values come from constants rather than from the parcel.
         */
        override val defaultSize: DashboardCardSize = DashboardCardSize.SMALL

        override val availableSizes: Set<DashboardCardSize> = setOf()

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type.name)
            parcel.writeString(title)
            parcel.writeString(description)
            // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(initialHeight)
            parcel.writeString(icon)
            parcel.writeString(institutionLinkId)
            // These two fields may be null. Their matching readString calls have no !!, so a null
            // survives the round trip.
            parcel.writeString(cardActionLabel)
            parcel.writeString(cardActionInstitutionLinkId)
        }

        companion object CREATOR : Parcelable.Creator<ParcelableDashboardPluginCard> {
            override fun createFromParcel(parcel: Parcel): ParcelableDashboardPluginCard =
                ParcelableDashboardPluginCard(
                    parcel.readString()!!,
                    DashboardCardType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<ParcelableDashboardPluginCard?> =
                arrayOfNulls(size)
        }
    }
}

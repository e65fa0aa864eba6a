/*
 * Defines three parcelable agreement kinds: two stateless singletons and a privacy-policy variant
 * that carries a URL. Each variant's CREATOR reads back exactly what its own writeToParcel wrote,
 * so a change to one side of the format must be matched on the other.
 */
package com.welnemex.android.common.ui.welnemex.navigation

import android.os.Parcel
import android.os.Parcelable

sealed class UserAgreementType : Parcelable {

    object DocumentDisclosure : UserAgreementType() {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentDisclosure> = object : Parcelable.Creator<DocumentDisclosure> {
            override fun createFromParcel(parcel: Parcel): DocumentDisclosure {
                // Consumes the one int that writeToParcel wrote so the parcel position stays
                // aligned; the value is ignored because the singleton has no state.
                parcel.readInt()
                return DocumentDisclosure
            }

            override fun newArray(size: Int): Array<DocumentDisclosure?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Eula : UserAgreementType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Eula> = object : Parcelable.Creator<Eula> {
            override fun createFromParcel(parcel: Parcel): Eula {
                // Consumes the same single int marker as in DocumentDisclosure.
                parcel.readInt()
                return Eula
            }

            override fun newArray(size: Int): Array<Eula?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data class PrivacyPolicy(val privacyPolicyUrl: String) : UserAgreementType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrivacyPolicy> = object : Parcelable.Creator<PrivacyPolicy> {
                override fun createFromParcel(parcel: Parcel): PrivacyPolicy {
                    // The !! throws if a null string sits at this position, such as when the
                    // parcel was not written by writeToParcel below.
                    return PrivacyPolicy(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PrivacyPolicy?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(privacyPolicyUrl)
        }
    }
}

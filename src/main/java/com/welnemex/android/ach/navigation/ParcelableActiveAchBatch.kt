/*
 * Packs an active ACH batch's fields into an Android Parcel and rebuilds them from one.
 * writeToParcel emits the fields in one fixed sequence, and the nested Creator, exposed as the
 * static CREATOR field, reads them back in that same sequence, so the two methods must be changed
 * together.
 */
package com.welnemex.android.ach.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.ach.model.AchCompanyType
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import java.math.BigDecimal

data class ParcelableActiveAchBatch(
    val achBatchId: String,
    val totalDebits: BigDecimal,
    val totalCredits: BigDecimal,
    val batchName: String,
    val secCode: String,
    val entryDescription: String,
    val achCompanyName: String,
    val achCompanyId: String,
    val companyType: AchCompanyType,
    val taxBatch: Boolean,
    val preNote: Boolean,
    val restricted: Boolean,
    val status: ActiveAchBatchStatus,
    val discretionaryData: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Amounts go through Java serialization, enums as their constant names and booleans as 1 or 0;
     * adding, removing or reordering a write shifts every later read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(achBatchId)
        out.writeSerializable(totalDebits)
        out.writeSerializable(totalCredits)
        out.writeString(batchName)
        out.writeString(secCode)
        out.writeString(entryDescription)
        out.writeString(achCompanyName)
        out.writeString(achCompanyId)
        // Stored by name, so renaming a constant makes valueOf throw IllegalArgumentException for
        // a parcel written before the rename.
        out.writeString(companyType.name)
        out.writeInt(if (taxBatch) 1 else 0)
        out.writeInt(if (preNote) 1 else 0)
        out.writeInt(if (restricted) 1 else 0)
        out.writeString(status.name)
        // The only nullable field; writeString accepts null and readString returns it, so null
        // survives the round trip.
        out.writeString(discretionaryData)
    }

    class Creator : Parcelable.Creator<ParcelableActiveAchBatch> {
        override fun createFromParcel(parcel: Parcel): ParcelableActiveAchBatch {
            return ParcelableActiveAchBatch(
                achBatchId = parcel.readString()!!,
                totalDebits = parcel.readSerializable() as BigDecimal,
                totalCredits = parcel.readSerializable() as BigDecimal,
                batchName = parcel.readString()!!,
                secCode = parcel.readString()!!,
                entryDescription = parcel.readString()!!,
                achCompanyName = parcel.readString()!!,
                achCompanyId = parcel.readString()!!,
                companyType = AchCompanyType.valueOf(parcel.readString()!!),
                taxBatch = parcel.readInt() != 0,
                preNote = parcel.readInt() != 0,
                restricted = parcel.readInt() != 0,
                status = ActiveAchBatchStatus.valueOf(parcel.readString()!!),
                discretionaryData = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ParcelableActiveAchBatch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableActiveAchBatch> = Creator()
    }
}

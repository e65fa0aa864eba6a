/*
 * Packs a processed ACH batch's fields into an Android Parcel and rebuilds them from one.
 * writeToParcel and the nested Creator, published as the static CREATOR field, must use the
 * identical field sequence; the processing date and both amounts travel by Java serialization and
 * the three flags as 1 or 0.
 */
package com.welnemex.android.ach.navigation

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDate

data class ParcelableHistoricalAchBatch(
    val achBatchHistoryEventId: String,
    val batchId: String,
    val batchName: String,
    val achCompanyName: String,
    val secCode: String,
    val processedDate: LocalDate,
    val totalDebits: BigDecimal,
    val totalCredits: BigDecimal,
    val entryDescription: String,
    val taxBatch: Boolean,
    val preNote: Boolean,
    val restricted: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(achBatchHistoryEventId)
        out.writeString(batchId)
        out.writeString(batchName)
        out.writeString(achCompanyName)
        out.writeString(secCode)
        // LocalDate implements Serializable, so it can be written this way; on read, the cast
        // throws ClassCastException if that slot holds another type.
        out.writeSerializable(processedDate)
        out.writeSerializable(totalDebits)
        out.writeSerializable(totalCredits)
        out.writeString(entryDescription)
        // Keep these flags in the order taxBatch, preNote, restricted on both sides, since the
        // ints carry no field name.
        out.writeInt(if(taxBatch) 1 else 0)
        out.writeInt(if(preNote) 1 else 0)
        out.writeInt(if(restricted) 1 else 0)
    }

    class Creator : Parcelable.Creator<ParcelableHistoricalAchBatch> {
        override fun createFromParcel(parcel: Parcel): ParcelableHistoricalAchBatch {
            return ParcelableHistoricalAchBatch(
                achBatchHistoryEventId = parcel.readString()!!,
                batchId = parcel.readString()!!,
                batchName = parcel.readString()!!,
                achCompanyName = parcel.readString()!!,
                secCode = parcel.readString()!!,
                processedDate = parcel.readSerializable() as LocalDate,
                totalDebits = parcel.readSerializable() as BigDecimal,
                totalCredits = parcel.readSerializable() as BigDecimal,
                entryDescription = parcel.readString()!!,
                taxBatch = parcel.readInt() != 0,
                preNote = parcel.readInt() != 0,
                restricted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ParcelableHistoricalAchBatch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A static field, so the framework's reflective lookup for CREATOR finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableHistoricalAchBatch> = Creator()
    }
}

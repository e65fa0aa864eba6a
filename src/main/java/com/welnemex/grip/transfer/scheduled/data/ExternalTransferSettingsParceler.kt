/*
 * Parcels an ExternalTransferSettings by writing its twelve optional fields in a fixed order, and
 * create reads them back in that same order. Monetary values travel as nullable BigDecimal
 * serializables, the cut-off time as a long, the message as a nullable string and the counts as
 * ints. Absent numbers are written as -1.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import arrow.core.toOption
import com.welnemex.android.institution.model.ExternalTransferSettings
import java.math.BigDecimal
import kotlinx.parcelize.Parceler

object ExternalTransferSettingsParceler : Parceler<ExternalTransferSettings> {
  override fun create(parcel: Parcel): ExternalTransferSettings = ExternalTransferSettings(
    inboundFee = (parcel.readSerializable() as BigDecimal?).toOption(),
    outboundFee = (parcel.readSerializable() as BigDecimal?).toOption(),
    dailyInboundMonetaryLimit = (parcel.readSerializable() as BigDecimal?).toOption(),
    dailyOutboundMonetaryLimit = (parcel.readSerializable() as BigDecimal?).toOption(),
    currentDailyInboundMonetaryTotal = (parcel.readSerializable() as BigDecimal?).toOption(),
    currentDailyOutboundMonetaryTotal = (parcel.readSerializable() as BigDecimal?).toOption(),
    externalTransferCutOffTime = parcel.readLong().takeIf { it != -1L }.toOption(),
    externalTransferAdditionalMessage = parcel.readString().toOption(),
    dailyInboundQuantitativeLimit = parcel.readInt().takeIf { it != -1 }.toOption(),
    dailyOutboundQuantitativeLimit = parcel.readInt().takeIf { it != -1 }.toOption(),
    currentDailyInboundQuantity = parcel.readInt().takeIf { it != -1 }.toOption(),
    currentDailyOutboundQuantity = parcel.readInt().takeIf { it != -1 }.toOption()
  )

  override fun ExternalTransferSettings.write(parcel: Parcel, flags: Int) {
    // A null serializable stands for None, and create casts it to BigDecimal? and restores it with
    // toOption.
    parcel.writeSerializable(inboundFee.orNull())
    parcel.writeSerializable(outboundFee.orNull())
    parcel.writeSerializable(dailyInboundMonetaryLimit.orNull())
    parcel.writeSerializable(dailyOutboundMonetaryLimit.orNull())
    parcel.writeSerializable(currentDailyInboundMonetaryTotal.orNull())
    parcel.writeSerializable(currentDailyOutboundMonetaryTotal.orNull())
    // -1 marks a missing cut-off time; create filters it out with takeIf.
    parcel.writeLong(externalTransferCutOffTime.orNull() ?: -1)
    parcel.writeString(externalTransferAdditionalMessage.orNull())
    // For all four count fields -1 means absent: a limit of 5 is written as 5 and read back as
    // Some(5), while None is written as -1 and read back as None.
    parcel.writeInt(dailyInboundQuantitativeLimit.orNull() ?: -1)
    parcel.writeInt(dailyOutboundQuantitativeLimit.orNull() ?: -1)
    parcel.writeInt(currentDailyInboundQuantity.orNull() ?: -1)
    parcel.writeInt(currentDailyOutboundQuantity.orNull() ?: -1)
  }
}

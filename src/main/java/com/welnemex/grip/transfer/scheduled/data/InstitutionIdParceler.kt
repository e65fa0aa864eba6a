/*
 * Parcels an InstitutionId as its single id string; create uses !!, so it expects the non-null
 * string that write produced.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import com.welnemex.android.institution.model.InstitutionId
import kotlinx.parcelize.Parceler

object InstitutionIdParceler : Parceler<InstitutionId> {
  override fun create(parcel: Parcel): InstitutionId = InstitutionId(parcel.readString()!!)

  override fun InstitutionId.write(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
  }
}

package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel

/** A boolean written as one int, 1 for true. */
internal fun Parcel.writeBool(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

internal fun Parcel.readBool(): Boolean = readInt() != 0

package com.welnemex.android.common.ui.navigation

/**
 * An empty Parcelable, for use when a fragment's arguments are empty.
 */
object EmptyArgs : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The marker gives the parcel a non-empty body that createFromParcel consumes.
     */
    override fun writeToParcel(
        dest: android.os.Parcel,
        flags: Int
    ) {
        // a single marker value, read back by [Creator]
        dest.writeInt(1)
    }

    /**
     * Android looks for a static field named CREATOR, which JvmField produces on this object.
     */
    @kotlin.jvm.JvmField
    val CREATOR: android.os.Parcelable.Creator<EmptyArgs> = Creator()

    class Creator : android.os.Parcelable.Creator<EmptyArgs> {

        override fun createFromParcel(parcel: android.os.Parcel): EmptyArgs {
            // The marker must be read so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return EmptyArgs
        }

        override fun newArray(size: Int) = arrayOfNulls<EmptyArgs>(size)
    }
}

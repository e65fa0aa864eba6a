package com.welnemex.android.transfer.navigation

import android.os.Parcelable
import com.welnemex.android.transfer.R
import kotlinx.parcelize.Parcelize

object TransferDestinations {

    object TransferProcessContainer {
        val id = R.id.transfer_destinations_transfer_process_container

        /** Without an entry point the hub shows its list and starts no transfer. */
        @Parcelize
        data class Args(
            val entryPoint: TransferEntryPoint? = null,
        ) : Parcelable
    }
}

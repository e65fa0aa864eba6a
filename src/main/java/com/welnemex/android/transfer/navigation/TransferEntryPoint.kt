/*
 * Models how the transfers screen was opened as a parcelable sealed type that can travel in
 * navigation arguments. Callers branch on it through the Visitor: each case calls the visit
 * overload for its own type. Java callers build it through the static factory functions in the
 * companion.
 */
package com.welnemex.android.transfer.navigation

import android.os.Parcelable
import com.welnemex.android.transfer.legacy.model.TransferId
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Where the transfers screen was opened from, which decides the transfer it starts with: a saved
 * transfer, an account, an external transfer account, or nothing.
 */
sealed class TransferEntryPoint : Parcelable {

    abstract fun <T> accept(visitor: Visitor<T>): T

    @Parcelize
    data class FromTransfer(val transferId: @RawValue TransferId) : TransferEntryPoint() {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visit(this)
    }

    @Parcelize
    data class FromAccount(val accountId: String) : TransferEntryPoint() {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visit(this)
    }

    @Parcelize
    data class FromExternalTransferAccount(val transferAccountId: String) : TransferEntryPoint() {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visit(this)
    }

    /**
     * A data object, so every use is the same instance, and fromNothing returns it.
     */
    @Parcelize
    data object FromNothing : TransferEntryPoint() {
        override fun <T> accept(visitor: Visitor<T>): T = visitor.visit(this)
    }

    /**
     * Adding a case needs a new overload here and an implementation in every visitor.
     */
    interface Visitor<T> {
        fun visit(fromTransfer: FromTransfer): T
        fun visit(fromAccount: FromAccount): T
        fun visit(fromNothing: FromNothing): T
        fun visit(fromExternalTransferAccount: FromExternalTransferAccount): T
    }

    companion object {
        @JvmStatic
        fun fromTransfer(transferId: String): TransferEntryPoint = FromTransfer(TransferId(transferId))

        @JvmStatic
        fun fromAccount(accountId: String): TransferEntryPoint = FromAccount(accountId)

        @JvmStatic
        fun fromExternalTransferAccount(transferAccountId: String): TransferEntryPoint =
            FromExternalTransferAccount(transferAccountId)

        @JvmStatic
        fun fromNothing(): TransferEntryPoint = FromNothing
    }
}

/*
 * Holds a transaction's check images, in order, wrapped in one object.
 */
package com.welnemex.android.transaction.network

data class NetworkTransactionCheckImages(
    val checkImages: List<NetworkTransactionCheckImage>
)

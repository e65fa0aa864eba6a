package com.welnemex.android.transaction.network

/**
 * An image sent with a transaction edit, under the local id that also keys its form part.
 */
class ImageUpload(
    val localImageId: String,
    val byteArray: ByteArray,
)

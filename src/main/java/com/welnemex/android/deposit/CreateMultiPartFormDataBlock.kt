package com.welnemex.android.deposit

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File
import java.math.BigDecimal

/**
 * The parts of a check deposit: the amount, then the front and back images as JPEG files, and the
 * black-and-white front image when there is one.
 */
internal fun FormBuilder.createMultiPartFormDataBlock(
    amount: BigDecimal,
    front: File,
    back: File,
    blackAndWhiteFront: File?,
) {
    append("amount", amount.toPlainString())
    listOf("front" to front, "back" to back, "blackAndWhiteFront" to blackAndWhiteFront).forEach { (name, image) ->
        if (image != null) {
            append(
                name,
                image.readBytes(),
                Headers.build {
                    append(HttpHeaders.ContentType, "image/jpeg")
                    append(HttpHeaders.ContentDisposition, "filename=\"${image.name}\"")
                },
            )
        }
    }
}

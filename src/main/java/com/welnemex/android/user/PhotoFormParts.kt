package com.welnemex.android.user

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

/** Adds [photo] as the one file part of a profile photo upload. */
fun FormBuilder.photoFormParts(photo: File) {
    append(
        "photo",
        photo.readBytes(),
        Headers.build {
            append(HttpHeaders.ContentType, "image/jpeg")
            append(HttpHeaders.ContentDisposition, "filename=\"${photo.name}\"")
        }
    )
}

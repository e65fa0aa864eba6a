/*
 * Declares the Retrofit endpoints for attachment files. One is a multipart upload of a file under
 * an attachment id in a conversation, returning the server's response. The other is a streamed
 * download, read as it arrives instead of being loaded whole. Path values are bound by name, so
 * the different parameter order in downloadFile does not matter. The download path ends in
 * attachments/{attachmentId}/{fileId}, the shape DownloadProgressInterceptor matches.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.common.network.WelnemexResponse
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

interface AttachmentApi {

    @Multipart
    @POST("consumer/conversations/{conversationId}/attachments/{attachmentId}")
    fun uploadFile(
        @Path("conversationId") conversationId: String,
        @Path("attachmentId") attachmentId: String,
        @Part file: MultipartBody.Part,
    ): Single<WelnemexResponse>

    /**
     * The attachment id is passed twice: the second one names the file in the path.
     */
    @Streaming
    @GET("consumer/conversations/{conversationId}/attachments/{attachmentId}/{fileId}")
    fun downloadFile(
        @Path("attachmentId") attachmentId: String,
        @Path("conversationId") conversationId: String,
        @Path("fileId") fileId: String,
    ): Flowable<ResponseBody>
}

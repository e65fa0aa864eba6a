/*
 * Retrofit endpoint giving the institution details as a generic response in a Single.
 */
package com.welnemex.conversations.institution.network

import com.welnemex.conversations.common.network.WelnemexResponse
import io.reactivex.Single
import retrofit2.http.GET

interface InstitutionDetailsApi {
    @GET("consumer/institution/details")
    fun getInstitutionDetails(): Single<WelnemexResponse>
}

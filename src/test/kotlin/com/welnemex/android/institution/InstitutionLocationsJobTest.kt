/*
 * Fetches branch and ATM locations through GetInstitutionLocationsUseCase, which takes the primary
 * institution from local storage and queries InstitutionApi on the session's server. Each test
 * stores a primary institution first, then calls near with a radius around one fixed point. The
 * result is an Arrow Either: Right carries branches and ATMs, and Left is returned when the
 * request fails.
 */
package com.welnemex.android.institution

import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.institutions
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The branches and ATMs the locations map shows are the primary institution's ones within
 * the radius the map covers, fetched from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class InstitutionLocationsJobTest {

    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val session = SignedInSession("institution-locations", institutionTable, institutionLinkTable)
    /**
     * The institution data source is built on the session's institution and link tables, the same
     * ones given to the session.
     */
    private val institutions = session.institutions(institutionTable, institutionLinkTable)
    private val api = retrofit(
        session.server.baseUrl, gsonBuilder(InstitutionApi.serializers, InstitutionApi.deserializers).create(),
        WelnemexJsonBuilder.sharedJson, OkHttpClient(), object : DispatcherProvider {}
    ).create(InstitutionApi::class.java)
    private val useCase = GetInstitutionLocationsUseCase(
        api, RequirePrimaryInstitutionUseCase(institutions), session.errorHandler, object : DispatcherProvider {}
    )

    @After
    fun stop() = session.close()

    /**
     * Queries around one fixed latitude and longitude with the given radius in miles, blocking so
     * tests can call it directly.
     */
    private fun near(radiusInMiles: Double) = runBlocking {
        useCase(GetInstitutionLocationsUseCase.Params(39.7817, -89.6501, radiusInMiles))
    }

    @Test
    fun theMapGetsTheBranchesAndAtmsWithinItsRadius() {
        // The stored institution is given the id the server has locations for; the use case reads
        // it through RequirePrimaryInstitutionUseCase.
        runBlocking { institutions.updatePrimaryInstitution(testPrimaryInstitution().copy(id = InstitutionId(BANK))) }

        // A 1.5 mile radius finds one branch and one ATM; widening it to 10 adds a second branch
        // and a second ATM.
        val close = near(1.5).orNull()!!
        assertEquals(listOf("Main Street Branch"), close.branches.map { it.name })
        assertEquals(listOf("Capitol ATM"), close.atms.map { it.name })

        val wide = near(10.0).orNull()!!
        assertEquals(listOf("Main Street Branch", "Westside Branch"), wide.branches.map { it.name })
        assertEquals(2, wide.atms.size)
    }

    @Test
    fun anInstitutionTheServerDoesNotKnowGetsNoLocations() {
        // The default test institution's id has no locations on the server, so the use case
        // returns Left.
        runBlocking { institutions.updatePrimaryInstitution(testPrimaryInstitution()) }
        assertTrue(near(10.0).isLeft())
    }

    private companion object {
        /**
         * The id of the institution the server knows; used only to tag the stored primary
         * institution.
         */
        const val BANK = "9972b790-605c-11e8-90a3-06658b3de2dd"
    }
}

package com.welnemex.android.document

import arrow.core.Either
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.network.DownloadDocumentProgressStatus
import com.welnemex.android.document.network.KtorDocumentNetworkService
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 75: an account's documents listed from the stand-in bank and one downloaded to a file. */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobTest {

    private val bank = SignedInBank("documents-test")
    private val service = KtorDocumentNetworkService(HttpClient(OkHttp) { expectSuccess = false }, bank.errorHandler)
    private val alice = UserId(bank.alice)

    @After
    fun stop() = bank.close()

    @Test
    fun aStatementIsListedForItsAccountAndDownloads() = runBlocking {
        val documents = (service.getDocuments(alice, LocalDate.of(2026, 1, 1), setOf(AccountId(bank.checking))) as Either.Right).value
        val statement = documents.single { it.id == DocumentId("doc-0001") }
        assertEquals(DocumentType.STATEMENT, statement.type)
        assertEquals(LocalDate.of(2026, 11, 30), statement.date)

        val file = File.createTempFile("statement", ".pdf").apply { deleteOnExit() }
        val progress = service.downloadDocument(alice, statement.id, file).toList()

        assertEquals(Either.Right(DownloadDocumentProgressStatus.Complete), progress.last())
        assertTrue(file.readText().contains("November 2026"))
    }

    @Test
    fun anotherUsersDocumentDoesNotDownload() = runBlocking {
        val file = File.createTempFile("statement", ".pdf").apply { deleteOnExit() }
        val progress = service.downloadDocument(UserId("2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"), DocumentId("doc-0001"), file).toList()

        assertTrue(progress.last() is Either.Left)
    }
}

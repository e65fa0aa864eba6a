/*
 * Checks SqliteDocumentSettingsDao against three tables on a new test database: institution
 * settings, per-account settings, and one set shared by all accounts. The single test relies on
 * the order of its steps. It starts with nothing stored, then sets PER_ACCOUNT and saves both
 * kinds of settings, then saves a shorter per-account list, then switches to ALL_OR_NONE without
 * writing anything else. The tables share TrampolineSchedulers, so each set is visible to the next
 * get, and @After closes the database after the test.
 */
package com.welnemex.android.database.document

import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.testDatabase
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsNotificationMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The institution's enrollment flow decides whether an account's own settings or the shared ones apply. */
@RunWith(RobolectricTestRunner::class)
class SqliteDocumentSettingsDaoTest {

    private val institutionTable = InstitutionDocumentSettingsTable(TrampolineSchedulers)
    private val perAccountTable = PerAccountDocumentSettingsTable(TrampolineSchedulers)
    private val allAccountsTable = AllAccountsDocumentSettingsTable(TrampolineSchedulers)
    /**
     * One manager owns all three tables, and the dao is handed the same table objects, so its
     * reads and writes go through that manager's database.
     */
    private val manager = testDatabase(institutionTable, perAccountTable, allAccountsTable)
    private val dao = SqliteDocumentSettingsDao(manager, institutionTable, perAccountTable, allAccountsTable)

    private val checking = AccountId("a1")
    private val savings = AccountId("a2")
    private val electronicByEmail = DocumentsSettings(
        DocumentsDeliveryMethod.ELECTRONIC, DocumentsNotificationSettings.Email("alice@mail.example")
    )
    /**
     * paper is both savings' own value and the shared value. Under ALL_OR_NONE, savings therefore
     * can't show which table answered; checking, whose own value is electronicByEmail, is what
     * shows the switch.
     */
    private val paper = DocumentsSettings(DocumentsDeliveryMethod.PAPER, null)

    /**
     * Returns an equal value on each call, so the round-trip check compares by equality; only the
     * flow differs between the two institutions used.
     */
    private fun institution(flow: DocumentsEnrollmentFlow) = InstitutionDocumentsSettings(
        supportedDeliveryMethods = setOf(DocumentsDeliveryMethod.PAPER, DocumentsDeliveryMethod.ELECTRONIC),
        enrollmentFlow = flow,
        enrollmentMessage = "Go paperless",
        paperDeliveryFee = BigDecimal("2.50"),
        supportedNotificationMethods = setOf(DocumentsNotificationMethod.EMAIL, DocumentsNotificationMethod.NO_NOTIFY),
        documentTypes = setOf(DocumentType.STATEMENT, DocumentType.TAX_FORM),
        documentStartDate = 1_700_000_000_000L,
        documentsNativeEnrollmentSSO = true,
        documentsTitle = "Statements",
        maximumConcurrentAccounts = 3,
    )

    @After
    fun close() = manager.closeDatabase()

    @Test
    fun theEnrollmentFlowPicksPerAccountOrSharedSettings() {
        // Before any institution settings exist, the lookup yields none rather than failing.
        assertEquals(none<DocumentsSettings>(), dao.getDocumentSettingsForAccount(checking))

        dao.setInstitutionDocumentSettings(institution(DocumentsEnrollmentFlow.PER_ACCOUNT))
        dao.setPerAccountDocumentSettings(
            listOf(AccountDocumentsSettings(checking, electronicByEmail), AccountDocumentsSettings(savings, paper))
        )
        // The shared settings are saved while the flow is still PER_ACCOUNT. Later the switch
        // alone, with no new write, is what changes the answer.
        dao.setAllAccountsDocumentSettings(paper)
        assertEquals(institution(DocumentsEnrollmentFlow.PER_ACCOUNT).some(), dao.getInstitutionDocumentSettings())
        assertEquals(electronicByEmail.some(), dao.getDocumentSettingsForAccount(checking))
        // a new list drops the accounts it leaves out
        dao.setPerAccountDocumentSettings(listOf(AccountDocumentsSettings(checking, electronicByEmail)))
        assertEquals(none<DocumentsSettings>(), dao.getDocumentSettingsForAccount(savings))

        dao.setInstitutionDocumentSettings(institution(DocumentsEnrollmentFlow.ALL_OR_NONE))
        // checking still has its own row with electronicByEmail, yet it reads paper, because under
        // ALL_OR_NONE the shared value is returned.
        assertEquals(paper.some(), dao.getDocumentSettingsForAccount(checking))
        // savings lost its own row with the last list, but it still finds the shared value without
        // one.
        assertEquals(paper.some(), dao.getDocumentSettingsForAccount(savings))
    }
}

/*
 * Builds a real SQLite database through AndroidDatabaseManager from a fixed list of tables, then
 * checks the schema, the tag DAO's rows and change signals, and how institution links replace each
 * other. Each test gets a database with a fresh random name, and the manager closes it afterwards.
 * Change signals pass through the TableRegistry, which one test turns off and on again. The link
 * DAO reads the time from the mutable `now` field, so a test can move the clock forward between
 * writes.
 */
package com.welnemex.android.database

import com.welnemex.android.database.account.AccountEntitlementsTable
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.ach.AchEntitlementsTable
import com.welnemex.android.database.alert.AlertTable
import com.welnemex.android.database.conversation.AutoReplyTable
import com.welnemex.android.database.conversation.ConversationMessagesTable
import com.welnemex.android.database.conversation.ConversationsTable
import com.welnemex.android.database.conversation.DeletionTable
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.database.merchant.MerchantTable
import com.welnemex.android.database.message.MessageTable
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.organization.OrganizationUserTable
import com.welnemex.android.database.payee.PayeeTable
import com.welnemex.android.database.payment.PaymentTable
import com.welnemex.android.database.paymentcard.AccountToCardTable
import com.welnemex.android.database.transaction.SqliteTagDao
import com.welnemex.android.database.transaction.TagTable
import com.welnemex.android.database.transaction.TransactionImageTable
import com.welnemex.android.database.transaction.TransactionTable
import com.welnemex.android.database.transfer.TransferTable
import com.welnemex.android.database.transferaccount.TransferAccountTable
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseFrameworkTest {

    /**
     * Both schedulers are Rx trampoline, so work and emissions run on the test thread, and
     * observed values can be checked right after each call.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
    }
    /**
     * Kept in its own field because the tag DAO must use the same instance that is in `tables`.
     */
    private val tagTable = TagTable(schedulers)
    /**
     * Only these tables are handed to the database fields, and the schema test checks that every
     * one of their names exists.
     */
    private val tables = listOf(
        UserTable(schedulers), InstitutionTable(schedulers), AccountTable(schedulers),
        AccountEntitlementsTable(schedulers), AccountToCardTable(schedulers), AlertTable(schedulers),
        MessageTable(schedulers), MerchantTable(schedulers), PaymentTable(schedulers),
        PayeeTable(schedulers), TokenTable(schedulers), TransferTable(schedulers),
        TransferAccountTable(schedulers), OrganizationUserTable(schedulers), AchEntitlementsTable(schedulers),
        ConversationsTable(schedulers), ConversationMessagesTable(schedulers), DeletionTable(schedulers),
        AutoReplyTable(schedulers), TransactionTable(schedulers), TransactionImageTable(schedulers), tagTable,
        InstitutionLinkTable(schedulers)
    )
    /**
     * The manager gets this registry, so the tag test can switch change signals off and on through
     * it.
     */
    private val registry = TableRegistry()
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = tables
            // A random UUID gives each test its own database name, so no rows carry over from an
            // earlier test.
            name = GripLibDatabaseConfiguration.getDatabaseName(UUID.randomUUID())
            version = GripLibDatabaseConfiguration.VERSION
        },
        registry
    )
    private val dao = SqliteTagDao(manager, tagTable)
    /**
     * The link DAO's clock starts at 1000; the links test moves it to 2000 to make the first rows
     * older than the second write.
     */
    private var now = 1000L
    /**
     * `single()` throws unless `tables` holds exactly one InstitutionLinkTable, so the DAO and the
     * database always share one table instance.
     */
    private val linkDao = SqliteInstitutionLinkDao(
        manager,
        tables.filterIsInstance<InstitutionLinkTable>().single(),
        object : DateUtil.CurrentTimeProvider {
            // The provider reads `now` on each call, so a change to the field takes effect from
            // the next write.
            override fun currentTime() = now
        }
    )

    /**
     * Closing the database after each test ends that test's database.
     */
    @After
    fun close() = manager.closeDatabase()

    @Test
    fun createsEveryTableWithItsColumnsAndIndexes() {
        // sqlite_master lists indexes as well as tables; the sequence ends at the first null,
        // which comes once the cursor moves past the last row.
        val names = manager.database.rawQuery("SELECT name FROM sqlite_master", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        assertEquals(true, names.containsAll(tables.map { it.name }))
        // Besides the tables, the accounts table's index on welnemexId must be created.
        assertEquals(true, names.contains("accounts_welnemexId_index"))
        val tagColumns = manager.database.query("tags", arrayOf("*"), null, null).use { it.columnNames.toList() }
        // The column order is fixed: _id first, then name, then transactionWelnemexId.
        assertEquals(listOf("_id", "name", "transactionWelnemexId"), tagColumns)
    }

    @Test
    fun tagDaoRoundTripsRowsAndSignalsChanges() {
        val first = TransactionId("t1")
        val second = TransactionId("t2")
        // `test()` subscribes right away and records every map the DAO emits, starting with the
        // first read of an empty table.
        val observed = dao.observeTags().test()

        // Tags for two transactions are written in one call.
        dao.setTags(mapOf(first to listOf("food", "travel"), second to listOf("rent")))
        // Deleting "travel" removes only that tag of the first transaction.
        dao.deleteTag(first, "travel")

        assertEquals(mapOf(first to listOf("food"), second to listOf("rent")), dao.readTags())
        // Reading by transaction returns only that transaction's tags.
        assertEquals(listOf("rent"), dao.readTags(second))
        // the first read, one signal for the whole transaction, one for the delete
        assertEquals(
            listOf(emptyMap(), mapOf(first to listOf("food", "travel"), second to listOf("rent")), dao.readTags()),
            observed.values()
        )

        // With the registry off, the delete still removes the rows but sends no signal, so the
        // count stays at 3.
        registry.setEnabled(false)
        dao.deleteTags(second)
        assertEquals(3, observed.values().size)
        assertEquals(mapOf(first to listOf("food")), dao.readTags())
        // Turning the registry back on lets the outer-transaction check below show that no signal
        // is sent.
        registry.setEnabled(true)

        // a transaction that ends without success leaves no rows and tells no change
        manager.database.beginTransaction()
        // setTags runs inside an outer transaction that is opened by hand.
        dao.setTags(mapOf(second to listOf("gift")))
        // Ending a transaction that was never marked successful rolls it back on Android's
        // SQLiteDatabase, so "gift" is discarded.
        manager.database.endTransaction()
        assertEquals(mapOf(first to listOf("food")), dao.readTags())
        // Still 3: the rolled-back write adds no fourth emission.
        assertEquals(3, observed.values().size)
    }

    @Test
    fun institutionLinksReplaceStaleRowsOfTheirOwnKindOnly() {
        val forms = InstitutionLink(InstitutionLinkId("forms"), InstitutionLinkType.FORMS, "Forms", "All forms")
        val rewards = InstitutionLink(InstitutionLinkId("rewards"), InstitutionLinkType.REWARDS, "Rewards", "")
        // The extra true flag marks this POWER_OVERDRAFT link, which is stored per account, apart
        // from the institution-wide links.
        val overdraft = InstitutionLink(InstitutionLinkId("od"), InstitutionLinkType.POWER_OVERDRAFT, "Overdraft", "", true)
        // The first write happens at time 1000, with two institution-wide links.
        linkDao.setInstitutionLinks(listOf(forms, rewards))
        // The overdraft link is attached to two accounts.
        linkDao.setAccountInstitutionLinks(mapOf(overdraft to listOf(AccountId("a1"), AccountId("a2"))))

        now = 2000L
        // At time 2000 the new list holds only forms with a new title, so rewards, which is absent
        // from it, is dropped.
        linkDao.setInstitutionLinks(listOf(forms.copy(title = "Bank forms")))

        // The forms link is replaced in place, not kept twice with its old and new titles.
        assertEquals(listOf(forms.copy(title = "Bank forms")), linkDao.getInstitutionLinks())
        // The account link, being of another kind, outlives the institution-wide rewrite.
        assertEquals(listOf(overdraft), linkDao.getAccountInstitutionLinksBy(AccountId("a2")))
        // The map lists both accounts for the overdraft link, in the order they were stored.
        assertEquals(mapOf(overdraft to listOf(AccountId("a1"), AccountId("a2"))), linkDao.readAccountInstitutionLinks())
    }

    @Test
    fun accountLinksAreNotReadForAnAccountWhoseIdIsPartOfAnotherId() {
        val overdraft = InstitutionLink(InstitutionLinkId("od"), InstitutionLinkType.POWER_OVERDRAFT, "Overdraft", "", true)
        // The link is stored only for the account "a12".
        linkDao.setAccountInstitutionLinks(mapOf(overdraft to listOf(AccountId("a12"))))

        // "a1" is a prefix of "a12" but gets nothing, so links are matched by whole account id.
        assertEquals(emptyList<InstitutionLink>(), linkDao.getAccountInstitutionLinksBy(AccountId("a1")))
        assertEquals(listOf(overdraft), linkDao.getAccountInstitutionLinksBy(AccountId("a12")))
    }
}

package com.welnemex.android.database

import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.transaction.SqliteTagDao
import com.welnemex.android.database.transaction.TagTable
import com.welnemex.android.database.transaction.TransactionImageTable
import com.welnemex.android.database.transaction.TransactionTable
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

    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
    }
    private val tagTable = TagTable(schedulers)
    private val registry = TableRegistry()
    private val manager = AndroidDatabaseManager(
        DatabaseBuilderManager(),
        AndroidDatabaseFields().apply {
            applicationContext = RuntimeEnvironment.getApplication()
            databaseTables = listOf(TransactionTable(schedulers), TransactionImageTable(schedulers), tagTable)
            name = GripLibDatabaseConfiguration.getDatabaseName(UUID.randomUUID())
            version = GripLibDatabaseConfiguration.VERSION
        },
        registry
    )
    private val dao = SqliteTagDao(manager, tagTable)

    @After
    fun close() = manager.closeDatabase()

    @Test
    fun createsEveryTableWithItsColumnsAndIndexes() {
        val names = manager.database.rawQuery("SELECT name FROM sqlite_master", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        assertEquals(true, names.containsAll(listOf("transactions", "transactionImages", "tags")))
        val tagColumns = manager.database.query("tags", arrayOf("*"), null, null).use { it.columnNames.toList() }
        assertEquals(listOf("_id", "name", "transactionWelnemexId"), tagColumns)
    }

    @Test
    fun tagDaoRoundTripsRowsAndSignalsChanges() {
        val first = TransactionId("t1")
        val second = TransactionId("t2")
        val observed = dao.observeTags().test()

        dao.setTags(mapOf(first to listOf("food", "travel"), second to listOf("rent")))
        dao.deleteTag(first, "travel")

        assertEquals(mapOf(first to listOf("food"), second to listOf("rent")), dao.readTags())
        assertEquals(listOf("rent"), dao.readTags(second))
        // the first read, one signal for the whole transaction, one for the delete
        assertEquals(
            listOf(emptyMap(), mapOf(first to listOf("food", "travel"), second to listOf("rent")), dao.readTags()),
            observed.values()
        )

        registry.setEnabled(false)
        dao.deleteTags(second)
        assertEquals(3, observed.values().size)
        assertEquals(mapOf(first to listOf("food")), dao.readTags())
    }
}

package com.welnemex.android.database.framework.table

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.processors.BehaviorProcessor

/**
 * A table of the app's database. Every write through [AndroidDatabase] to this table bumps
 * [changes], which makes observing reads run again.
 */
abstract class DatabaseTable(internal val schedulerProvider: SchedulerProvider) {

    abstract val name: String

    abstract val columns: Array<DatabaseColumn>

    /** Table constraints appended to the CREATE TABLE statement. */
    open val constraints: Array<String> = emptyArray()

    /**
     * Applies this table's change for schema version [newVersion]; called once per version step.
     */
    abstract fun upgradeDatabase(database: AndroidDatabase, newVersion: Int)

    internal val changes: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(0L)

    fun notifyChanged() {
        changes.onNext((changes.value ?: 0L) + 1)
    }

    fun createStatement(): String =
        (columns.map { it.definition() } + constraints).joinToString(", ", "CREATE TABLE IF NOT EXISTS $name (", ")")

    protected fun addColumn(database: AndroidDatabase, column: DatabaseColumn) {
        database.execSQL("ALTER TABLE $name ADD COLUMN ${column.definition()}")
    }
}

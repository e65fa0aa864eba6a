/*
 * Reads and writes institution rows in one SQLite table keyed by the WELNEMEX_ID column, either as
 * one-shot reads or as flows built on the table's change notifications. The observe and flow
 * methods wrap the matching read methods, so each emission runs the query again. The primary
 * institution is the row with IS_PRIMARY = 1. Its links are kept in a separate link data source,
 * which is read and written alongside that row.
 */
package com.welnemex.android.database.institution

import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.table.onContentsChangedFlow
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionDao
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource

class SqliteInstitutionDao(
  private val databaseManager: AndroidDatabaseManager,
  private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
  private val institutionTable: InstitutionTable,
) : InstitutionDao {
  /**
   * This is a getter rather than a stored value, so each use asks the manager for its current
   * database.
   */
  private val database: AndroidDatabase get() = databaseManager.database

  /**
   * This is the projection for the list read, so asInstitution is handed cursors with either these
   * two columns or the full column set.
   */
  private val minimalInstitutionColumns = arrayOf(
    InstitutionTable.WELNEMEX_ID,
    InstitutionTable.NAME,
  )

  /**
   * Selects every column of the rows whose WELNEMEX_ID equals the id, which is bound as an
   * argument and not spliced into the SQL.
   */
  private fun readItemById(id: InstitutionId) = database.query(
    table = institutionTable.name,
    columns = institutionTable.columns,
    selection = "${InstitutionTable.WELNEMEX_ID} =?",
    selectionArgs = arrayOf(id.id),
    groupBy = null,
    having = null,
    orderBy = null,
  )

  override fun observeInstitution(
    id: InstitutionId,
  ) =
    institutionTable.flowingRead { readInstitution(id) }

  override fun readInstitution(id: InstitutionId): Institution? {
    var institution: Institution? = null
    readItemById(id).use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          // Runs on the first row, so two rows with the same WELNEMEX_ID throw IllegalStateException.
          // No rows returns null.
          check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
          institution = asInstitution(cursor)
        } while (cursor.moveToNext())
      }
    }
    return institution
  }

  override fun observeInstitutions() =
    institutionTable.observingRead { readInstitutions() }

  /**
   * Reads only WELNEMEX_ID and NAME, and skips rows whose name is null.
   */
  override fun readInstitutions(): List<Institution> {
    val institutions = mutableListOf<Institution>()
    database.query(
      table = institutionTable.name,
      columns = minimalInstitutionColumns,
      selection = "${InstitutionTable.NAME} IS NOT NULL",
      selectionArgs = null,
      groupBy = null,
      having = null,
      orderBy = null,
    ).use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          institutions.add(asInstitution(cursor))
        } while (cursor.moveToNext())
      }
    }
    // toList hands back a copy, so callers cannot change the list built here.
    return institutions.toList()
  }

  override fun flowPrimaryInstitution() = institutionTable.flowingRead { readPrimaryInstitution() }

  override fun observeContentChanges() = institutionTable.onContentsChangedFlow()

  /**
   * Links are read first, then the row with IS_PRIMARY = 1. More than one such row fails the
   * check, and no such row returns null.
   */
  override fun readPrimaryInstitution(): PrimaryInstitution? {
    val links = institutionLinkLocalDataSource.getInstitutionLinks()
    var primaryInstitution: PrimaryInstitution? = null
    readPrimaryInstitutionCursor().use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
          primaryInstitution = asPrimaryInstitution(cursor, links)
        } while (cursor.moveToNext())
      }
    }
    return primaryInstitution
  }

  private fun readPrimaryInstitutionCursor(): Cursor =
    database.query(
      table = institutionTable.name,
      columns = institutionTable.columns,
      selection = "${InstitutionTable.IS_PRIMARY} =?",
      selectionArgs = arrayOf("1"),
      groupBy = null,
      having = null,
      orderBy = null,
    )

  /**
   * Updates the row with this id or inserts one, writing only the id and name values, so this call
   * leaves IS_PRIMARY alone.
   */
  override fun updateInstitution(institution: Institution) {
    database.updateOrInsert(
      tableName = institutionTable.name,
      values = DatabaseColumnContentValues().apply {
        put(InstitutionTable.WELNEMEX_ID, institution.id.id)
        put(InstitutionTable.NAME, institution.name)
      },
      whereClause = "${InstitutionTable.WELNEMEX_ID} IS ?",
      whereArgs = arrayOf(institution.id.id),
    )
  }

  override fun updatePrimaryInstitution(institution: PrimaryInstitution) {
    institutionLinkLocalDataSource.setInstitutionLinks(institution.institutionLinks)

    with(database) {
      try {
        // The upsert and the clearing of IS_PRIMARY on every other row commit together, so after
        // success no other row keeps IS_PRIMARY = 1.
        beginTransaction()
        updateOrInsertByWelnemexId(
          institutionTable.name,
          institution.toDatabase(),
          institution.id.id,
          InstitutionTable.WELNEMEX_ID.columnName,
        )
        // For example, with rows A (primary) and B, saving B as primary sets IS_PRIMARY on A to 0.
        update(
          tableName = institutionTable.name,
          values = DatabaseColumnContentValues().apply {
            put(InstitutionTable.IS_PRIMARY, 0)
          },
          whereClause = "${InstitutionTable.WELNEMEX_ID} IS NOT ?",
          whereArgs = arrayOf(institution.id.id),
        )
        setTransactionSuccessful()
      } finally {
        // The transaction is ended even when a write throws before setTransactionSuccessful.
        endTransaction()
      }
    }
  }

  override fun changePrimaryInstitutionId(id: InstitutionId) {
    // Changes the WELNEMEX_ID of whichever rows have IS_PRIMARY = 1. If none do, nothing changes.
    database.update(
      tableName = institutionTable.name,
      values = DatabaseColumnContentValues().apply {
        put(InstitutionTable.WELNEMEX_ID, id.id)
      },
      whereClause = "${InstitutionTable.IS_PRIMARY} IS ?",
      whereArgs = arrayOf("1"),
    )
  }

  /**
   * Removes only the rows of this table with the matching id and touches no other table.
   */
  override fun deleteInstitutionById(id: InstitutionId) {
    database.delete(
      table = institutionTable.name,
      whereClause = "${InstitutionTable.WELNEMEX_ID} = ?",
      whereArgs = arrayOf(id.id),
    )
  }
}

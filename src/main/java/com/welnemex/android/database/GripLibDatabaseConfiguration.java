/*
 * Supplies the database version, 201, and a database name made by appending the application UUID
 * to a fixed prefix.
 */
package com.welnemex.android.database;

import java.util.UUID;

public class GripLibDatabaseConfiguration {
  public static final int VERSION = 201;

  public static String getDatabaseName(UUID applicationUuid) {
    // One database name per application UUID.
    return String.format("com.welnemex.android.database.%s", applicationUuid);
  }
}

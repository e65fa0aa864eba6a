/*
 * Lookup contract returning the framework dependencies for a back stack entry's id.
 */
package com.welnemex.android.navigation

import java.util.UUID

interface AndroidFrameworkDependenciesProvider {
  fun get(backStackEntryId: UUID): AndroidFrameworkDependencies
}

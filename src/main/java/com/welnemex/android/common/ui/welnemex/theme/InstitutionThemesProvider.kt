/*
 * Supplies the set of institution themes that can be applied.
 */
package com.welnemex.android.common.ui.welnemex.theme

interface InstitutionThemesProvider {
    val allThemes: Set<InstitutionTheme>
}

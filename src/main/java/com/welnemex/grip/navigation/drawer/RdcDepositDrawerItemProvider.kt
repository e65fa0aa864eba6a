/*
 * Chooses the check deposit drawer entry from the institution's remote deposit abilities and the
 * build configuration. Nothing is returned unless rdcEnabled is true. When the provider is ENSENTA
 * the entry opens the Ensenta history, but only if the build also enables Ensenta; any other
 * provider opens the standard deposit screen.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.grip.R
import com.welnemex.grip.navigation.DepositNavigation
import com.welnemex.grip.navigation.EnsentaNavigation

internal class RdcDepositDrawerItemProvider(
  private val abilities: InstitutionAbilitiesVo,
  private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
) : () -> NavigationDrawerListObject? {

  override fun invoke(): NavigationDrawerListObject? {
    return if (abilities.rdcEnabled) {
      if (abilities.rdcProvider == RdcProvider.ENSENTA) {
        // For example, rdcEnabled true, provider ENSENTA and isEnsentaEnabled false give null
        // rather than the standard deposit screen.
        if (buildTimeLibraryConfiguration.isEnsentaEnabled) {
          SelectableNavigationDrawerListObject(
            navigationItem = SelectableNavigationItem.DepositChecks,
            icon = R.drawable.icon_deposit_24,
            nameStringRes = StringProvider.stringProviderForResource(R.string.deposit_checks),
            clickListener = EnsentaNavigation::showEnsentaHistory,
          )
        } else {
          null
        }
      } else {
        // This branch uses the DepositCheck item, not the Ensenta branch's DepositChecks, though
        // both share the deposit_checks label.
        SelectableNavigationDrawerListObject(
          navigationItem = SelectableNavigationItem.DepositCheck,
          icon = R.drawable.icon_deposit_24,
          nameStringRes = StringProvider.stringProviderForResource(R.string.deposit_checks),
          clickListener = DepositNavigation::showDeposit,
        )
      }
    } else {
      null
    }
  }
}

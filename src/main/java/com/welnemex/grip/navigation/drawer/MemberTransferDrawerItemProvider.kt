/*
 * Decides whether the drawer gets a member transfer entry and where it leads. A link of type
 * POWER_MEMBER_TO_MEMBER_TRANSFERS takes precedence and opens through the injected launcher with
 * the link title as label. Otherwise the built-in screen is offered only when the abilities allow
 * member-to-member transfers. Both paths use the same navigation item and icon.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R
import com.welnemex.grip.navigation.MemberTransferNavigation

internal class MemberTransferDrawerItemProvider(
  private val institution: PrimaryInstitution,
  private val abilities: InstitutionAbilitiesVo,
  private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject? {

  override fun invoke(): NavigationDrawerListObject? {
    val link = institution
      .institutionLinks
      .firstOrNull { link -> link.type == InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS }
    // The link wins even when the ability is off: with a matching link and memberToMemberTransfers
    // false, the link entry is still returned.
    return if (link != null) {
      SelectableNavigationDrawerListObject<Any>(
        navigationItem = SelectableNavigationItem.MemberTransfer,
        icon = R.drawable.icon_fi_24,
        nameStringRes = link.title.asStringProvider(),
        clickListener = { institutionLinkLauncher(link, SelectableNavigationItem.MemberTransfer) },
      )
    } else {
      // Without an institution link, fall back to the built-in member transfer screen
      if (abilities.memberToMemberTransfers) {
        // Unlike the link path, the label is a fixed string resource and the listener is a
        // function reference, not a launcher call.
        SelectableNavigationDrawerListObject(
          navigationItem = SelectableNavigationItem.MemberTransfer,
          icon = R.drawable.icon_fi_24,
          nameStringRes = StringProvider.stringProviderForResource(R.string.member_transfer),
          clickListener = MemberTransferNavigation::showMemberTransfer,
        )
      } else {
        null
      }
    }
  }
}

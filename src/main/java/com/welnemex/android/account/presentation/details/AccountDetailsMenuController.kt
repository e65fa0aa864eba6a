/*
 * Builds one recycler model per menu button, in list order, each sharing the controller's click
 * listener; createModels reads the buttons property, which RebuildProperty holds and which starts
 * empty.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class AccountDetailsMenuController(
  val clickListener: (AccountDetailsMenuButton) -> Unit
) : RecyclerController() {

  var buttons: List<AccountDetailsMenuButton> by RebuildProperty(emptyList())

  override fun createModels(): List<RecyclerModel<*>> = buttons.map { toModel(it) }

  /**
   * In-app buttons are identified by their type's class name and icon, link buttons by link title
   * and link type, so ids stay the same across rebuilds while those fields are unchanged.
   */
  private fun toModel(menuButton: AccountDetailsMenuButton) =
    when (menuButton) {
      is AccountDetailsMenuButton.InAppButton ->
        AccountDetailsMenuButtonRecyclerModel(menuButton, clickListener).id(
          menuButton.type::class.java.name,
          menuButton.icon.toLong()
        )

      is AccountDetailsMenuButton.InstitutionLinkButton ->
        AccountDetailsMenuButtonRecyclerModel(menuButton, clickListener).id(
          menuButton.link.title,
          menuButton.link.type.toString()
        )
    }
}

/*
 * Turns the phoneNumbers list into recycler rows, one per number. Both properties go through the
 * RebuildProperty delegate. createModels maps each entry to a PhoneNumberRecyclerModel, and every
 * row shares the single click listener passed to the constructor.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.user.model.UserPhoneNumber

class PhoneNumberController(val editPhoneNumberClickListener: () -> Unit) : RecyclerController() {

  var phoneNumbers: List<UserPhoneNumber> by RebuildProperty(emptyList<UserPhoneNumber>())

  var showEditButton: Boolean by RebuildProperty(false)

  /**
   * Only the first row can show the edit button, and only when showEditButton is true. Rows are
   * keyed by label, so two numbers with the same label get the same id.
   */
  override fun createModels(): List<RecyclerModel<*>> =
    phoneNumbers.mapIndexed { index, userPhoneNumber ->
      PhoneNumberRecyclerModel(
          userPhoneNumber = userPhoneNumber,
          showEditButton = showEditButton && index == 0,
          editPhoneNumberClickListener = editPhoneNumberClickListener,
        )
        .id(userPhoneNumber.label)
    }
}

/*
 * Builds one recycler list item for each credential rule string held in rules.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

internal class CredentialRulesController : RecyclerController() {

  var rules: List<String> by RebuildProperty(emptyList())

  override fun createModels(): List<RecyclerModel<*>> {
    // Each model's id is the rule text itself, so two equal rules get the same id.
    return rules.map {
      CredentialsRuleModel(rule = it).id(it)
    }
  }
}

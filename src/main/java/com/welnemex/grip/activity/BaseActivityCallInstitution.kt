/*
 * Forwards each institution string it receives to the activity's callInstitution method.
 */
package com.welnemex.grip.activity

private class BaseActivityCallInstitution(
  private val activity: BaseActivity
) : (String) -> Unit {
  override fun invoke(institution: String) {
    activity.callInstitution(institution)
  }
}

package com.welnemex.grip.support.presentation

/**
 * Use this to determine the Support Screen state
 * and what Views to show.
 */
data class SupportViewState(
  val conversationsCardEnabled: Boolean,
  val agentDetailsState: AgentDetailsState,
  val contactEmail: String?,
  val phoneNumber: String?,
  val contactHtml: String?,
  val showLocationsCard: Boolean,
  private val darkModeDetector: () -> Boolean,
) {
  /**
   * Calls the detector on every read, so two reads of one state can differ.
   */
  val darkMode: Boolean
    get() = darkModeDetector()
}

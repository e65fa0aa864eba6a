package com.welnemex.android.developeroptions.view

/**
 * Environment groups, used by the configuration screen's preview as sample enum values.
 */
enum class EnvironmentGroup { Dev, Prod }

/*
 * Declares a three-constant enum visible only inside this file.
 */
package com.welnemex.android.developeroptions.view

private enum class TestEnum { FIRST, SECOND, THIRD }

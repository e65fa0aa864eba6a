package com.welnemex.android.auth.twofactor

import androidx.navigation.fragment.NavHostFragment

/**
 * Hosts the sign-in two-factor graph; the sign-in screen sets the graph from where the flow
 * starts.
 */
class TwoFactorNavHostFragment : NavHostFragment()

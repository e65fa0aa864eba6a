/*
 * Inflates a static layout for the no-permission batch details state and holds no logic.
 */
package com.welnemex.android.ach.view

import androidx.fragment.app.Fragment
import com.welnemex.android.ach.R

internal class NoPermissionAchBatchDetailsFragment :
  Fragment(R.layout.fragment_no_permission_ach_batch_details)

/*
 * Inflates a static layout for the empty batch details pane and holds no logic.
 */
package com.welnemex.android.ach.view

import androidx.fragment.app.Fragment
import com.welnemex.android.ach.R

internal class EmptyAchBatchDetailsFragment : Fragment(R.layout.fragment_empty_ach_batch_details)

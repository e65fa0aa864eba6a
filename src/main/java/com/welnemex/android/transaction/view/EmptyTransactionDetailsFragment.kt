package com.welnemex.android.transaction.view

import androidx.fragment.app.Fragment
import com.welnemex.android.transaction.R

/**
 * Layout-only screen shown in the details pane while no transaction is selected.
 */
class EmptyTransactionDetailsFragment : Fragment(R.layout.empty_transaction_details)

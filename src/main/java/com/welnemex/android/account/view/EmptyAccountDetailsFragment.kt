/*
 * Fragment that only inflates the empty account-details layout.
 */
package com.welnemex.android.account.view

import androidx.fragment.app.Fragment
import com.welnemex.android.account.R

class EmptyAccountDetailsFragment : Fragment(R.layout.empty_account_details)

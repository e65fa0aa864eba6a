/*
 * Builds an alert dialog that lists transfer accounts taken from the fragment arguments. It checks
 * the row whose id matches the stored selection, disables accounts that have reached their
 * external limits, and attaches a monthly limit note to from accounts that have one. newInstance
 * writes the arguments and onCreateDialog reads them back, so the keys and their string formats
 * (enum name, id strings) must stay in step. Every click, on an account row or on one of the two
 * action rows below the list, goes to the parent fragment, which must implement Callbacks. The
 * list is built once, by the single requestModelBuild call made before the dialog is returned.
 */
package com.welnemex.grip.transfer.scheduled

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.common.ui.DecimalFormatUtil
import androidx.fragment.app.DialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount

/**
 * The accounts to transfer from or to, the current one checked, with each from account's monthly
 * limit note; under them, the ways to get another account (an external one, or a new one at the
 * institution).
 */
class TransferAccountSelectionDialogFragment : DialogFragment() {

    /**
     * The parent fragment receives every choice; the dialog keeps no result of its own.
     */
    interface Callbacks {
        /**
         * accountType is null when the type argument is missing from the arguments.
         */
        fun onAccountSelected(accountType: TransferAccountSelectionType?, accountId: TransferAccountId)
        fun onLimitInfoClicked(message: StringProvider)
        fun onMakeExternalTransfer()
        fun onOpenAnotherAccount()
    }

    /**
     * Stored in the arguments by name and read back with valueOf, so renaming a constant breaks a
     * dialog whose arguments were written under the old name.
     */
    enum class TransferAccountSelectionType {
        FROM {
            override fun <T> accept(visitor: Visitor<T>): T = visitor.visitFrom()
        },
        TO {
            override fun <T> accept(visitor: Visitor<T>): T = visitor.visitTo()
        };

        /**
         * Each constant answers with its own visitor method, so callers can branch on the side
         * without a when over the enum.
         */
        abstract fun <T> accept(visitor: Visitor<T>): T

        interface Visitor<T> {
            fun visitFrom(): T
            fun visitTo(): T
        }
    }

    /**
     * The cast runs on each read. The bound reference callbacks::onLimitInfoClicked reads it while
     * the models are built, so a parent that is not a Callbacks fails as soon as the list builds,
     * not at the first click.
     */
    private val callbacks: Callbacks get() = parentFragment as Callbacks

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val type = arguments.getString(KEY_TYPE)?.let(TransferAccountSelectionType::valueOf)
        // A missing list gives an empty one, and the dialog then shows only the two action rows.
        val accounts = arguments.getParcelableArrayList<AdaptedDisplayAccount>(KEY_ACCOUNTS).orEmpty()
        // Null when nothing is selected, so no row is checked.
        val selectedId = arguments.getString(KEY_SELECTED_ID)?.let(::TransferAccountId)
        val balanceFormat = DecimalFormatUtil.getCurrencyFormatter()
        val controller = object : RecyclerController() {
            // Only from accounts can carry a limit note, because for to accounts the cast gives
            // null. For example, a from account with a dialog message but no button text uses the
            // message as its button text. Each row's model id is the account id string, which
            // keeps rows stable across builds.
            override fun createModels(): List<RecyclerModel<*>> = accounts.map { account ->
                val fromAccount = account as? AdaptedDisplayFromAccount
                TransferAccountSelectionModel(
                    id = account.id(),
                    name = account.name(),
                    numbers = account.numbers(),
                    secondaryText = account.secondaryText(balanceFormat),
                    balanceLabel = account.balanceLabel(),
                    secondaryTextVisibility = account.secondaryTextVisibility(),
                    isSelected = account.id() == selectedId,
                    isEnabled = !account.hasReachedExternalLimits(),
                    monthlyLimitWarningData = fromAccount?.monthlyLimitDialogMessage()?.let { message ->
                        MonthlyLimitWarningData(
                            limitWarning = message,
                            buttonText = fromAccount.monthlyLimitButtonText() ?: message,
                            buttonTextColor = fromAccount.monthlyLimitButtonTextColor(),
                        )
                    },
                    limitInfoClickListener = callbacks::onLimitInfoClicked,
                    transferAccountClickListener = { callbacks.onAccountSelected(type, it) },
                ).id(account.id().id)
            }
        }
        val context = requireContext()
        // The list sits on top and the two action rows follow it, in the order they are added.
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = controller.adapter
            })
            // Each action row dismisses the dialog and then forwards the click to the parent.
            addView(action(R.string.add_external_account) { callbacks.onMakeExternalTransfer() })
            addView(action(R.string.open_another_account) { callbacks.onOpenAnotherAccount() })
        }
        controller.requestModelBuild()
        // Any type other than TO, including a missing one, gets the from title.
        return AlertDialog.Builder(context)
            .setTitle(if (type == TransferAccountSelectionType.TO) R.string.transfer_to else R.string.transfer_from)
            .setView(content)
            .create()
    }

    /**
     * The padding values are raw pixels, as setPadding takes them, not density-independent units.
     */
    private fun action(text: Int, onClick: () -> Unit) = TextView(requireContext()).apply {
        setText(text)
        setPadding(48, 32, 48, 32)
        setOnClickListener {
            // dismiss runs first, so the dialog is already closing when the parent reacts to the
            // click.
            dismiss()
            onClick()
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ACCOUNTS = "accounts"
        private const val KEY_SELECTED_ID = "selectedId"
        private const val KEY_INSTITUTION_ID = "institutionId"

        @JvmStatic
        fun newInstance(
            type: TransferAccountSelectionType,
            accounts: ArrayList<out AdaptedDisplayAccount>,
            selectedId: TransferAccountId?,
            primaryInstitutionId: InstitutionId,
        ) = TransferAccountSelectionDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TYPE, type.name)
                // The arguments hold their own list, so later changes to the caller's list do not
                // change what the dialog shows.
                putParcelableArrayList(KEY_ACCOUNTS, ArrayList(accounts))
                putString(KEY_SELECTED_ID, selectedId?.id)
                putString(KEY_INSTITUTION_ID, primaryInstitutionId.id)
            }
        }
    }
}

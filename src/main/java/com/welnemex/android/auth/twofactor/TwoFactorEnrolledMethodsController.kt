/*
 * Turns the list of enrolled two-factor methods into Epoxy rows for picking one. buildModels makes
 * one MethodRowModel per method, titled with its description string and detailed with the phone,
 * email or nickname it uses, then adds a titleless row that shows the need help text. Each row's
 * click runs a closure that captures its own method, or the need help callback.
 */
package com.welnemex.android.auth.twofactor

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.TypedEpoxyController
import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.settings.presentation.security.toDescriptionString

/**
 * One row per enrolled method, named with what it sends the code to; a tap picks the method. The
 * need help row comes last.
 */
class TwoFactorEnrolledMethodsController(
    private val onAuthMethodSelected: (TwoFactorEnrolledMethod) -> Unit,
    private val onNeedHelpClicked: () -> Unit,
) : TypedEpoxyController<List<TwoFactorEnrolledMethod>>() {

    override fun buildModels(data: List<TwoFactorEnrolledMethod>) {
        // Ids pair a fixed key with the list index, so rows are told apart by position: with two
        // methods the ids are ("enrolledMethod", 0) and ("enrolledMethod", 1).
        data.forEachIndexed { index, method ->
            MethodRowModel(method.label(), method.detail()) { onAuthMethodSelected(method) }
                .id("enrolledMethod", index)
                .addTo(this)
        }
        // Added after the loop, so it sits below the methods; for an empty list it is the only
        // row.
        MethodRowModel(null, null, onNeedHelpClicked).id("needHelp").addTo(this)
    }

    private fun TwoFactorEnrolledMethod.label(): String = toDescriptionString()

    /**
     * As an expression, this when must cover every subtype, so a new method type does not compile
     * until it is given a detail here. Authy prefers phone and falls back to email, and is null
     * when both are.
     */
    private fun TwoFactorEnrolledMethod.detail(): String? = when (this) {
        is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> phone ?: email
        is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> phoneNumber
        is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> email
        is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> nickname
        is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> null
        is TwoFactorEnrolledMethod.TwoFactorFidoEnrollment -> nickname
    }

    /**
     * A method row, or the need help row when [title] is null.
     */
    private data class MethodRowModel(
        val title: String?,
        val detail: String?,
        val onClick: () -> Unit,
    ) : RecyclerModel<MethodRowModel.Holder>() {
        override fun createNewHolder() = Holder()

        override fun getDefaultLayout() = R.layout.two_factor_enrolled_method_item

        override fun bind(holder: Holder) {
            super.bind(holder)
            // A null title marks the need help row, which uses the string resource; a method row
            // shows its description.
            if (title == null) holder.title.setText(R.string.need_help) else holder.title.text = title
            holder.detail.text = detail
            // A null or blank detail hides the second line, so a Symantec row, whose detail is
            // null, shows only its title.
            holder.detail.visibility = if (detail.isNullOrBlank()) View.GONE else View.VISIBLE
            // Set on every bind, so a recycled item view runs the current row's onClick.
            holder.itemView.setOnClickListener { onClick() }
        }

        class Holder : RecyclerHolder() {
            lateinit var itemView: View
            lateinit var title: TextView
            lateinit var detail: TextView

            /**
             * Looks up both text views once per holder and keeps the item view for the click
             * listener.
             */
            override fun bindView(itemView: View) {
                this.itemView = itemView
                title = itemView.findViewById(R.id.title)
                detail = itemView.findViewById(R.id.detail)
            }
        }
    }
}

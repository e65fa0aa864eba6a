/*
 * Connects the conversation screen's requests to the app's navigation, dialogs and intents, for
 * the fragment that hosts the chat. Back pops the host's navigation stack. Image details navigate
 * to their own destination with the attachment's arguments. Noun pickers and noun details open as
 * dialog sheets in the host's child fragment manager, all under one tag. Each sheet is built
 * through that manager's fragment factory before it gets its arguments. The update prompt and the
 * forms open as view intents. WelnemexBindingOverrider registers these callbacks in the Kodein
 * graph, making a new instance on each lookup around the ConversationFragment the graph resolves.
 */
package com.welnemex.grip.conversations

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.welnemex.android.conversations.noun.NounDetailsDialogFragment
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.conversations.noun.account.AccountNounSearchDialogFragment
import com.welnemex.android.conversations.noun.payment.PaymentNounDialogFragment
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchDialogFragment
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.view.MessageDualPaneFragment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.conversation.ConversationFragment
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.di.BindingOverrider
import com.welnemex.conversations.image.ImageDetailsFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * What the chat screen asks of the app, answered for the [fragment] that shows the chat: pictures
 * open on a screen of their own, the noun sheets and details open over it, back leaves the conversation.
 */
class ConversationCallbacks(private val fragment: Fragment) : ConversationFragment.Callbacks {

    /**
     * The screen gets its request codes from here. The two codes differ (7101 and 7102), so
     * results for the camera and for storage can be told apart.
     */
    override fun getCameraRequestCode(): Int = REQUEST_CAMERA

    override fun getReadExternalStorageRequestCode(): Int = REQUEST_READ_EXTERNAL_STORAGE

    /**
     * Pops the host fragment's navigation back stack, which leaves the conversation.
     */
    override fun navigateBackFromConversation() {
        fragment.findNavController().popBackStack()
    }

    /** On a phone the camera covers the bar; in the tablet's dual pane the bar stays above the list. */
    override fun shouldHideToolbarForCamera(): Boolean = fragment.parentFragment?.parentFragment !is MessageDualPaneFragment

    override fun showImageDetailsFragment(attachmentId: AttachmentId) {
        // The image details fragment is built only to reuse its arguments bundle for the
        // navigation destination. Navigation creates the fragment that is actually shown.
        fragment.findNavController().navigate(MessageDestinations.ConversationImageDetails.id, ImageDetailsFragment.newInstance(attachmentId).arguments)
    }

    override fun showSnackbar(view: View, message: String) {
        // A long-duration snackbar with no action, anchored on the view the screen passes in.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showNounSelection(type: String, conversationId: ConversationId) {
        // Maps the noun type to its picker sheet, and each picker gets the conversation id. An
        // unknown type returns before anything is shown.
        val sheet = when (type) {
            NounInfoCreator.TYPE_ACCOUNT -> sheet<AccountNounSearchDialogFragment>().setArgs(conversationId)
            NounInfoCreator.TYPE_TRANSACTION -> sheet<TransactionNounSearchDialogFragment>().setArgs(conversationId)
            NounInfoCreator.TYPE_PAYMENT -> sheet<PaymentNounDialogFragment>().setArgs(conversationId)
            else -> return
        }
        // Every noun sheet, whether a picker or the details sheet, is shown under this same tag in
        // the child manager.
        sheet.show(fragment.childFragmentManager, TAG_NOUN_SHEET)
    }

    override fun showNounDetails(nounId: String, referenceId: String, type: String, source: String) {
        // The details sheet is built the same way as the pickers, and its argument is the noun id.
        sheet<NounDetailsDialogFragment>().setArgs(nounId).show(fragment.childFragmentManager, TAG_NOUN_SHEET)
    }

    /**
     * Builds a market URI from this app's package name and opens it as a view intent.
     */
    override fun showAppUpdatePrompt() = open("market://details?id=${fragment.requireContext().packageName}")

    /**
     * The form opens from its URL in whichever app handles a view intent for it.
     */
    override fun showAuthenticatedForm(url: String, formName: String) = open(url)

    private fun open(url: String) {
        // The string is parsed as it is and started from the host fragment, so the host must be
        // attached.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The sheets take their view models from the app's fragment factory. */
    private inline fun <reified T : DialogFragment> sheet(): T =
        fragment.childFragmentManager.fragmentFactory.instantiate(fragment.requireContext().classLoader, T::class.java.name) as T

    /**
     * The two request codes and the one tag shared by all noun sheets.
     */
    private companion object {
        const val REQUEST_CAMERA = 7101
        const val REQUEST_READ_EXTERNAL_STORAGE = 7102
        const val TAG_NOUN_SHEET = "nounSheet"
    }
}

/**
 * Gives each chat screen the app's answers to its callbacks.
 */
class WelnemexBindingOverrider : BindingOverrider {
    override fun overrideBindings(builder: Kodein.MainBuilder) = with(builder) {
        // Because this is a provider, every lookup of the callbacks builds a new
        // ConversationCallbacks, bound to the ConversationFragment that the graph resolves at that
        // moment.
        bind<ConversationFragment.Callbacks>() with provider { ConversationCallbacks(instance<ConversationFragment>()) }
    }
}

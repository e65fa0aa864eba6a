/*
 * Shows a non-cancelable dialog where the user re-enters their password, and forwards every
 * interaction to the hosting Activity through Callbacks. onViewCreated finds the views, wires the
 * text, keyboard-done and button listeners, and then calls onFragmentReady. From then on the host
 * pushes each new SyncCredentialsViewState into render. render relies on the lateinit views, so it
 * must not be called before onViewCreated has run.
 */
package com.welnemex.grip.password

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton
import com.welnemex.android.common.ui.setIMEActionDoneSubmitListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

/**
 * A [Fragment] that shows a dialog box for an end user to enter their credentials. This fragment is logic-less.
 * All interactions with the user should be defined in the Activity that hosts this fragment via [Callbacks].
 */
class SyncCredentialsDialogFragment : DeprecatedBaseDialogFragment() {

  /**
   * The hosting Activity must implement this; callbacks() casts the activity to it on every event.
   */
  interface Callbacks {
    fun onFragmentReady(fragment: SyncCredentialsDialogFragment)
    fun onPasswordChanged(password: String)
    fun onSubmit()
  }

  companion object {
    fun newInstance(): SyncCredentialsDialogFragment =
        SyncCredentialsDialogFragment()
  }

  private lateinit var text: TextView
  private lateinit var password: EditText
  private lateinit var submit: CallToActionStatefulButton
  private lateinit var error: TextView

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_sync_credentials_dialog, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    text = view.findViewById(R.id.text)
    password = view.findViewById(R.id.password_edit_text)
    password.addAfterTextChangedListener { callbacks().onPasswordChanged(it.toString()) }
    password.setIMEActionDoneSubmitListener {
      callbacks().onSubmit()
    }
    submit = view.findViewById(R.id.submit)
    submit.setOnClickListener { callbacks().onSubmit() }
    error = view.findViewById(R.id.error_banner)
    // Back presses and outside taps cannot dismiss the dialog, so it closes only when the host
    // removes it.
    isCancelable = false
    // Called last, so all views are bound before the host's first render call.
    callbacks().onFragmentReady(this)
  }

  /**
   * Throws if the fragment has no activity (null fails the safe cast) or the activity does not
   * implement Callbacks.
   */
  private fun callbacks(): Callbacks =
      activity as? Callbacks ?: throw IllegalArgumentException("Activity must implement ${Callbacks::class.simpleName} to use ${this::class.java.simpleName}")

  fun render(viewState: SyncCredentialsViewState) {
    val format = getString(R.string.sync_credentials_messages, viewState.username)
    val spannable = SpannableStringBuilder(format)
    // Bolds the username, assuming the formatted message ends with the username followed by one
    // character; e.g. a message of length 23 with username "bob" bolds indices 19 to 22.
    spannable.setSpan(StyleSpan(Typeface.BOLD), format.length - viewState.username.length - 1, format.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.text = spannable
    password.isEnabled = !viewState.showProgress
    // The state's password may be null; setting the text is skipped when it already matches.
    password.setTextIfChanged(viewState.password)
    submit.isEnabled = viewState.submitEnabled
    // Progress takes priority over success, and success over the normal state, if several flags
    // are set.
    if (viewState.showProgress) {
      submit.state = CallToActionStatefulButton.State.PROGRESS
    } else if (viewState.showSuccess) {
      submit.state = CallToActionStatefulButton.State.SUCCESS
    } else {
      submit.state = CallToActionStatefulButton.State.NORMAL
    }
    error.visibility = if (viewState.showError) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }
}

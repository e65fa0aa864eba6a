/*
 * Builds the localized text shown for conversations: the preview line under a conversation, its
 * title from the agents' names, and labels for noun picker buttons, noun previews and deletion
 * notices. Each function returns a StringProvider rather than a resolved string, so that callers
 * resolve the text later. getConversationPreview sends the most recent element through
 * getElementTitle, which passes each element kind to its own helper. Noun and button type names
 * are matched against the exact strings "Transaction", "Account" and "Payment", and other values
 * fall back to an empty or unknown-message text.
 */
package com.welnemex.android.message

import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.or
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.MostRecentElement
import com.welnemex.conversations.conversation.model.MostRecentElement_Attachment
import com.welnemex.conversations.conversation.model.MostRecentElement_AuthenticatedForm
import com.welnemex.conversations.conversation.model.MostRecentElement_AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.model.MostRecentElement_AutoReply
import com.welnemex.conversations.conversation.model.MostRecentElement_ChooseNoun
import com.welnemex.conversations.conversation.model.MostRecentElement_Deletion
import com.welnemex.conversations.conversation.model.MostRecentElement_Message
import com.welnemex.conversations.conversation.model.MostRecentElement_Noun
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounAmount_String
import com.welnemex.conversations.noun.model.NounAmount_TransactionAmount
import com.welnemex.conversations.noun.model.NounAmount_Unit
import com.welnemex.conversations.noun.model.getString
import java.time.Instant

object ConversationsUtil {

  /**
   * An unsent draft takes priority over the most recent element: if a draft exists, its text is
   * shown even when there is a newer element. With neither present the preview is an empty string.
   */
  fun getConversationPreview(
    mostRecentElement: Option<MostRecentElement>,
    draftMessage: Option<Pair<String, Instant>>,
  ): StringProvider =
    draftMessage.map { it.first.asStringProvider() }
      .or(mostRecentElement.map { getElementTitle(it) })
      .getOrElse { "".asStringProvider() }

  /**
   * The when has no else branch, so adding a new MostRecentElement subtype stops this from
   * compiling until the new kind gets a branch. Forms and form submissions share the same
   * form_attached text.
   */
  private fun getElementTitle(
    element: MostRecentElement,
  ): StringProvider = when (element) {
    is MostRecentElement_Message -> element.value.text.asStringProvider()
    is MostRecentElement_Attachment -> StringProvider.stringProviderForResource(R.string.attached, element.value.filename)
    is MostRecentElement_ChooseNoun -> getChooseNounButtonText(element.value.type)
    is MostRecentElement_Noun -> getNounPreview(element.value)
    is MostRecentElement_Deletion -> getDeletionPreview(element.value)
    is MostRecentElement_AuthenticatedForm -> StringProvider.stringProviderForResource(R.string.form_attached, element.value.formName)
    is MostRecentElement_AuthenticatedFormSubmission -> StringProvider.stringProviderForResource(R.string.form_attached, element.value.formName)
    is MostRecentElement_AutoReply -> element.value.text.asStringProvider()
  }

  /**
   * Returns one name, two joined by the "and" resource, or the first name plus a count of the
   * others.
   */
  fun getConversationTitle(
    agents: List<Author>,
    agentIdsToJoinTimes: Map<UserId, Instant>,
  ): StringProvider {
    // Most recently joined agents first, skipping those without a first name
    val names = agents.sortedByDescending { agentIdsToJoinTimes[it.userId]?.toEpochMilli() ?: 0 }
      .filterNot { it.firstName.isNullOrEmpty() }
      .map { Pair(it.firstName!!, it.lastName ?: "") }
    // The count comes after filtering, so agents with no first name are neither shown nor counted
    // among the others.
    return when (names.size) {
      0 -> StringProvider.stringProviderForResource(R.string.new_conversation)
      1 -> names[0].first.asStringProvider()
      // Two agents with the same first name are both shown with last names to tell them apart. For
      // example "Ann Lee" and "Ann Roe" become both full names, while "Ann" and "Bob" stay first
      // names only. A missing last name leaves a trailing space.
      2 -> StringProvider.stringProviderForResource(
        R.string.and,
        if (names[0].first == names[1].first) "${names[0].first} ${names[0].second}" else names[0].first,
        if (names[0].first == names[1].first) "${names[1].first} ${names[1].second}" else names[1].first,
      )
      else -> StringProvider.stringProviderForResource(
        R.string.agent_name_and_multiple_others,
        names.first().first,
        (names.size - 1).toString(),
      )
    }
  }

  /**
   * Matching on type is exact and case-sensitive. Any other type gives an empty label instead of
   * failing.
   */
  fun getChooseNounButtonText(
    type: String,
  ): StringProvider {
    return when (type) {
      "Transaction" -> StringProvider.stringProviderForResource(R.string.select_transactions)
      "Account" -> StringProvider.stringProviderForResource(R.string.select_accounts)
      "Payment" -> StringProvider.stringProviderForResource(R.string.select_payments)
      else -> "".asStringProvider()
    }
  }

  /**
   * Builds "this message/attachment has been removed", naming who removed it only in some cases.
   */
  private fun getDeletionPreview(
    deletion: Deletion,
  ): StringProvider {
    // Only ElementType.Message maps to "message". Every other element type is described as an
    // attachment.
    val elementType = StringProvider.stringProviderForResource(
      if (deletion.elementType == ElementType.Message) R.string.message else R.string.attachment,
    )
    // The remover is named only for outgoing deletions whose author has a first name. Incoming
    // deletions, or authors without a first name, get the anonymous variant.
    return if (deletion.direction == Direction.OUTGOING && deletion.deletion.author.firstName != null) {
      StringProvider.stringProviderForResource(R.string.this_element_has_been_removed_by, elementType, deletion.deletion.author.firstName!!)
    } else {
      StringProvider.stringProviderForResource(R.string.this_element_has_been_removed, elementType)
    }
  }

  /**
   * One shared provider serves every noun preview that cannot be described, including unknown noun
   * types and payments without a usable amount.
   */
  private val UNKNOWN_MESSAGE = StringProvider.stringProviderForResource(R.string.unknown_noun_message)

  /**
   * Builds a noun's preview as a type label plus its amount, title, description or details,
   * depending on which of these the noun has.
   */
  private fun getNounPreview(
    noun: Noun,
  ): StringProvider {
    return when (noun.type) {
      "Transaction" -> {
        // Quantity 1 selects the singular form of the transaction plural.
        val transactionString = StringProvider.stringProviderForQuantityResource(R.plurals.transaction, 1)
        // Each amount variant chooses a layout. A description, if present, adds the longer "with
        // amount" form. Without one, the label and amount are joined by the colon separator. A
        // Unit amount has no amount at all, so it shows only the label or the label with the
        // description.
        when (val amount = noun.amount) {
          is NounAmount_TransactionAmount -> {
            val amountString = TransactionUtil.formatTransactionAmount(amount.value)
            noun.description.fold(
              { StringProvider.stringProviderForResource(R.string.colon_separator, transactionString, amountString) },
              { StringProvider.stringProviderForResource(R.string.transaction_noun_preview_with_amount, transactionString, amountString, it) },
            )
          }
          is NounAmount_String -> noun.description.fold(
            { StringProvider.stringProviderForResource(R.string.colon_separator, transactionString, amount.value) },
            { StringProvider.stringProviderForResource(R.string.transaction_noun_preview_with_amount, transactionString, amount.value, it) },
          )
          is NounAmount_Unit -> noun.description.fold(
            { transactionString },
            { StringProvider.stringProviderForResource(R.string.transaction_noun_preview, transactionString, it) },
          )
        }
      }
      "Account" -> {
        val account = StringProvider.stringProviderForResource(R.string.account)
        // When details are absent the preview is "label: title". Otherwise the details are added
        // after the title.
        noun.details.fold(
          { StringProvider.stringProviderForResource(R.string.colon_separator, account, noun.title) },
          { StringProvider.stringProviderForResource(R.string.account_noun_preview_with_numbers, account, noun.title, it) },
        )
      }
      "Payment" -> noun.amount.getString()?.let { amount ->
        StringProvider.stringProviderForResource(R.string.payment_noun_preview_with_amount, StringProvider.stringProviderForResource(R.string.payment), amount, noun.title)
      } ?: UNKNOWN_MESSAGE
      else -> UNKNOWN_MESSAGE
    }
  }
}

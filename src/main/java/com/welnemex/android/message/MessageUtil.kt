/*
 * Formats dates and picks the agents and attachment failure texts shown in message lists and
 * details. Date formatting is passed on to shared formatting helpers. getDisplayAgents sorts
 * agents by join time the same way the conversation title code does, but filters on photo URL
 * instead of first name. getAttachmentFailureMessage chooses a failure message based on whether
 * every attachment failed in the same direction.
 */
package com.welnemex.android.message

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.format.UiFormattingUtils
import java.time.Instant
import kotlin.jvm.JvmStatic

object MessageUtil {
  /**
   * Uses the date header formatting for list rows, taking epoch milliseconds.
   */
  fun formatMessageListRowDate(
    date: Long,
  ): String = UiFormattingUtils.dateHeaderText(date)

  /**
   * Formats epoch milliseconds as a single date with hours and minutes.
   */
  fun formatMessageDetailsDate(
    date: Long,
  ): String = DateFormatUtil.getSingleDateFormatWithHoursMinutes(date)

  /**
   * Most recently joined first. Agents with no join time count as joined at the epoch and sort
   * last. Ties keep their input order because the sort is stable. Agents without a photo URL are
   * dropped.
   */
  fun getDisplayAgents(
    agents: List<Author>,
    agentIdsToJoinTimes: Map<UserId, Instant>,
  ) = agents.sortedByDescending { agentIdsToJoinTimes[it.userId]?.toEpochMilli() ?: 0 }
    .filterNot { it.photoUrl.isNullOrEmpty() }

  @JvmStatic
  fun getAttachmentFailureMessage(
    attachments: List<Attachment>,
  ): StringProvider = when {
    // Statuses are compared by equality with a Failed value of the given direction. Since all() is
    // true for an empty list, no attachments gives the download-failure text.
    attachments.all { it.status == AttachmentStatus.Failed(AttachmentDirection.DOWNLOAD) } ->
      StringProvider.stringProviderForResource(R.string.failed_to_download_please_try_again)
    // Reached only when not every attachment failed to download. A single failed upload is named
    // by its filename, and several show their count.
    attachments.all { it.status == AttachmentStatus.Failed(AttachmentDirection.UPLOAD) } ->
      if (attachments.size == 1) {
        StringProvider.stringProviderForResource(
          R.string.filename_failed_to_send_please_try_again,
          attachments[0].filename,
        )
      } else {
        StringProvider.stringProviderForResource(
          R.string.multiple_files_failed_to_send_please_try_again,
          attachments.size,
        )
      }
    else -> StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again)
  }
}

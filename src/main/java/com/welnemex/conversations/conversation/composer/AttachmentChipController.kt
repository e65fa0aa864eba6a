package com.welnemex.conversations.conversation.composer

import android.net.Uri
import arrow.core.Either
import com.welnemex.conversations.attachable.model.getAttachableId
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.model.isInlined
import com.welnemex.conversations.common.recycler.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.noun.model.NounInfo

/**
 * A [RecyclerController] responsible for rendering the collection of attachment chips that appear
 * within the message composer.
 *
 * @property deleteChipListener A callback invoked when the delete button on a chip is clicked. The
 *   callback receives the [Either] backing the chip (nouns on the left, files on the right).
 * @property chips The attachment and noun chips currently being displayed in the composer.
 */
class AttachmentChipController(
  private val deleteChipListener: (Either<NounInfo, ValidatedAttachmentFileInfo>) -> Unit,
) : RecyclerController() {

  /**
   * Order matters: each entry becomes one chip in list order, nouns on the left and files on the
   * right.
   */
  var chips: List<Either<NounInfo, ValidatedAttachmentFileInfo>> by RebuildProperty(emptyList())

  override fun createModels(): List<RecyclerModel<*>> =
    chips.map { attachable -> attachable.toChipModel() }

  /**
   * Every delete listener captures the whole Either, so the caller gets back the exact value it
   * put in chips and can remove it.
   */
  private fun Either<NounInfo, ValidatedAttachmentFileInfo>.toChipModel(): RecyclerModel<*> {
    val model =
      when (val item = this) {
        is Either.Right -> {
          val fileInfo = item.value
          // Inlined files get a photo chip built from the file's URI. Other files get a chip
          // showing name and size.
          if (fileInfo.isInlined()) {
            InlinedPhotoAttachmentChipModel(
              uri = Uri.parse(fileInfo.uri),
              attachableChipDeleteListener = { deleteChipListener(item) }, // Capture chip
            )
          } else {
            FileAttachmentChipModel(
              fileInfo = fileInfo,
              attachableChipDeleteListener = { deleteChipListener(item) }, // Capture chip
            )
          }
        }
        is Either.Left -> {
          val nounInfo = item.value
          GenericNounAttachmentChipModel(
            nounInfo = nounInfo,
            attachableChipDeleteListener = { deleteChipListener(item) }, // Capture chip
          )
        }
      }

    // The chip's id comes from the attachable's own id, so a chip keeps its identity when others
    // are added or removed.
    return model.id(getAttachableId().id)
  }
}

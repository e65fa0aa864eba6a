package com.welnemex.conversations.conversation.composer

import com.welnemex.conversations.common.recycler.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.di.NounConfiguration
import com.example.conversations.R

/**
 * An Epoxy [EpoxyController] responsible for rendering the collection of buttons that appear in the
 * bottom bar.
 *
 * @property nounClickListener A callback invoked when a bottom bar "button" that is rendered by
 *   this controller is clicked. The parameter passed to the callback is the "type" of the
 *   [NounConfiguration] associated with the button that was clicked.
 * @property nounConfigurations A list of information about the configured [Noun]s to display in the
 *   bottom bar.
 */
class BottomBarController(
  private val nounClickListener: (String) -> Unit,
  private val attachImageListener: () -> Unit,
  private val attachFileListener: () -> Unit,
) : RecyclerController() {

  var nounConfigurations: List<NounConfiguration> by RebuildProperty(emptyList())

  init {
    // Asking for a build at construction lets the two attachment buttons show before any noun
    // configurations are assigned.
    requestModelBuild()
  }

  // Noun buttons follow the two attachment buttons, so their positions are offset by 2.
  fun indexOfNounTypeButton(type: String): Int {
    val nounTypeIndex = nounConfigurations.indexOfFirst { it.type == type }
    // A missing type stays -1 so callers can still detect it. Adding the offset would give 1,
    // which points at the file button.
    return if (nounTypeIndex == -1) {
      -1
    } else {
      nounTypeIndex + 2
    }
  }

  override fun createModels(): List<RecyclerModel<*>> {
    // Total number of buttons: two attachment buttons plus one per noun. For example, 3 nouns give
    // 5, and every button gets that same value.
    val iconSize = nounConfigurations.size + 2
    return listOf(
        BottomBarButtonModel(
            buttonIconSize = iconSize,
            uncheckedIconResId = R.drawable.icon_assets_24,
            uncheckedIconContentDescription = R.string.img_description_attach_image,
            uncheckedIconLabel = R.plurals.photo,
            buttonClickListener = attachImageListener,
          )
          .id(CONVERSATIONS_DOMAIN, ATTACH_IMAGES),
        BottomBarButtonModel(
            buttonIconSize = iconSize,
            uncheckedIconResId = R.drawable.icon_file_24,
            uncheckedIconContentDescription = R.string.img_description_attach_file,
            uncheckedIconLabel = R.plurals.file,
            buttonClickListener = attachFileListener,
          )
          .id(CONVERSATIONS_DOMAIN, ATTACH_FILE),
      ) +
      nounConfigurations.map { nounConfiguration ->
        BottomBarButtonModel(
            buttonIconSize = iconSize,
            uncheckedIconResId = nounConfiguration.icon,
            uncheckedIconContentDescription = nounConfiguration.contentDescription,
            uncheckedIconLabel = nounConfiguration.label,
            buttonClickListener = { nounClickListener(nounConfiguration.type) },
          )
          .id(NOUN_DOMAIN, nounConfiguration.type)
      }
  }

  /**
   * Ids are split into domains so a noun type spelled like ATTACH_FILE can't take the same id as
   * the built-in file button.
   */
  companion object {
    private const val CONVERSATIONS_DOMAIN = "CONVERSATIONS"
    private const val NOUN_DOMAIN = "NOUNS"
    private const val ATTACH_IMAGES = "ATTACH_IMAGES"
    private const val ATTACH_FILE = "ATTACH_FILE"
  }
}

/*
 * Shows one row per card of an institution link and sends a tapped card to
 * InstitutionLinkCardSelectionViewModel, which fetches the address; the fragment then opens that
 * address with WebsiteUtil. The link and the card list travel in the arguments as plain values
 * written by newInstance, and link and cards rebuild them on each read. The lazy viewModel reads
 * viewModelFactory on first use in onViewCreated, so injection through inject() must have happened
 * by then. The view observes viewState for progress and error, and openUrl for the address to
 * open.
 */
package com.welnemex.grip.institution.cardselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.util.WebsiteUtil
import javax.inject.Inject

/**
 * Lists the cards an institution link can open on; tapping one opens the link's address for that
 * card in the browser.
 */
class InstitutionLinkCardSelectionFragment : BaseFragment() {

    /**
     * Opens the address the ViewModel emits.
     */
    @Inject
    lateinit var websiteUtil: WebsiteUtil

    /**
     * Read only when viewModel is first accessed; being lateinit, it throws if that happens before
     * injection.
     */
    @Inject
    lateinit var viewModelFactory: InstitutionLinkCardSelectionViewModel.Factory

    private val viewModel by viewModels<InstitutionLinkCardSelectionViewModel> { viewModelFactory.create() }

    /**
     * Rebuilt from the arguments on every read. A missing key throws on !!, and a type name that
     * is not an InstitutionLinkType constant makes valueOf throw IllegalArgumentException.
     */
    private val link: InstitutionLink
        get() = requireArguments().run {
            InstitutionLink(
                id = InstitutionLinkId(getString(ARG_LINK_ID)!!),
                type = InstitutionLinkType.valueOf(getString(ARG_LINK_TYPE)!!),
                title = getString(ARG_LINK_TITLE)!!,
                description = getString(ARG_LINK_DESCRIPTION)!!,
                accountEntitled = getBoolean(ARG_LINK_ACCOUNT_ENTITLED),
            )
        }

    /**
     * Pairs ids and names by position. zip stops at the shorter list, so ids [a, b, c] with names
     * [A, B] give two cards. newInstance writes both lists from the same cards, so their lengths
     * match.
     */
    private val cards: List<InstitutionLinkCard>
        get() = requireArguments().run {
            getStringArrayList(ARG_CARD_IDS)!!.zip(getStringArrayList(ARG_CARD_NAMES)!!) { id, name -> InstitutionLinkCard(id, name) }
        }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_institution_link_card_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).text = link.title
        val cardList = view.findViewById<LinearLayout>(R.id.cards)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val error = view.findViewById<TextView>(R.id.error)
        // Rows are built once per view creation from the arguments. Each row's click passes the
        // whole link with its card, and the ViewModel drops taps while a fetch is running.
        cards.forEach { card ->
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_1, cardList, false) as TextView
            row.text = card.name
            row.setOnClickListener { viewModel.onCardSelected(link, card) }
            cardList.addView(row)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progress.isVisible = state.isLoading
            cardList.isEnabled = !state.isLoading
            error.isVisible = state.error != null
            // A null error is assigned too, which empties the text while the view is hidden.
            error.text = state.error
        }
        // The pair's first value, the link title, is ignored; only the address is opened.
        viewModel.openUrl.observe(viewLifecycleOwner) { (_, url) -> websiteUtil.visitWebsite(context, url) }
    }

    companion object {
        private const val ARG_LINK_ID = "linkId"
        private const val ARG_LINK_TYPE = "linkType"
        private const val ARG_LINK_TITLE = "linkTitle"
        private const val ARG_LINK_DESCRIPTION = "linkDescription"
        private const val ARG_LINK_ACCOUNT_ENTITLED = "linkAccountEntitled"
        private const val ARG_CARD_IDS = "cardIds"
        private const val ARG_CARD_NAMES = "cardNames"

        /**
         * Flattens the link into strings and a boolean, with its type stored by enum name, and
         * splits the cards into two parallel ArrayLists that the getters above read back.
         */
        fun newInstance(link: InstitutionLink, cards: List<InstitutionLinkCard>) =
            InstitutionLinkCardSelectionFragment().apply {
                arguments = bundleOf(
                    ARG_LINK_ID to link.id.id,
                    ARG_LINK_TYPE to link.type.name,
                    ARG_LINK_TITLE to link.title,
                    ARG_LINK_DESCRIPTION to link.description,
                    ARG_LINK_ACCOUNT_ENTITLED to link.accountEntitled,
                    ARG_CARD_IDS to ArrayList(cards.map { it.id }),
                    ARG_CARD_NAMES to ArrayList(cards.map { it.name }),
                )
            }
    }
}

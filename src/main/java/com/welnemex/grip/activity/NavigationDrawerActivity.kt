/*
 * Hosts the app's screens in a drawer layout with a left navigation drawer, an optional right
 * drawer for developer options, and one shared toolbar that fragments reconfigure through a
 * ToolbarViewModel. onCreate binds the views, wires listeners and observes
 * NavigationDrawerViewModel. Its view state fills the drawer list, the user footer and the
 * developer drawer. Its drawer state triggers the subclass open and close hooks and the
 * accessibility description. onPostCreate observes toolbar state, which selects a toolbar layout
 * plus the status bar icon mode and colour, while window insets from windowInsetRepository set
 * paddings and margins for the edge-to-edge layout. Back presses close an open drawer first and
 * then go to the primary fragment of the NavHostFragment in fragment_frame; up presses go to that
 * fragment and fall back to its NavController.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.activity.decorator.context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ColorModeAttribute
import com.welnemex.android.common.ui.Insets
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.AnimatorUtil
import com.welnemex.android.common.ui.welnemex.ColorUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.StatusBarBackground
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.ToolbarViewModel
import com.welnemex.android.common.ui.welnemex.widget.DynamicIconColorToolbar
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getColorModeFromAttr
import com.welnemex.android.common.ui.getDimensionFromAttr
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.developeroptions.DeveloperOptionsDestinations
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.view.WelnemexMobileConversationsFragment
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewDeveloperOptionsBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.navigation.drawer.DrawerState
import com.welnemex.grip.navigation.drawer.NavigationDrawerController
import com.welnemex.grip.navigation.drawer.NavigationDrawerUserFooterView
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewState
import com.welnemex.grip.navigation.dsl.setDeveloperOptionsGraph
import com.welnemex.grip.widget.BackgroundImage
import com.welnemex.grip.widget.KeyboardListenerEditText
import com.welnemex.grip.widget.ToolbarSpinner
import javax.inject.Inject

/**
 * Base class for Activities that use a navigation drawer. Provides navigation drawer setup and handling as well as
 * [toolbar] management.
 */
abstract class NavigationDrawerActivity : BaseActivity(),
    BaseNavigationFragmentCallbacks, SettingsListFragment.DeveloperOptionsCallbacks,
    ScreenCallbacks {

    /**
     * Created on first access from the injected factory, so nothing may read it before
     * activityComponent.inject in onCreate; the bound reference viewModel::onClickUserFooter in
     * onCreate evaluates it.
     */
    val viewModel by lazy { navigationDrawerViewModelFactory.create(this) }

    /**
     * Scoped to this activity through viewModels; the factory ignores modelClass and calls the
     * ToolbarViewModelInitializer object as a function, which returns a new ToolbarViewModel, and
     * the unchecked cast assumes T is that type.
     */
    override val toolbarViewModel: ToolbarViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ToolbarViewModelInitializer() as T
        }
    }

    /**
     * Field-injected by activityComponent.inject in onCreate; reading it earlier throws because it
     * is lateinit.
     */
    @Inject
    lateinit var navigationDrawerViewModelFactory: NavigationDrawerViewModel.Factory
    /**
     * Stays null until a view state first reports developer options enabled; render then inflates
     * it into rightDrawer once, and the insets observer pads its toolbar only while it is
     * non-null.
     */
    var devOptionsBinding: ViewDeveloperOptionsBinding? = null
    /**
     * Assigned in setActivityVariables, like the other lateinit views here; onCreate calls that
     * method before anything reads them.
     */
    lateinit var backgroundImage: BackgroundImage
    lateinit var fragmentFrame: View
    lateinit var navigationDrawerView: View
    lateinit var navigationDrawerRecycler: RecyclerView
    lateinit var navigationDrawerUserFooter: NavigationDrawerUserFooterView
    /**
     * Built in onCreate with the shared click listener; it must exist before the viewState
     * observer calls render, which is why observation starts after it is assigned.
     */
    lateinit var navigationDrawerController: NavigationDrawerController

    /** Main drawer layout. */
    lateinit var drawer: DrawerLayout
    /**
     * Returned by coordinator(); the insets observer gives it bottom, left and right margins equal
     * to the window insets.
     */
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var toolbar: DynamicIconColorToolbar
    /**
     * Shown, through toolbarSpinnerContainer, only for the Spinner toolbar configuration; its
     * selection is forwarded by position to the toolbar view model.
     */
    lateinit var toolbarSpinner: ToolbarSpinner
    lateinit var toolbarSearchEditText: KeyboardListenerEditText
    /**
     * Clicks anywhere on the container open the spinner through performClick, wired in
     * setActivityVariables.
     */
    lateinit var toolbarSpinnerContainer: View
    /**
     * Holds the developer options UI; render locks it closed whenever the view state has developer
     * options disabled.
     */
    lateinit var rightDrawer: FrameLayout
    /**
     * Last item passed to setHighlightedNavigationDrawerItem or restored from a bundle; navigate
     * skips navigation when the requested item equals it.
     */
    private var selectedNavigationItem: SelectableNavigationItem? = null
    private var defaultNavigateUpIcon: Drawable? = null
    /**
     * True between onSupportActionModeStarted and onSupportActionModeFinished.
     */
    private var actionModeShowing = false
    /**
     * The toolbar background colour last applied in full: set in setActivityVariables, at the end
     * of each colour animation, and directly by the AlphaToolbar configuration;
     * animateToolbarColorTo starts from it and skips the animation when the target equals it.
     */
    private var currentToolbarBackgroundColor: Int = 0
    /**
     * Screen text read by accessibility: set in getBundleExtras before first use, replaced by
     * setScreenDescription, and written out in onSaveInstanceState.
     */
    lateinit var screenDescriptionText: CharSequence

    /**
     * These four colour modes are resolved lazily from theme attributes and handed to the toolbar
     * state, which picks one of them for the status bar icons.
     */
    private val heroBackgroundColorMode by lazy {
        getColorModeFromAttr(this, R.attr.hero_status_bar_mode)
    }

    private val toolbarColorMode by lazy {
        getColorModeFromAttr(this, R.attr.status_bar_mode)
    }

    private val actionModeColorMode by lazy {
        getColorModeFromAttr(this, R.attr.status_bar_action_mode)
    }

    private val primaryBackgroundColorMode by lazy {
        getColorModeFromAttr(this, R.attr.status_bar_primary_background_mode)
    }

    /**
     * Resolved once from the theme; it is the animation target for Standard and Spinner and the
     * base colour whose alpha AlphaToolbar changes.
     */
    private val toolbarBackgroundColor by lazy {
        getColorIntFromAttr(this, R.attr.toolbar_color)
    }

    /**
     * End point of the icon colour blend in the AlphaToolbar configuration, reached when alpha is
     * 255.
     */
    private val toolbarIconColor by lazy {
        getColorIntFromAttr(this, R.attr.toolbar_button_color)
    }

    /**
     * Title colour for Standard; AlphaToolbar applies it with the configuration's alpha.
     */
    private val toolbarTitleColor by lazy {
        getColorIntFromAttr(this, R.attr.toolbar_title_color)
    }

    /**
     * The navigation icon color used while the toolbar is fully transparent. As the toolbar's alpha increases, the icon
     * color is blended toward [toolbarIconColor].
     */
    private val transparentNavIconColor by lazy {
        getColorIntFromAttr(this, R.attr.hero_text_color)
    }

    //region lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede the first use of viewModel, whose lazy initializer reads
        // navigationDrawerViewModelFactory.
        activityComponent.inject(this)
        // The layout must be set before setActivityVariables looks up views in it.
        setContentView(R.layout.activity_navigation_drawer)
        // only set the enter transition when not restoring a saved state
        if (savedInstanceState == null) {
            window.enterTransition = ChangeBounds()
        }

        // On a fresh start the intent extras are read with the same keys that onSaveInstanceState
        // writes, so a launching intent can preselect an item and description; restored state
        // takes precedence when present.
        getBundleExtras(savedInstanceState ?: intent.extras)
        // Binds every lateinit view; the calls after it depend on these fields.
        setActivityVariables()
        // Needs the drawer, toolbar and other views bound above, and starts observing window
        // insets.
        setupEdgeToEdgeLayout()
        setSupportActionBar(toolbar)
        setNavigationDrawerToggle()
        setNavigationDrawerCallbacks()
        if (AccessibilityUtil.isTouchExplorationEnabled(context)) {
            // if TalkBack is enabled, allow the user to close the drawer via a button
            findViewById<View>(R.id.hidden_drawer_close).setOnClickListener {
                closeNavigationDrawer()
            }
        }
        // Shared by the drawer list controller and the user footer, so both forward clicks to the
        // view model together with this activity.
        val navigationObjectClickListener: (NavigationDrawerListObject) -> Unit =
            { viewModel.onClickNavigationObject(it, this) }

        // Keeps the drawer list's bottom padding equal to the footer's laid-out height plus 16dp,
        // recomputed on every footer layout; for example a 120px footer at density 2 gives 120 +
        // 32 = 152px. The insets observer sets only the top padding, so the two do not overwrite
        // each other.
        navigationDrawerUserFooter.addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
            val bottomPadding = bottom - top + ViewUtil.dipToPixels(view.context, 16f)
            navigationDrawerRecycler.setPadding(
                navigationDrawerRecycler.paddingLeft,
                navigationDrawerRecycler.paddingTop,
                navigationDrawerRecycler.paddingRight,
                bottomPadding.toInt()
            )
        }
        navigationDrawerController = NavigationDrawerController(navigationObjectClickListener)

        navigationDrawerUserFooter.navigationObjectClickListener = navigationObjectClickListener
        navigationDrawerUserFooter.footerClickListener = viewModel::onClickUserFooter
        navigationDrawerRecycler.layoutManager = LinearLayoutManager(context)
        // render feeds this adapter by assigning each view state to the controller's data.
        navigationDrawerRecycler.adapter = navigationDrawerController.adapter
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbarSearchEditText.addAfterTextChangedListener {
            toolbarViewModel.onSearchTextChanged(it.toString())
        }
        // Selections go to the toolbar view model as a position in the spinner's choice array; an
        // empty selection is ignored.
        toolbarSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                toolbarViewModel.onSpinnerSelectionChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Observation starts only after the controller and footer are wired, because render uses
        // both.
        viewModel.viewState.observe(this, this::render)
        // A snackbar appears only for a non-empty list of failed attachments; null or empty
        // emissions do nothing.
        viewModel.showFailedAttachmentUploads.observe(this) { attachments ->
            if (!attachments.isNullOrEmpty()) {
                makeSnackbar(
                    MessageUtil.getAttachmentFailureMessage(attachments)
                        .provideString(this@NavigationDrawerActivity),
                    R.attr.toast_background_color,
                    R.attr.toast_text_color
                ).show()
            }
        }
        // Only OPEN and CLOSED reach the subclass hooks and refresh the drawer's content
        // description; every other state is ignored.
        viewModel.drawerState.observe(this) { drawerState ->
            when (drawerState) {
                DrawerState.OPEN -> {
                    onNavigationDrawerOpened()
                    updateDrawerLayoutDescription()
                }
                DrawerState.CLOSED -> {
                    onNavigationDrawerClosed()
                    updateDrawerLayoutDescription()
                }
                else -> Unit
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Observed here, after onCreate has bound the views and set the support action bar that
        // the toolbar rendering uses.
        toolbarViewModel.toolbarState.observe(this) { state ->
            renderToolbarConfiguration(state.configuration)
            // The state chooses one of the four theme colour modes; updateLightStatusBarIcons maps
            // the choice to system UI flags.
            updateLightStatusBarIcons(
                state.statusBarIconColorMode(
                    heroBackgroundColorMode,
                    toolbarColorMode,
                    actionModeColorMode,
                    primaryBackgroundColorMode
                )
            )
            // ACTION_MODE_COLOR is read from the theme again on each emission rather than cached.
            window.statusBarColor = when (state.statusBarBackgroundColor) {
                StatusBarBackground.TRANSPARENT -> Color.TRANSPARENT
                StatusBarBackground.ACTION_MODE_COLOR -> getColorIntFromAttr(
                    this,
                    R.attr.status_bar_action_mode_color
                )
                // 51 of 255 gives black at about 20% opacity.
                StatusBarBackground.DARK -> ColorUtils.setAlphaComponent(Color.BLACK, 51)
            }
        }
    }

    /**
     * Each configuration sets the toolbar properties it relies on, because values from the
     * previous configuration otherwise stay on the views; HiddenToolbar only hides the toolbar and
     * enters fullscreen, leaving the rest unchanged.
     */
    private fun renderToolbarConfiguration(configuration: ToolbarConfiguration) {
        when (configuration) {
            is ToolbarConfiguration.Standard -> {
                animateToolbarColorTo(toolbarBackgroundColor)
                renderNavigationIcon(configuration.icon)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.isVisible = false
                toolbarSpinnerContainer.isVisible = false
                toolbar.title = configuration.title.provideString(this)
                toolbar.subtitle = configuration.subtitle?.provideString(this)
                toolbar.setTitleTextColor(toolbarTitleColor)
                toolbar.setNavigationIconColor(getColorIntFromAttr(this, R.attr.toolbar_button_color))
                // Standard is the only configuration whose elevation comes from the configuration
                // itself, as a dimension resource id; the others use R.dimen.toolbar_elevation.
                toolbar.elevation = resources.getDimension(configuration.elevation)
            }
            is ToolbarConfiguration.BlackAndWhite -> {
                animateToolbarColorTo(Color.BLACK)
                renderNavigationIcon(configuration.icon)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.isVisible = false
                toolbarSpinnerContainer.isVisible = false
                toolbar.title = configuration.title.provideString(this)
                toolbar.subtitle = configuration.subtitle
                toolbar.setTitleTextColor(Color.WHITE)
                toolbar.setNavigationIconColor(Color.WHITE)
                toolbar.elevation = resources.getDimension(R.dimen.toolbar_elevation)
            }
            is ToolbarConfiguration.Search -> {
                // The toolbar takes the primary content background colour and the icon the body
                // text colour, and the later setDisplayShowTitleEnabled(false) wins over the
                // earlier true, so the title is hidden and only the search field shows.
                animateToolbarColorTo(getColorIntFromAttr(this, R.attr.primary_content_background_color))
                renderNavigationIcon(configuration.icon)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSpinnerContainer.isVisible = false
                toolbarSearchEditText.hint = configuration.hint.provideString(this)
                toolbarSearchEditText.isVisible = true
                toolbarSearchEditText.setText(configuration.startingQuery)
                supportActionBar?.setDisplayShowTitleEnabled(false)
                toolbar.setNavigationIconColor(getColorIntFromAttr(this, R.attr.body_text_primary_color))
                toolbar.elevation = resources.getDimension(R.dimen.toolbar_elevation)
            }
            is ToolbarConfiguration.Spinner -> {
                // Choices come from a string array resource, with separate layouts for the closed
                // item and the dropdown rows; a new adapter is built on each render.
                val arrayAdapter = ArrayAdapter.createFromResource(
                    this,
                    configuration.choiceArrayResId,
                    configuration.itemLayoutResId
                ).also {
                    it.setDropDownViewResource(configuration.dropdownItemLayoutResId)
                }

                renderNavigationIcon(configuration.icon)
                animateToolbarColorTo(toolbarBackgroundColor)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.isVisible = false
                toolbarSpinner.adapter = arrayAdapter
                // The initial position is applied after the adapter is set, since the selection
                // indexes the adapter's items.
                toolbarSpinner.setSelection(configuration.initialSelectionPosition)
                toolbarSpinner.setDropdownListName(configuration.dropdownListName)
                toolbarSpinnerContainer.isVisible = true
                toolbar.setNavigationIconColor(getColorIntFromAttr(this, R.attr.toolbar_button_color))
                toolbar.elevation = resources.getDimension(R.dimen.toolbar_elevation)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }
            // showFullScreen performs the same two steps.
            ToolbarConfiguration.HiddenToolbar -> {
                setToolbarVisibility(View.GONE)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            is ToolbarConfiguration.AlphaToolbar -> {
                toolbar.title = configuration.title.provideString(this)
                toolbar.subtitle = configuration.subtitle
                renderNavigationIcon(configuration.icon)
                setToolbarVisibility(View.VISIBLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                toolbarSearchEditText.isVisible = false
                toolbarSpinnerContainer.isVisible = false
                // Alpha runs from 0 to 255: at 0 the icon takes the hero text colour and the title
                // and background are fully transparent, at 255 all three take the toolbar colours;
                // for example alpha 128 blends 128/255 ≈ 0.50 of the way toward toolbarIconColor.
                val alphaColor =
                    ColorUtil.interpolatedColor(transparentNavIconColor, toolbarIconColor, configuration.alpha.toFloat() / 255)
                val titleColor =
                    ColorUtils.setAlphaComponent(toolbarTitleColor, configuration.alpha)
                // The background is set directly, without animation, and recorded, so a later
                // switch to another configuration animates from this translucent colour.
                currentToolbarBackgroundColor =
                    ColorUtils.setAlphaComponent(toolbarBackgroundColor, configuration.alpha)
                toolbar.setTitleTextColor(titleColor)
                toolbar.setBackgroundColor(currentToolbarBackgroundColor)
                toolbar.setNavigationIconColor(alphaColor)
                toolbar.elevation = resources.getDimension(R.dimen.toolbar_elevation)
            }
        }
    }

    /**
     * UpArrow and Cancel both route to currentFragmentOnUpPressed and differ only in icon and
     * content description; Drawer opens the left drawer.
     */
    private fun renderNavigationIcon(icon: NavigationIcon) {
        when (icon) {
            NavigationIcon.UpArrow -> {
                toolbar.setNavigationIcon(R.drawable.icon_arrow_back_24)
                toolbar.setNavigationOnClickListener { currentFragmentOnUpPressed() }
                toolbar.setNavigationContentDescription(R.string.navigate_up)
            }
            NavigationIcon.Drawer -> {
                toolbar.setNavigationIcon(R.drawable.icon_menu_24)
                toolbar.setNavigationOnClickListener { openNavigationDrawer() }
                toolbar.setNavigationContentDescription(R.string.drawer_open)
            }
            NavigationIcon.Cancel -> {
                toolbar.setNavigationIcon(R.drawable.icon_close)
                toolbar.setNavigationOnClickListener { currentFragmentOnUpPressed() }
                toolbar.setNavigationContentDescription(R.string.cancel)
            }
        }
    }
    //endregion

    protected abstract fun getNavigationDrawerLayoutResourceId(): Int
    /**
     * Called from the drawerState observer when the view model reports OPEN;
     * onNavigationDrawerClosed is called likewise for CLOSED.
     */
    protected abstract fun onNavigationDrawerOpened()
    protected abstract fun onNavigationDrawerClosed()

    /**
     * Feeds the drawer list, the user footer and the developer drawer from one view state; an
     * override that skips this call leaves all three stale.
     */
    protected open fun render(viewState: NavigationDrawerViewState) {
        navigationDrawerController.data = viewState
        navigationDrawerUserFooter.render(viewState)

        // Inflated and attached to rightDrawer only the first time developer options are enabled;
        // later states reuse the same binding, and disabling them afterwards locks the drawer
        // rather than removing the views.
        if (viewState.devOptionsEnabled && devOptionsBinding == null) {
            val binding = ViewDeveloperOptionsBinding.inflate(layoutInflater, rightDrawer, true)
            setupDevOptionsUi(binding)
            devOptionsBinding = binding
        }
        // lock right drawer if dev options are not enabled
        setDrawerLocked(rightDrawer, !viewState.devOptionsEnabled)
    }

    private fun setupDevOptionsUi(binding: ViewDeveloperOptionsBinding) {
        // The right drawer hosts its own NavHostFragment, found by the content view id and given
        // the developer options graph.
        val fragment =
            supportFragmentManager.findFragmentById(binding.rightDrawerContent.id) as NavHostFragment
        val navController = fragment.navController
        navController.setDeveloperOptionsGraph()

        // The back arrow is tinted with the toolbar button colour and the title gets the toolbar
        // title colour, matching the main toolbar.
        val backArrow =
            binding.rightDrawerToolbar.navigationIcon
        val colorNavigationIcon: Int = getColorIntFromAttr(this, R.attr.toolbar_button_color)
        binding.rightDrawerToolbar.setTitleTextColor(getColorIntFromAttr(this, R.attr.toolbar_title_color))
        backArrow?.run {
            setColorFilter(colorNavigationIcon, PorterDuff.Mode.SRC_IN)
            invalidateSelf()
        }
        // At the developer options root destination the arrow closes the drawer; on any deeper
        // destination it pops one level.
        binding.rightDrawerToolbar.setNavigationOnClickListener {
            val showDeveloperOptions =
                navController.currentDestination?.id == DeveloperOptionsDestinations.DeveloperOptions.id

            if (showDeveloperOptions) {
                closeDevOptionsDrawer()
            } else {
                navController.popBackStack()
            }
        }
    }

    override fun drawerState(): LiveData<DrawerState> = viewModel.drawerState

    override fun coordinator(): CoordinatorLayout = coordinatorLayout

    /**
     * Reverses showFullScreen: the toolbar becomes visible and the fullscreen flag is cleared,
     * without touching other toolbar state.
     */
    override fun showNonFullScreen() {
        setToolbarVisibility(View.VISIBLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun showFullScreen() {
        setToolbarVisibility(View.GONE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun setToolbarVisibility(visibility: Int) {
        toolbar.visibility = visibility
    }

    //region Callback and State Methods
    override fun onSaveInstanceState(outState: Bundle) {
        // Both values are read back by getBundleExtras when the activity is recreated.
        super.onSaveInstanceState(outState)
        outState.putCharSequence(KEY_SCREEN_DESCRIPTION, screenDescriptionText)
        outState.putParcelable(KEY_SELECTED_NAVIGATION_ITEM, selectedNavigationItem)
    }

    /**
     * Stores the item, so navigate can skip re-selecting it and so it survives recreation, and
     * tells the view model which row to highlight.
     */
    override fun setHighlightedNavigationDrawerItem(selectedNavigationItem: SelectableNavigationItem) {
        this.selectedNavigationItem = selectedNavigationItem
        viewModel.setSelectedItem(selectedNavigationItem)
    }

    /**
     * Read by accessibility services on the drawer layout; while the drawer is closed it is the
     * prefix plus the screen text, so screen text "Payments" gives "On Payments".
     */
    private fun updateDrawerLayoutDescription() {
        val description = if (isNavigationDrawerOpen()) "" else OPENING_CONTENT_DESCRIPTION + screenDescriptionText
        drawer.contentDescription = description
    }

    private fun setActivityVariables() {
        backgroundImage = findViewById(R.id.background_image)
        fragmentFrame = findViewById(R.id.fragment_frame)

        // The stub is replaced by the subclass's drawer layout, which must contain
        // navigation_drawer_recycler and navigation_drawer_user_footer because they are looked up
        // right after inflation.
        val drawerStub = findViewById<ViewStub>(R.id.navigation_drawer_stub)
        drawerStub.layoutResource = getNavigationDrawerLayoutResourceId()
        navigationDrawerView = drawerStub.inflate()
        navigationDrawerRecycler = findViewById(R.id.navigation_drawer_recycler)
        navigationDrawerUserFooter = findViewById(R.id.navigation_drawer_user_footer)

        drawer = findViewById(R.id.drawer)
        coordinatorLayout = findViewById(R.id.coordinator)
        toolbar = findViewById(R.id.toolbar)
        toolbarSpinner = findViewById(R.id.toolbar_spinner)
        toolbarSpinnerContainer = findViewById(R.id.toolbar_spinner_container)
        toolbarSpinnerContainer.setOnClickListener {
            toolbarSpinner.performClick()
        }
        toolbarSearchEditText = findViewById(R.id.toolbar_search_edit_text)
        rightDrawer = findViewById(R.id.right_drawer)
        // Starts equal to the theme toolbar colour, so the first Standard or Spinner render sees
        // no change and skips the animation.
        currentToolbarBackgroundColor = getColorIntFromAttr(this, R.attr.toolbar_color)
    }

    /**
     * The bundle may be intent extras rather than saved state; with no bundle or no stored
     * description, the institution name theme attribute is used.
     */
    private fun getBundleExtras(savedInstanceState: Bundle?) {
        selectedNavigationItem = savedInstanceState?.getParcelable(KEY_SELECTED_NAVIGATION_ITEM)
        screenDescriptionText = savedInstanceState?.getCharSequence(KEY_SCREEN_DESCRIPTION)
            ?: getStringFromAttr(this, R.attr.institution_name)
    }

    /**
     * Runs the item's navigator only when a different item is requested, so choosing the current
     * screen's entry does nothing here.
     */
    override fun <T> navigate(navigationObject: SelectableNavigationDrawerListObject<T>) {
        if (selectedNavigationItem != navigationObject.selectableNavigationItem) {
            navigationObject.navigator(this)
        }
    }

    private fun setNavigationDrawerToggle() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setNavigationDrawerCallbacks() {
        // Only slide offsets, from 0 when closed to 1 when open, are forwarded; the open and
        // closed hooks run from the view model's drawerState observed in onCreate, not from these
        // callbacks.
        val toggle = object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                viewModel.onDrawerStateChanged(slideOffset)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        }
        drawer.addDrawerListener(toggle)
    }

    override fun showToolbarElevation() {
        // Raises the toolbar to 16dp regardless of the configured elevation; the next toolbar
        // render sets the elevation again.
        toolbar.elevation = ViewUtil.dipToPixels(this, 16f)
    }

    override fun hideToolbarElevation() {
        toolbar.elevation = 0f
    }

    override fun isNavigationDrawerOpen(): Boolean {
        return drawer.isDrawerOpen(navigationDrawerView)
    }

    private fun isDevOptionsDrawerOpen(): Boolean {
        return drawer.isDrawerOpen(rightDrawer)
    }

    private fun closeDevOptionsDrawer() {
        closeDrawerView(rightDrawer)
    }

    override fun onBackPressed() {
        // Order matters: an open left drawer is closed first, then an open developer drawer, then
        // the current fragment may consume the press; the platform handles it only if none of
        // these did and the activity is not destroyed.
        when {
            isNavigationDrawerOpen() -> {
                closeNavigationDrawer()
                return
            }
            isDevOptionsDrawerOpen() -> {
                closeDevOptionsDrawer()
                return
            }
            currentFragmentOnBackPressed() -> {
                // Do nothing because the fragment handled this
            }
            hasDestroyed() -> Unit
            else -> super.onBackPressed()
        }
    }

    private fun currentFragmentOnBackPressed(): Boolean {
        // Fragments that are neither BaseFragment nor NavigationOverride, or no fragment at all,
        // never consume the press.
        val currentFragment = primaryNavigationFragment()
        val handled: Boolean = when (currentFragment) {
            is BaseFragment -> currentFragment.onBackPressed()
            is NavigationOverride -> currentFragment.navigateBack()
            else -> false
        }
        return handled
    }

    private fun currentFragmentOnUpPressed() {
        // A BaseFragment always handles up itself; a NavigationOverride may decline by returning
        // false from navigateUp; otherwise, and for any other fragment or none, the NavController
        // of fragment_frame navigates up.
        val currentFragment = primaryNavigationFragment()
        if (currentFragment is BaseFragment) {
            currentFragment.handleOnUpPress()
        } else if (currentFragment !is NavigationOverride || !currentFragment.navigateUp()) {
            findNavController(R.id.fragment_frame).navigateUp()
        }
    }

    /**
     * Return the [primaryNavigationFragment] of the FragmentManager that the NavHostFragment in R.id.fragment_frame is managing
     */
    protected fun primaryNavigationFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_frame) as NavHostFragment?)
            ?.childFragmentManager
            ?.primaryNavigationFragment

    override fun navigateToPreviousScreen() {
        // Pops one entry from the main back stack without consulting the current fragment.
        findNavController(R.id.fragment_frame).popBackStack()
    }

    override fun setNavigationDrawerLocked(locked: Boolean) {
        setDrawerLocked(navigationDrawerView, locked)
        navigationDrawerController.requestModelBuild()
    }

    private fun setDrawerLocked(drawerView: View, locked: Boolean) {
        // LOCK_MODE_LOCKED_CLOSED closes the drawer and stops the user from swiping it open.
        val lockMode = if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        drawer.setDrawerLockMode(lockMode, drawerView)
    }

    override fun openNavigationDrawer() {
        openDrawerView(navigationDrawerView)
    }

    override fun openDevOptions() {
        openDrawerView(rightDrawer)
    }

    private fun openDrawerView(drawerView: View) {
        // Skipped when the drawer is already open; closeDrawerView skips likewise when it is
        // already closed.
        if (!drawer.isDrawerOpen(drawerView)) {
            drawer.openDrawer(drawerView)
        }
    }

    override fun closeNavigationDrawer() {
        closeDrawerView(navigationDrawerView)
    }

    private fun closeDrawerView(drawerView: View) {
        if (drawer.isDrawerOpen(drawerView)) {
            drawer.closeDrawer(drawerView)
        }
    }

    private fun animateToolbarColorTo(color: Int) {
        // Animates over 350ms from the last fully applied colour; the stored colour changes only
        // when the animation ends, so a call made mid-animation starts from the old colour, and a
        // call whose target equals the stored colour returns at once.
        if (color == currentToolbarBackgroundColor) return
        val initialColor = currentToolbarBackgroundColor
        val applier =
            AnimatorUtil.buildColorTransitionTransformationApplier(color, initialColor) { toolbar.setBackgroundColor(it) }
        val animation = AnimatorUtil.TransformationBuilder()
            .withApplier(applier)
            .withDuration(350)
            .withListener(object : AnimatorUtil.SmartAnimation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    currentToolbarBackgroundColor = color
                }
            })
            .build()
        toolbar.startAnimation(animation)
    }
    //endregion

    //region SupportActionMode Callback Methods
    override fun onSupportActionModeStarted(mode: ActionMode) {
        super.onSupportActionModeStarted(mode)
        actionModeShowing = true
        // keep the toolbar's space in the layout while hiding it
        toolbar.visibility = View.INVISIBLE
    }

    override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        actionModeShowing = false
        toolbar.visibility = View.VISIBLE
    }
    //endregion
    //region Accessibility Methods
    override fun setToolbarNavigationFocusable(focusable: Boolean) {
        // The loop keeps the last ImageButton child, taken as the navigation button; if the
        // toolbar has none, checkNotNull throws IllegalStateException.
        var toolbarNavigationIcon: View? = null
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is ImageButton) {
                toolbarNavigationIcon = view
            }
        }
        checkNotNull(toolbarNavigationIcon) { "Did not find toolbar navigation icon" }
        ViewUtil.setViewAccessibility(toolbarNavigationIcon, focusable)
    }

    override fun setScreenDescription(screenDescription: CharSequence) {
        // The drawer's description is refreshed at once so accessibility reads the new screen
        // text.
        screenDescriptionText = screenDescription
        updateDrawerLayoutDescription()
    }
    //endregion

    private fun isShowingConversationsCamera(): Boolean {
        // True only when the conversation details destination is current and the primary fragment
        // is a conversations fragment reporting that its camera is showing.
        val navController = findNavController(R.id.fragment_frame)
        return navController.currentDestination?.id == MessageDestinations.ConversationDetails.internalId
            && (primaryNavigationFragment() as? WelnemexMobileConversationsFragment)?.isShowingConversationsCamera() == true
    }

    // Status bar icon color
    private fun updateLightStatusBarIcons(colorMode: ColorModeAttribute) {
        // DARK adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which requests dark status bar icons, and
        // LIGHT drops it; both assign the whole flag set with the edge-to-edge flags included so
        // those are kept, and any other mode leaves the flags alone.
        when (colorMode) {
            ColorModeAttribute.DARK -> drawer.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or EDGE_TO_EDGE_VISIBILITY_FLAGS
            ColorModeAttribute.LIGHT -> drawer.systemUiVisibility = EDGE_TO_EDGE_VISIBILITY_FLAGS
            else -> Unit
        }
    }

    //region Edge-to-edge effect
    private fun setupEdgeToEdgeLayout() {
        // Lets content draw behind the system bars; the insets observer then keeps individual
        // views clear of them.
        drawer.systemUiVisibility = EDGE_TO_EDGE_VISIBILITY_FLAGS

        // Runs on every insets emission; each pass overwrites the same paddings and margins, so
        // repeated emissions do not accumulate.
        windowInsetRepository.insets
            .observe(this) { insets: Insets ->

                val toolbarHeight = getDimensionFromAttr(this@NavigationDrawerActivity, R.attr.actionBarSize)
                    .toInt()

                toolbar.setPadding(toolbar.paddingLeft, insets.top, toolbar.paddingRight, toolbar.paddingBottom)
                rightDrawer.setPadding(rightDrawer.paddingLeft, rightDrawer.paddingTop, rightDrawer.paddingRight, insets.bottom)
                devOptionsBinding?.rightDrawerToolbar?.let { it.setPadding(it.paddingLeft, insets.top, it.paddingRight, it.paddingBottom) }

                // offset the fragment content below the toolbar, except for screens that are drawn behind it
                (fragmentFrame.layoutParams as ViewGroup.MarginLayoutParams).also {
                    // The destination is read when insets arrive, not on each navigation.
                    val currentDestination = findNavController(R.id.fragment_frame)
                        .currentDestination?.id
                    val setToZero = (
                        currentDestination == DashboardDestinations.Dashboard.id
                            || currentDestination == TransactionDestinations.TransactionCamera.id
                            || isShowingConversationsCamera()
                        )

                    // With actionBarSize at 168px and a 72px top inset the frame starts 240px
                    // down; the dashboard, the transaction camera and the conversations camera get
                    // 0 and draw under the toolbar.
                    it.topMargin = if (setToZero) {
                        0
                    } else {
                        toolbarHeight + insets.top
                    }
                    fragmentFrame.layoutParams = it
                }

                // Apply window insets to the coordinator so that it is positioned with respect to the visible area of the window
                (coordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.bottomMargin = insets.bottom
                    it.leftMargin = insets.left
                    it.rightMargin = insets.right
                    coordinatorLayout.layoutParams = it
                }

                // 1. Let the drawer items draw into the RecyclerView's padding area
                navigationDrawerRecycler.clipToPadding = false
                // 2. Set the top padding to the status bar height (top window inset)
                navigationDrawerRecycler.setPadding(navigationDrawerRecycler.paddingLeft, insets.top, navigationDrawerRecycler.paddingRight, navigationDrawerRecycler.paddingBottom)

                // Apply the bottom window inset to the root of the navigation drawer
                navigationDrawerView.setPadding(
                    navigationDrawerView.paddingLeft,
                    navigationDrawerView.paddingTop, navigationDrawerView.paddingRight, insets.bottom
                )

                // Apply window insets to the background so that the image is in the visible bounds of the window
                (backgroundImage.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.bottomMargin = insets.bottom
                    it.leftMargin = insets.left
                    it.rightMargin = insets.right
                    backgroundImage.layoutParams = it
                }
            }
    }
    //endregion

    interface BaseFragmentListener {
        fun handleOnUpPress()
    }

    /**
     * The keys are shared by onSaveInstanceState and getBundleExtras; the prefix starts the
     * drawer's content description.
     */
    companion object {
        private const val OPENING_CONTENT_DESCRIPTION = "On "
        private const val KEY_SCREEN_DESCRIPTION = "screenDescription"
        private const val KEY_SELECTED_NAVIGATION_ITEM = "selectedNavigationItem"

        /** System UI flags applied to the drawer for the edge-to-edge layout. */
        private const val EDGE_TO_EDGE_VISIBILITY_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
}

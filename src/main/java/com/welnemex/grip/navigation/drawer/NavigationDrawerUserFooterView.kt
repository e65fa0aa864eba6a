/*
 * A ConstraintLayout that draws the user section at the foot of a navigation drawer: photo, name
 * and username, an expander, and a list of entries shown only while expanded. render passes the
 * NavigationDrawerViewState to NavigationDrawerUserFooterController to fill the list and animates
 * the changes it makes. Expander and entry clicks go out through the two public listener
 * properties.
 */
package com.welnemex.grip.navigation.drawer

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import coil.request.Disposable

import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.user.load
import com.welnemex.grip.databinding.ViewNavigationDrawerUserFooterViewBinding

class NavigationDrawerUserFooterView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val views: ViewNavigationDrawerUserFooterViewBinding by viewBindings(ViewNavigationDrawerUserFooterViewBinding::inflate)

    // Runs in three phases: leaving views fade out, then the rest move and resize together, then
    // new views fade in, so fades never run during the resize.
    private val transition = TransitionSet().apply {
        ordering = TransitionSet.ORDERING_SEQUENTIAL
        addTransition(Fade(Fade.OUT))
        addTransition(
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(ChangeBounds())
                addTransition(ChangeTransform())
            }
        )
        addTransition(Fade(Fade.IN))
    }

    // The listener is read at click time, so one assigned after construction still receives entry
    // clicks.
    private val navigationDrawerController = NavigationDrawerUserFooterController {
        navigationObjectClickListener?.invoke(it)
    }

    // Keeps the latest photo request so it can be cancelled on detach.
    private var disposable: Disposable? = null

    var footerClickListener: (() -> Unit)? = null
    var navigationObjectClickListener: ((SelectableNavigationDrawerListObject<*>) -> Unit)? = null

    override fun onFinishInflate() {
        with(views) {
            super.onFinishInflate()
            // Without a layout manager the RecyclerView lays out none of the adapter's rows.
            items.layoutManager = LinearLayoutManager(context)
            items.adapter = navigationDrawerController.adapter
            expander.setOnClickListener { footerClickListener?.invoke() }
        }
    }

    fun render(data: NavigationDrawerViewState) = with(views) {
        // Must come before the changes below so the transition records the old layout and animates
        // to the new one.
        TransitionManager.beginDelayedTransition(this@NavigationDrawerUserFooterView, transition)
        navigationDrawerController.data = data

        items.isVisible = data.userFooterExpanded
        // Points the indicator the opposite way while expanded: 180 degrees expanded, 0 collapsed.
        indicator.rotation = if (data.userFooterExpanded) 180.0f else 0.0f

        val userFooterState = data.userFooterState
        // A photo load starts only when both the footer state and its photo info are present.
        userFooterState?.profilePhotoInfo?.also {
            disposable = profilePhoto.load(it)
        }
        name.run {
            if (userFooterState != null) {
                isVisible = true
                text = userFooterState.nameText.provideString(context)
            } else {
                isVisible = false
            }
        }
        username.apply {
            // Username is hidden when the whole footer state is null and also when only its text
            // is null.
            val usernameText = userFooterState?.usernameText
            if (usernameText != null) {
                isVisible = true
                text = usernameText.provideString(context)
            } else {
                isVisible = false
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the photo request so it stops targeting this view once detached.
        disposable?.dispose()
    }
}

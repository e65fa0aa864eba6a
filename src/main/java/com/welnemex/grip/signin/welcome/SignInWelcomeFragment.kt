/*
 * Plays a one-time wave over the welcome icons and shows sign-in errors from a view model it
 * shares with the activity. onCreateView inflates the layout, binds the icon container and error
 * view, and sends error actions back to the view model. It also starts the wave straight away.
 * onViewCreated then feeds each view state into render for the life of the view.
 */
package com.welnemex.grip.signin.welcome

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class SignInWelcomeFragment : BaseFragment() {


    companion object {
        fun newInstance(): SignInWelcomeFragment = SignInWelcomeFragment()
    }

    /**
     * Must be set by inject before viewModel is first read, because the delegate's factory lambda
     * calls viewModelFactory.create().
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    // Shared with the activity's sign-in view model
    private val viewModel: SignInWelcomeViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    lateinit var iconContainer: LinearLayoutCompat
    lateinit var errorView: SignInErrorView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in_welcome, container, false).apply {
            iconContainer = findViewById(R.id.welcome_icon_container)
            errorView = findViewById(R.id.welcome_error)
            errorView.setOnErrorActionListener {
                viewModel.onErrorAcknowledged()
            }
            // Runs while the view is being inflated, so the wave starts as soon as the fragment
            // view exists and does not depend on any view state.
            setupAnimations()
        }
    }

    private fun render(viewState: SignInWelcomeViewState) {
        val welcomeViewState = viewState.welcomeState
        // When the state holds no error, the safe call yields null and the error view is hidden;
        // otherwise the string is resolved against the activity and shown.
        val error = welcomeViewState.error?.provideString(requireActivity())
        if (error != null) {
            errorView.showError(error)
        } else {
            errorView.hideError()
        }
    }

    private fun setupAnimations() {
        val itemAnimations: MutableList<Animator> = ArrayList()
        val waveDelayMultiplier = resources.getInteger(R.integer.welcome_wave_delay_multiplier).toLong()
        val waveDuration = resources.getInteger(R.integer.welcome_wave_duration).toLong()
        val waveDeltaY = resources.getDimensionPixelSize(R.dimen.welcome_wave_delta_y).toFloat()
        val childCount = iconContainer.childCount
        var index = 0
        while (index < childCount) {
            val iconView = iconContainer.getChildAt(index)
            // Delays grow linearly with child position: with a multiplier of 100 ms, the fourth
            // icon (index 3) starts at 300 ms, which produces the wave.
            val startDelay = index * waveDelayMultiplier
            waveTranslationAnimation(iconView, waveDeltaY).apply {
                this.startDelay = startDelay
                this.duration = waveDuration
                // One repeat in REVERSE plays each animator forward and then back, so an icon's
                // cycle lasts twice waveDuration and ends at the start value. For alpha that start
                // value is 0.5, for translation it is 0.
                this.repeatCount = 1
                this.repeatMode = ValueAnimator.REVERSE
            }.run {
                itemAnimations.add(this)
            }
            waveAlphaAnimation(iconView).apply {
                this.startDelay = startDelay
                this.duration = waveDuration
                this.repeatCount = 1
                this.repeatMode = ValueAnimator.REVERSE
            }.run {
                itemAnimations.add(this)
            }
            index++
        }
        startWaveAnimation(itemAnimations)

    }

    private fun waveTranslationAnimation(view: View, waveDeltaY: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", 0f, waveDeltaY)
    }

    private fun waveAlphaAnimation(view: View): ObjectAnimator {
        val waveAlpha: Float = 0.5f
        return ObjectAnimator.ofFloat(view, "alpha", waveAlpha, 1.0f)
    }

    private fun startWaveAnimation(itemAnimations: List<Animator>) {
        val waveAnimator = AnimatorSet()
        waveAnimator.playTogether(*itemAnimations.toTypedArray())
        // The interpolator set on the AnimatorSet is applied to every child animator in it.
        waveAnimator.interpolator = AccelerateDecelerateInterpolator()
        waveAnimator.addListener(WaveAnimatorListener(waveAnimator))
        waveAnimator.start()
    }
}

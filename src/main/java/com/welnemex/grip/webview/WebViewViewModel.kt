/*
 * Builds one PageRequest per view model when it is created. On the IO dispatcher it reads the JWT
 * and the passcode settings and generates a code, then sets the result on pageRequest back on the
 * main dispatcher. The fragment observes pageRequest and loads the URL with its headers. Factory
 * holds the shared dependencies and, for each configuration, gives a ViewModelProvider.Factory
 * that makes a WebViewViewModel for that config.
 */
package com.welnemex.grip.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Works out the request a [WebViewFragment] loads: the page's address and, for pages opened with
 * the session's credentials, the JWT and a fresh time-based passcode as headers.
 */
class WebViewViewModel(
    private val config: WebViewConfiguration,
    private val getJwtUseCase: GetJwtUseCase,
    private val getTimeBasedPasscodeConfigurationUseCase: GetTimeBasedPasscodeConfigurationUseCase,
    private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    data class PageRequest(val url: String, val headers: Map<String, String>)

    private val mutablePageRequest = MutableLiveData<PageRequest>()
    val pageRequest: LiveData<PageRequest> = mutablePageRequest

    init {
        viewModelScope.launch {
            // Only the lookup runs on IO. The assignment after withContext is back on
            // viewModelScope's main dispatcher, which LiveData's value setter requires.
            mutablePageRequest.value = withContext(dispatchers.io) { pageRequest() }
        }
    }

    private fun pageRequest(): PageRequest {
        if (!config.authenticatedByWelnemex) return PageRequest(config.webViewUrl, emptyMap())
        // A missing JWT or passcode configuration leaves that header out, so the map holds zero,
        // one or two entries.
        val headers = buildMap {
            getJwtUseCase.run()?.let { put(HEADER_AUTHORIZATION, it) }
            getTimeBasedPasscodeConfigurationUseCase.run()?.let {
                // The code is generated once, when the view model starts, and is not refreshed
                // afterwards.
                put(HEADER_TOTP_CODE, timeBasedPasscodeGenerator.generateCode(it.secret, it.interval))
            }
        }
        return PageRequest(config.webViewUrl, headers)
    }

    class Factory(
        private val getJwtUseCase: GetJwtUseCase,
        private val getTimeBasedPasscodeConfigurationUseCase: GetTimeBasedPasscodeConfigurationUseCase,
        private val timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(config: WebViewConfiguration): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked: whatever class is asked for, a WebViewViewModel is returned.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewViewModel(
                config,
                getJwtUseCase,
                getTimeBasedPasscodeConfigurationUseCase,
                timeBasedPasscodeGenerator,
                dispatchers,
            ) as T
        }
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_TOTP_CODE = "TOTPCode"
    }
}

package com.welnemex.android.settings.presentation.account

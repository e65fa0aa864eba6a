package com.welnemex.android.fscc.persistence

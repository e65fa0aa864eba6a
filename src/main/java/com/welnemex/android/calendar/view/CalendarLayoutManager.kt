package com.welnemex.android.calendar.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A vertical grid of seven columns, one for each weekday. */
class CalendarLayoutManager(context: Context) : GridLayoutManager(context, 7)

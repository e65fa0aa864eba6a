package com.welnemex.android.database.transaction

import com.welnemex.android.database.framework.BaseCursor

/** How the cursors of this package find a column's name in the cursor. */
typealias ColumnNameModifier = BaseCursor.ColumnNameModifier

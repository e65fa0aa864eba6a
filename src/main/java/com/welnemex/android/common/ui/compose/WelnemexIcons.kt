package com.welnemex.android.common.ui.compose

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons that [WelnemexIcons] content reads through [Icons], by size.
 */
object WelnemexIconsScope {
    val Icons = WelnemexIconSet
}

object WelnemexIconSet {
    /** Icons drawn at 24dp. */
    val small = SmallIcons
}

object SmallIcons {
    val IconAdd: ImageVector
        get() = androidx.compose.material.icons.Icons.Filled.Add
    val IconDismiss: ImageVector
        get() = androidx.compose.material.icons.Icons.Filled.Close
}

/**
 * Gives [content] the app's icon set.
 */
@Composable
fun WelnemexIcons(content: @Composable WelnemexIconsScope.() -> Unit) {
    WelnemexIconsScope.content()
}

/*
 * Lists four drawer phases, both settled and moving.
 */
package com.welnemex.grip.navigation.drawer

enum class DrawerState {
    OPEN,
    OPENING,
    CLOSED,
    CLOSING
}

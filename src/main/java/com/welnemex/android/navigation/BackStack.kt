/*
 * Treats a StackEntry.Flow as an immutable tree of back stacks and rewrites it by copying.
 * popUntil walks down the last entry of each nested flow, dropping screens and flows until a
 * destination class is met. navigateBack and append build on it and return the new root together
 * with the removed entries. Most functions call last(), so stacks must be non-empty.
 */
package com.welnemex.android.navigation

import androidx.compose.runtime.Composable

/**
 * Follows last entries down through nested flows and returns the topmost screen's destination
 * class.
 */
private fun StackEntry.Flow.lastEntryDestinationClass(): Class<out Destination> =
    when (val entry = backStack.last()) {
        is StackEntry.Flow -> entry.lastEntryDestinationClass()
        is StackEntry.Screen -> entry.destination::class.java
    }

/**
 * Pops entries from this flow (descending into nested flows) until an entry whose destination
 * is [destinationClass] is reached. The result tells whether that destination was found.
 */
private fun StackEntry.Flow.popUntil(
    destinationClass: Class<out Destination>,
    inclusive: Boolean,
): PopResult =
    when {
        // With nothing left here the search fails, so the caller keeps unwinding or reports not
        // found.
        backStack.isEmpty() -> PopResult(this, listOf(), false)
        // Reaching the flow's own destination non-inclusively clears its stack and reports every
        // entry as popped; an inclusive match on a flow is handled one level up, where it is the
        // parent's last entry.
        destination::class.java == destinationClass && !inclusive ->
            PopResult(copy(backStack = listOf()), backStack, true)
        backStack
            .last()
            .destination::class
            .java == destinationClass -> {
            // Inclusive drops the match and reports it, otherwise the stack stays as is. Example:
            // [S1, S2, S3] until S2 leaves [S1, S2] popping [S3], or inclusive leaves [S1] popping
            // [S2, S3].
            if (inclusive) PopResult(copy(backStack = backStack.dropLast(1)), listOf(backStack.last()), true)
            else PopResult(this, listOf(), true)
        }
        else ->
            when (val lastEntry = backStack.last()) {
                is StackEntry.Flow ->
                    lastEntry
                        .popUntil(destinationClass, inclusive)
                        .let { (flowPopped, flowEntries, popped) ->
                            when {
                                // No match inside the nested flow, so it is removed whole and the
                                // search continues beneath it; popped entries come out bottom to
                                // top.
                                !popped ->
                                    copy(backStack = backStack.dropLast(1))
                                        .popUntil(
                                            destinationClass,
                                            inclusive,
                                        ).let { it.copy(poppedEntries = it.poppedEntries + lastEntry) }
                                // A nested flow emptied by the pop is dropped, and the flow itself
                                // is reported as popped.
                                flowPopped.backStack.isEmpty() ->
                                    PopResult(
                                        copy(backStack = backStack.dropLast(1)),
                                        listOf(lastEntry),
                                        true,
                                    )
                                else ->
                                    PopResult(
                                        copy(backStack = backStack.dropLast(1) + flowPopped),
                                        flowEntries,
                                        true,
                                    )
                            }
                        }
                is StackEntry.Screen ->
                    copy(backStack = backStack.dropLast(1)).popUntil(destinationClass, inclusive)
                        .let { it.copy(poppedEntries = it.poppedEntries + lastEntry) }
            }
    }

/**
 * True if any level on the last-entry path holds more than one entry; a lone screen at the bottom
 * is never counted.
 */
internal fun StackEntry.Flow.hasAnythingToPop(): Boolean {
    return if (backStack.size <= 1) {
        when (val lastEntry = backStack.last()) {
            is StackEntry.Flow -> lastEntry.hasAnythingToPop()
            is StackEntry.Screen -> false
        }
    } else {
        true
    }
}

internal fun StackEntry.Flow.navigateBack(
    destinationClass: Class<out Destination>? = null,
    inclusive: Boolean = true,
): Pair<StackEntry.Flow, List<StackEntry>> {
    // With no target, the topmost screen's class is used with inclusive true, removing just that
    // screen and any nested flow it leaves empty; a target that is not found raises
    // IllegalStateException.
    return this.popUntil(destinationClass ?: this.lastEntryDestinationClass(), inclusive)
        .let { (flow, poppedEntries, popped) ->
            if (popped) {
                flow to poppedEntries
            } else {
                throw IllegalStateException("Couldn't navigate back as requested")
            }
        }
}

/**
 * The first flow of class flowClass on the last-entry path, checked from this flow downward,
 * receives the entry, after an optional popUntil within it; when that pop finds nothing, optional
 * keeps the flow unchanged and otherwise it throws.
 */
internal fun StackEntry.Flow.append(
    entry: StackEntry,
    flowClass: Class<out Destination.FlowDestination>,
    popUntil: Class<out Destination>? = null,
    inclusive: Boolean = true,
    optional: Boolean = false,
): Pair<StackEntry.Flow, List<StackEntry>> =
    when (destination::class.java) {
        flowClass -> {
            (
                if (popUntil != null) {
                    popUntil(popUntil, inclusive)
                        .let { (flow, poppedEntries, popped) ->
                            when {
                                popped ->
                                    flow to poppedEntries
                                optional -> this to listOf()
                                else ->
                                    throw IllegalStateException("Didn't find required popUntil")
                            }
                        }
                } else {
                    this to listOf()
                }
            ).let { (flow, poppedEntries) ->
                flow.copy(backStack = flow.backStack + entry) to poppedEntries
            }
        }
        else ->
            when (val lastEntry = backStack.last()) {
                is StackEntry.Flow ->
                    lastEntry.append(
                        entry,
                        flowClass,
                        popUntil,
                        inclusive,
                        optional,
                    ).let { (flow, poppedEntries) ->
                        copy(backStack = backStack.dropLast(1) + flow) to poppedEntries
                    }
                else -> throw IllegalStateException("Couldn't find flow to append item to")
            }
    }

@Composable
internal fun StackEntry.Flow.prettyPrint(indent: Int = 0): String {
    val delim = buildIndentation(indent)
    return buildString {
        // Prints the last entry before the rest, so lines run from top of stack to bottom, each
        // nested flow wrapped in braces and indented two more spaces.
        when (val s = backStack.last()) {
            is StackEntry.Flow -> {
                append("${delim}Flow(${s.destinationName()}) {")
                append('\n')
                append(s.prettyPrint(indent + 1))
                append("${delim}}")
                append('\n')
                if (backStack.size > 1) {
                    val finalCall = copy(backStack = backStack.dropLast(1)).prettyPrint(indent)
                    append(finalCall)
                }
            }
            is StackEntry.Screen -> {
                append("${delim}Screen(${s.destinationName()})")
                append('\n')
                if (backStack.size > 1) {
                    val lastStack = copy(backStack = backStack.dropLast(1)).prettyPrint(indent)
                    append(lastStack)
                }
            }
        }
    }
}

internal fun StackEntry.destinationName(): String = this.destination::class.java.simpleName

// Joins (indent * 2 + 1) empty strings with spaces, giving indent * 2 spaces.
private fun buildIndentation(indent: Int): String = (0..indent * 2).joinToString(" ") { "" }

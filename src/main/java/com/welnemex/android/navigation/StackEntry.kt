package com.welnemex.android.navigation

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Sealed class for entries in the application's navigation back stack.
 */
internal sealed class StackEntry : Parcelable {

    /**
     * The unique identifier for this back stack entry.
     */
    abstract val entryId: UUID

    /**
     * The destination associated with this back stack entry.
     */
    abstract val destination: Destination

    /**
     * The [Transition] used for navigation to this destination.
     */
    abstract val transition: Transition

    /**
     * Represents a flow entry in the back stack.
     * @param entryId unique identifier of this [StackEntry].
     * @param destination the [Destination.FlowDestination] for this entry.
     * @param transition the [Transition] used for navigation to this destination.
     * @param backStack the internal [StackEntry] items of the flow.
     */
    data class Flow(
        override val entryId: UUID,
        override val destination: Destination.FlowDestination,
        override val transition: Transition,
        val backStack: List<StackEntry>,
    ) : StackEntry() {

        /**
         * Write order must match createFromParcel exactly: UUID, destination, transition, child
         * count, then each child.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeSerializable(entryId)
                writeParcelable(destination, flags)
                writeParcelable(transition, flags)
                writeInt(backStack.size)
                // Each child carries its own class name, so nested Flow and Screen entries decode
                // through their own CREATOR.
                backStack.forEach { writeParcelable(it, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Flow> = Creator()
        }

        class Creator : Parcelable.Creator<Flow> {

            override fun createFromParcel(parcel: Parcel): Flow {
                val entryId = parcel.readSerializable() as UUID
                // The !! turns a missing destination or transition into a NullPointerException
                // instead of a partial entry.
                val destination = parcel.readParcelable<Destination.FlowDestination>(Flow::class.java.classLoader)!!
                val transition = parcel.readParcelable<Transition>(Flow::class.java.classLoader)!!
                val backStackSize = parcel.readInt()
                // The count read here sizes the list; zero gives an empty back stack.
                val backStack = ArrayList<StackEntry>(backStackSize).apply {
                    repeat(backStackSize) {
                        add(parcel.readParcelable<StackEntry>(Flow::class.java.classLoader)!!)
                    }
                }
                return Flow(
                    entryId,
                    destination,
                    transition,
                    backStack
                )
            }

            override fun newArray(size: Int): Array<Flow?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents a screen entry in the back stack.
     * @param entryId unique identifier of this [StackEntry].
     * @param destination the [Destination.ScreenDestination] for this entry.
     * @param transition the [Transition] used for navigation to this destination.
     */
    data class Screen(
        override val entryId: UUID,
        override val destination: Destination.ScreenDestination,
        override val transition: Transition,
    ) : StackEntry() {
        /**
         * Order must match Screen.Creator.createFromParcel: UUID, destination, transition.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeSerializable(entryId)
                writeParcelable(destination, flags)
                writeParcelable(transition, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Screen> = Creator()
        }

        class Creator : Parcelable.Creator<Screen> {

            override fun createFromParcel(parcel: Parcel): Screen {
                // Arguments are evaluated in order, which matches the write order in
                // writeToParcel.
                return Screen(
                    parcel.readSerializable() as UUID,
                    parcel.readParcelable<Destination.ScreenDestination>(Screen::class.java.classLoader)!!,
                    parcel.readParcelable<Transition>(Screen::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Screen?> = arrayOfNulls(size)
        }
    }
}

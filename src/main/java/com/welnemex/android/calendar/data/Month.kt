package com.welnemex.android.calendar.data

/** Declared January to December; [MonthWithYear] orders by this ordinal. */
enum class Month {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    /** The month of year a Joda LocalDate uses: 1 for JANUARY to 12 for DECEMBER. */
    fun toLocalDateMonthOrdinal(): Int = ordinal + 1

    /** The next month; DECEMBER is followed by JANUARY. */
    operator fun inc(): Month = values()[(ordinal + 1) % values().size]

    companion object {
        fun fromLocalDateMonthOrdinal(monthOfYear: Int): Month = values()[monthOfYear - 1]
    }
}

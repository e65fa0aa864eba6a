package com.welnemex.android.ach.model

/**
 * SEC codes represent specific file types.
 *
 * <ul>
 * <li>PPD - prearranged payment and deposits</li>
 * <li>CCD - corporate credit or debit entries</li>
 * <li>CTX - used to exchange data with the transfer, the payment, such as multiple remittance addenda</li>
 * <li>WEB - Internet-Initiated Entries</li>
 * <li>TEL - Telephone-Initiated Entries</li>
 * </ul>
 */
@Suppress("EnumEntryName")
enum class AchSecCode {
  /**
   * Names match the SEC codes exactly; valueOf() and name() use these uppercase strings.
   */
  PPD,
  CCD,
  CTX,
  WEB,
  TEL,
}

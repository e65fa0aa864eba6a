package com.welnemex.android.payee.presentation

/** The inputs of the edit payee form; which show, and which are required, depend on the payee type. */
enum class EditPayeeField {
    PayeeName,
    PayeeLastName,
    Nickname,
    PhoneNumber,
    Email,
    Address,
    NameOnBill,
    RoutingNumber,
    AccountNumber,
    AccountType,
    Keyword,
    FromAccount,
}

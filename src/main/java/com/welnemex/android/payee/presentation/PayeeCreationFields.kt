package com.welnemex.android.payee.presentation

/** The inputs of the payee info form; which show, and which are required, depend on the payee type. */
enum class PayeeCreationFields {
    PayeeName,
    PayeeLastName,
    Nickname,
    PhoneNumber,
    Address,
    NameOnBill,
    RoutingNumber,
    AccountNumber,
    AccountType,
    SharedKeyword,
    Email,
}

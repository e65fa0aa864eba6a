package bankserver

// Stand-in for the bank's API server (the real one can't be had): a small HTTP server (HttpTransport) on 127.0.0.1 over
// the in-memory Bank seeded from seed.json beside this file. The app reaches it when its base URL
// (ApiServiceVariables.welnemexUrl, GripApplication.url) is the one start() returns: the system property grip.apiUrl
// (see the README).
//
// Paths are relative to the base URL ({u} user id, {a} account id, ...); a leading "/" makes no difference.
// Bodies are JSON unless said otherwise; refusals answer {"reason": r, "error": r, "errorCode": r, "message": text} with 400/401/403/404.
// A request that carries an Authorization token of another user than {u} is refused with 401 (but an organization's
// admin reads the members of the same organization, v0/users/{u}/organizations/{o}/...); one of a user whose
// "status" is Locked, CredentialsOutOfSync or PasswordNeedsReset is refused with 403 {reason: that status}, but for a
// DELETE (removing the device).
// Lists that the sync reads answer an ETag and 304 on a matching If-None-Match.
//
// Sign-in, session, devices (plain stand-ins apart from the password check)
//   POST   login                          {username, password} -> 200 {user, primaryInstitutionId,
//                                         timeBasedPasscodeConfiguration, taskId} + header Authorization
//                                         | 401 {reason: IncorrectCredentials} | 403 {reason: Locked | Dormant} (seeded "status")
//                                         | 202 {challengeType: MUST_ANSWER_QUESTIONS, questions: [text]} + header Authorization
//                                         (a user seeded with "securityQuestions": [{question, answer}])
//                                         | 202 {challengeType: MUST_VERIFY_OOB_CODE (a verified seeded "twoFactorEnrollments"
//                                         entry: the code is then sent and verified by v0/oob/...) |
//                                         MUST_SETUP_PHONE_FOR_2FA (seeded "mustSetUpTwoFactor") | MUST_CHANGE_PASSWORD |
//                                         MUST_CHANGE_USERNAME (seeded "mustChangePassword" / "mustChangeUsername")} + header Authorization
//                                         | 202 {challengeType: MUST_CHOOSE_OOB_CHANNEL, options: [{id, type, details}]} (seeded
//                                         "loginOptions", before the challenges above but the questions)
//   PUT    login/questions {answers: [text]} -> as login when every answer matches (case and surrounding spaces
//                                         ignored) | 401 {reason: IncorrectAnswers}
//   PUT    login/oob/channel {channelId} -> 202 {challengeType: MUST_ANSWER_QUESTIONS, questions: [the code sent by it]};
//                                         login/questions then takes the code
//   PUT    login/password {newPassword, oldPassword} -> the password changed, then 200 as login or 202 the next challenge
//                                         (a new username) | 400 {oldPasswordInvalid: false, violatedRules}
//   GET    login/username/rules -> {rules: [text]};  PUT login/username/validate {username} -> 204 | 400 {violatedRules}
//   PUT    login/username {username} -> the signed-in user's username changed, then as login/password | 400 {violatedRules}
//   PUT    login/password/validate | recovery/password/validate -> 204
//   GET    login/password/rules | recovery/password/rules -> {rules: [text]} (violatedRules name the same texts)
//   POST   v0/recovery/lookup {identifier (email, phone or username), accountNumber (one of the user's)} | v0/recovery/lookup/username
//          {username, email} -> 202 {type: selectMagicLinkDeliveryChannel, channels: [{type: email|sms, maskedValue}]}
//                                         + header Authorization (the recovery token the next steps carry) | 404
//   POST   recovery/magic-links/send {channelType, deviceId, deviceInfo} -> 204 (the link id is printed, not mailed)
//   POST   v0/recovery/magic-links/{l}/verify {deviceId, deviceInfo} -> 202 {type: enrolledFor2fa | notEnrolledFor2fa (the user has no two-factor
//                                         enrollment)} + header Authorization (the recovery token, which the two-factor steps take);
//                                         the device is registered under the deviceId sent (its registration kept), and the
//                                         session that recovery/password signs in is that registration's
//   POST   recovery/password {newPassword} -> 200 as login (the new password signs in; a locked user is unlocked)
//                                         | 400 {violatedRules}
//   POST   v0/enrollment/lookup {identifier (member number), accountNumber, email, phoneNumber} -> 202 {challengeType:
//          MUST_SETUP_PHONE_FOR_2FA | MUST_VERIFY_OOB_CODE} + header Authorization (the member's token for the next steps)
//                                         | 404 | 409 (has a username already) | 403 {reason: PhoneNumberDoesNotMatchCore}
//   GET    v0/enrollment/credentials/rules -> {username: [text], password: [text]}
//   PUT    v0/enrollment/credentials/validate {username, password} -> 204 | 400 {violatedRules: {username, password}}
//   POST   v0/enrollment {username, password} -> 200 as login (the member now signs in with them) | 400 as validate
//   GET    [v0/]password/rules -> {rules};  PUT [v0/]password/validate {newPassword} -> 204 | 400 {violatedRules}
//   PUT    [v0/]password {newPassword, oldPassword} -> 204 (the signed-in user's password changes; a
//                                         PasswordNeedsReset user no longer needs to)
//                                         | 400 {oldPasswordInvalid, violatedRules}
//   PUT    password/synchronize {password} -> 204 when it is the signed-in user's password (the one the bank's other
//                                         systems hold; a CredentialsOutOfSync user is in sync again)
//                                         | 400 {reason: IncorrectCredentials}
//   POST   logout                         -> 204, the token stops working
//   GET    users/{u}/high-risk-authorization -> 204 when this session's token proved the credentials in the last 10
//                                         minutes | 202 {challengeType: MUST_VERIFY_USERNAME_PASSWORD}
//   PUT    users/{u}/high-risk-authorization {credentials: {username, password}} -> 204 + header Authorization (a token
//                                         allowed high-risk actions) | 401 {reason: IncorrectCredentials} | 403 {reason: Locked}
//   GET    users/{u}/devices/v2           -> {registrations: [{jwtDeviceRegistrationId, institutionId, deviceId, deviceInfo,
//                                         lastSeenAt, deletedAt}]}
//   POST   users/{u}/devices              {deviceId, deviceInfo, pushRegistrationId?} -> 201 registration (push stand-in)
//   PUT    users/{u}/devices              deviceInfo -> 204;  PUT users/{u}/devices/push-registration {pushRegistrationId}
//                                         -> 202 (both on the registration made with the session's token)
//   DELETE users/{u}/devices/v2/single (the one registered with this session) | users/{u}/devices/v2/{d} -> 204
// User
//   GET    users/{u}                      -> user (id, username, firstName, ..., address, userType, ...)
//   PATCH  users/{u} {preferredName} -> 204 (empty removes it) | 400 {errorCode: DisallowedCharacters}
//   POST   users/activity {activityType, method, occurredAt} -> 204 (the token's user)
//   GET    users/{u}/username/rules -> {rules};  PUT users/{u}/username/validate {username} -> 204 | 400 {violatedRules}
//   PUT    users/{u}/username {username} -> 204, the username changed | 400 {violatedRules} (the rules of login/username)
//   PUT    users/{u} {email, firstName, middleName, lastName, phoneNumber, address, ...} (verifies the user once name, email and
//          phone are set; the number becomes the primary phone's) | users/{u}/email {email} |
//          users/{u}/address {address: {streetAddress, streetAddress2, city, state, zip}, note} -> 204
//   GET    users/{u}/phones               -> [{type, number, primary}];  PUT same list -> 204
//   GET    users/{u}/encrypted-id         -> {encryptedUserId}
//   POST   users/{u}/eulas/{e}            -> 201
//   GET    users/{u}/preferences/mobile   -> {...};  PUT -> 200 what was sent
// Institution
//   GET    institutions?search=s&includeTestInstitutions=b -> {institutions: [{id, name}]}: the other institutions a user
//                                         can link whose names hold s (seeded "linkableInstitutions"; "test" ones only with b)
//   GET    institutions/{i} | users/{u}/institutions/{i} -> institution (id, name, contactEmail, abilities, links,
//                                         messages {...}, smallBusinessSettings, regDSettings, eula {id, text, date},
//                                         staticLinks [{title, url}], ...); a business user's (users/{u}/...) also has the
//                                         abilities and smallBusinessSettings of the seeded "business" block
//   DELETE users/{u}/institutions/{i}   -> 204 (an institution the user linked goes with its accounts) | 400 for the bank's
//                                         own institution | 404
//   GET    institutions/{i}/locations?latitude&longitude&radius -> {branches: [location], atms: [location]} within radius miles
//   GET    institutions/{i}/app           -> {minimumVersions: {android}, migration: {message, androidApp, blockLevel} | null}
//                                         (the institution's seeded "app", else minimum version 1 and no migration)
//   GET    a/conversations/api/consumer/settings -> {conversationsEnabled, attachmentsEnabled, nouns: {transactions, accounts}}
// Accounts and transactions
//   GET    users/{u}/accounts             -> {accounts: [...], inactivatedAccountIds: []}
//   GET    users/{u}/accounts/entitlements -> {entitlements: [{accountId, zelle, links}]}
//   PUT    users/{u}/accounts/{a}/name {name} -> {newAccountName}
//   PUT    users/{u}/accounts/{a}         {name, hidden, favorited, sortIndex, ...} or the app's settings {accountId,
//                                         lowFundsAlertEnabled, lowFundsAlertThreshold, showBalanceAndActivity, disabled
//                                         (= hidden), sortIndex} -> 204
//   PUT    users/{u}/accounts             [{id | accountId, ...the same fields}] -> 204
//   GET    users/{u}/accounts/{a}/rewards -> {title, description, requirements: [{type: Count, icon, label, isMet,
//                                         currentCount, requiredCount} | {type: Boolean, icon, label, isMet, metLabel,
//                                         unmetLabel}], previousReward: {label, value}?, lastUpdated, detailsLink: {title,
//                                         url}?} (counts are this month's transactions) | 404 when the account has none
//   GET    users/{u}/accounts/{a}/number  -> {accountNumber, routingNumber} | 404 when the account has no full number
//   GET    users/{u}/transactions?updatedSince=millis -> {transactions: [...], inactivatedTransactionIds: []}
//   GET    v0/users/{u}/accounts/{a}/transactions?limit&offset -> {transactions: [{..., date: "yyyy-MM-dd", tags: [name]}],
//                                         total}
//   PUT    users/{u}/accounts/{a}/transactions/{t} (multipart: field changeTransaction = {note, tags: [{name}], imagesToKeep},
//                                         image files keyed by their local id) -> {taskId, uploadedReceiptImages:
//                                         {localId: taskId}}; the task ends with TransactionEnriched {transactionEnrichment}
//   GET    users/{u}/accounts/{a}/transactions/{t}/images/{i} -> the image uploaded
// Transfers and tasks
//   GET    users/{u}/transfers            -> {transfers: [{id, fromTransferAccountId, toTransferAccountId, amount,
//                                         startDate, nextTransferDate, frequency: {unit, dayOne?, dayTwo?, interval?},
//                                         transferType, active, readOnly, canDelete, memo}], inactivatedTransferIds: []}
//   POST   users/{u}/transfers            empty -> {taskId} (account-to-account task, see the task PUT);
//                                         {fromAccountId, toAccountId, amount, date?, frequency?, memo?} ->
//                                         {taskId} with ScheduledTransferCreationSuccessful {transfer}
//   PUT    users/{u}/transfers/{x}        -> {taskId} with ScheduledTransferUpdateSuccessful {transfer}
//   DELETE users/{u}/transfers/{x}        -> {taskId} with ScheduledTransferDeletionSuccessful
//                                         (a refusal of these three: {taskId} with ScheduledTransferGenericError {title,
//                                         message}, or ScheduledTransferAccountsCannotBeEqual | ModificationUnavailable)
//   GET    users/{u}/transfers/accounts   -> {taskId} with ScheduledTransferAccountsRetrievalSuccessful {transferAccounts:
//                                         [{id, type: LinkedAccount, accountId, transferFrom/ToScheduleOptions, transferTypes,
//                                         transferToAccounts}]}
//   GET    users/{u}/member-transfers/accounts -> {accounts: [{accountNumber, description, type: Share|Loan, availableBalance}]}
//   POST   users/{u}/member-transfers {fromAccountNumber, toAccount: {memberNumber, accountType, shareNumber, memberName},
//                                         amount} -> 201 {confirmationNumber}, the money reaches the other member's account
//                                         | 400 {reason: InvalidFromAccount | InvalidTransferAmount | ToAccountValidationFailed |
//                                         TransferNotAllowed | InsufficientFunds}
//   GET    routing-numbers/{r}            -> {routingNumber, institutionName} | 404 for a routing number no bank has
//   GET    users/{u}/external-transfer-accounts -> {accounts: [{id, name, maskedAccountNumber, type: CHECKING|SAVINGS,
//                                         institutionName, routingNumber, status: Verified|Pending,
//                                         depositVerificationStatus?, expirationDate?}]}
//   POST   users/{u}/external-transfer-accounts {name, accountNumber, routingNumber, type} -> 201 the Pending account
//                                         (two micro-deposits under a dollar go to it, valid 10 days)
//   POST   .../external-transfer-accounts/{x}/micro-deposits -> 204 (two new deposits)
//   POST   .../external-transfer-accounts/{x}/verification {amountOne, amountTwo} -> the Verified account | 400
//                                         {reason: IncorrectAmounts | Expired | Blocked (after 3 wrong guesses)}
//   PUT    .../external-transfer-accounts/{x}/name {name} -> 204;  GET .../{x}/number -> {accountNumber}
//   DELETE .../external-transfer-accounts/{x} -> 204 (its scheduled transfers go too)
//   GET    users/{u}/tasks/{t}?version=n  -> {taskId, version, ended, events: [{type, ...}]}: the events after the first n
//                                         (the version a poll answers is the one to send next; the last event is TaskEnded)
//   PUT    users/{u}/tasks/{t}            {type: SelectFromTransferAccount {transferAccountId} |
//                                         SelectToTransferInformation {transferAccountId, amount, memo?} |
//                                         SelectTransferClass {transferClass} | ConfirmAccountToAccountTransfer}
//                                         -> 204 (events follow on the task; confirming moves the money)
//   PUT    v0/users/{u}/sync              -> {taskId}, an ended task, unless the credentials that the bank holds for another
//                                         institution no longer sign in there: then VerifyUsernamePassword {institutionId: {id},
//                                         institutionName, username}, LoginOptionsEncountered {options, institutionName} and
//                                         LoginQuestions {questions, institutionName, lastAnsweredIncorrectly, questionType}, answered by
//                                         the task PUT {type: VerifyUsernamePassword {username, password} | SelectLoginOption
//                                         {optionId} | AnswerLoginQuestions {answers}} (a wrong password or code is asked again)
// Payees, payments, credit card payments
//   GET    users/{u}/bill-pay/configuration -> {enrolled, ssoRequiredPostEnrollment} (404 for a user bill pay doesn't know,
//                                         500 for one whose bill pay is seeded down)
//   POST   users/{u}/bill-pay/enrollment -> {enrolled: true} (enrolls the user)
//   POST   users/{u}/bill-pay/fetch      -> {} (404 UserNotFound for a user not enrolled in bill pay)
//   POST   users/{u}/accounts {institutionId: this institution, loginFields: {username, password}} -> {taskId} (a task
//                                         that has ended: signed in at bill pay) | 400 {reason: IncorrectCredentials}
//                                         unless they are the user's seeded "billPayLogin"; naming a linkable institution
//                                         with its seeded "login" -> {taskId} (AccountsCreated: its seeded "accounts" are
//                                         the user's from then on) | 400 {reason: IncorrectCredentials}
//   GET    users/{u}/payments/configuration -> {dateModel: ProcessingDate | DueDate, fundModel: GoodFunds | Risk,
//                                         addRecurringPayments, manageRecurringPayments} (the institution's bill pay rules)
//   GET    users/{u}/payees               -> {payees: [{id, name, nickname, status, visibility, defaultPayFromAccount,
//                                         lastPaidDate (yyyy-MM-dd), lastPaidAmount, payeeType: {type, ...}}]}
//   POST   users/{u}/payees               {name, nickname?, defaultPayFromAccount?, payeeType: {type: CompanyElectronic |
//                                         PersonCheck | P2PEmail | ..., nameOnBill?, subscriberAcctIdWithPayee?, address?, ...}}
//                                         -> 201 payee (listed from then on)
//   PUT    users/{u}/payees/{p}           -> 200 payee;  DELETE ?deletePendingPayments= -> 204 (cancels its scheduled
//                                         payments when true) | 400 PaymentsPending while it has any
//   GET    users/{u}/payments             -> {payments: [{id, payeeId, payableFromAccountId, amount, processDate,
//                                         estimatedArrival, schedule, fee, comment, memo, paymentMethod, status}]}
//   POST   users/{u}/payments             {payeeId, payableFromAccountId, amount, schedule: {frequency, startDate,
//                                         rushOption?, daysOfMonth?, occurrences?, expirationDate?}, comment?, memo?,
//                                         allowDuplicate?} -> 201 payment (Once, due now: Processed, the money leaves
//                                         the account; otherwise Scheduled) | 409 DuplicatePayment
//   PUT    users/{u}/payments/{p}         same body -> payment (Scheduled ones only);  DELETE -> 204 (Canceled)
//   GET    users/{u}/payees/{p}/delivery-options -> {dateModel, fundModel, standardDeliveryDates: [yyyy-MM-dd],
//                                         estimatedStandardDeliveryOffsetForArrival, rushOptionChoices: [{rushOption,
//                                         processDate, estimatedArrivalDate, fee, paymentMethod}]}
//   POST   a/consumer/api/v2/users/{u}/credit-cards/{a}/payments/internal|external {fromAccountId, amount}
//                                         -> 200 {confirmationNumber, effectiveDate} (internal: money leaves the account)
//   GET    a/consumer/api/v2/users/{u}/credit-cards/{a}/details -> {fromInternalAccounts, fromExternalAccounts,
//                                         minimumPayment, lastStatementBalance, currentBalance, paymentDueDate, autopay, ...}
//   POST   .../credit-cards/{a}/autopay {amount?, autopayType, fromAccountId, isFromAccountExternal} -> 201;
//   PUT    same -> 204;  DELETE -> 204
// Cards
//   GET    users/{u}/cards                -> {cards: [{id, accountIds (debit) | accountId (credit), name, number,
//                                         type: Debit|Credit, canManageTravelNotices, display: {shouldDisplayToggle,
//                                         isCardToggleActive, cardState, displayFriendlyStatus, supportMessage},
//                                         availableCardActions: {canReportLostStolen, canReorder, canActivateNew,
//                                         canManageAlertsAndProtections}, travelNotice: {comment, startDate, endDate}?,
//                                         isPrimary}]}
//   GET    users/{u}/cards/rules          -> {cards: [{cardId, configurations: {allTransactions, international,
//                                         transactionTypes: [{id, description, name, state: None|Notify|Block}],
//                                         merchantTypes, spendingLimitByMonth: {limitAmount, alertAmount},
//                                         spendingLimitByTransaction}, availableDeliveryOptions,
//                                         selectedBlockDeliveryOptions, selectedNotifyDeliveryOptions, display}]}
//                                         (the cards that hold alerts and protections)
//   PUT    users/{u}/cards/{c}/rules      {configurations, selectedBlockDeliveryOptions, selectedNotifyDeliveryOptions}
//                                         -> {card: rules as above, rejected: [part]} (refused parts stay as they were)
//   PUT    users/{u}/cards/{c}/status     {type, status: ON | OFF | LOST | STOLEN | REORDERED | ACTIVATE} -> card
//                                         (turned on or off; lost or stolen: off for good; a reordered card waits to
//                                         be activated)
//   PUT    users/{u}/cards/{c}/travel-notice {comment, startDate, endDate} -> card;  DELETE -> card
// Dashboard (Dashboards.kt; card = {id, type, title, description, defaultSize, availableSizes: {small, large}} or a plugin
// card {id, type: pluginFramework, title, description, enabled, initialHeight, icon, institutionLinkId, cardAction?})
//   GET    users/{u}/institutions/{i}/dashboard -> {availableCards: [card], configuration: {cards: [{id, size}],
//                                         settings: {accountMode: auto|compact|expanded|total, shiftLastPositionRight}}}
//   PUT    users/{u}/dashboard/configuration {cards, settings} -> 204 | 400 UnknownCard | UnavailableSize | InvalidAccountMode
//   GET    dashboard/ads/{card}           -> {imageUrl, url, clickthroughToken};  POST dashboard/ads/clickthrough/{token} -> 204
// Messages and conversations
//   GET    users/{u}/messages             -> {messages: [{id, title, description, messageHtml, date, read, originallyReadAt}]}
//   PUT    users/{u}/messages/{m} {read} -> 200 message;  DELETE users/{u}/messages/{m} -> 204
//   GET    users/{u}/alerts               -> {alerts: [{id, name, message, date, expirationDate?, alertType, read, deepLink?}]}
//   PUT    users/{u}/alerts/{a} {read}    -> 200 alert;  DELETE users/{u}/alerts/{a} -> 204 | 404 {reason: AlertNotFound}
//   (the user is the one whose token the request carries; userId = {userType: CONSUMER|ENTERPRISE, id};
//    history elements and mostRecentElement are {"com.welnemex.conversations.api.Message": message})
//   Socket: ws://host:port/a/conversations/api/consumer/websocket (upgrade with the user's Authorization); frames
//                                         {"event": {"<API type name>": payload}} both ways: a Message or Noun sent is
//                                         added and echoed to the user's sockets; ReadMarker sets the read marker; elements
//                                         added by REST calls are pushed too
//   GET    a/conversations/api/consumer/conversations -> [{conversationId, mostRecentElement, participants,
//                                         unreadMessageCount, startedByUserId}] (not archived ones)
//   POST   a/conversations/api/consumer/conversations/{c}/archive -> 200
//   GET    a/conversations/api/consumer/agents/{a} -> agent details
//   GET    a/conversations/api/consumer/institution/details -> {agents: [agent details], replyMessage, hoursMessage,
//                                         duringBusinessHours} (who answers chats, and when)
//   POST   a/conversations/api/consumer/conversations/{c}/attachments/{a} (multipart, one file) -> 200 attachment
//                                         (an Attachment element of the history)
//   GET    a/conversations/api/consumer/conversations/{c}/attachments/{a}/{f} -> the file
//   POST   a/conversations/api/consumer/conversations {conversationId?, text?} -> 201 conversation (a message to an unknown
//                                         conversation id of the user starts it too)
//   GET    a/conversations/api/consumer/conversations/{c} -> {conversationId, startedBy, history, readMarker}
//   POST   a/conversations/api/consumer/conversations/{c}/messages {messageId?, text} or the socket command
//                                         {event: {"com.welnemex.conversations.api.Message": {...}}} -> 201 message
//                                         {conversationId, messageId, userId, timestamp, text, userDetails}
//   PUT    a/conversations/api/consumer/conversations/{c}/read-marker {timestamp} -> 204
// Deposits
//   GET    users/{u}/deposits             -> {deposits: [{id, rdcAccount: {id, name, type, status, accountId}, status,
//                                         amount, errorMessage?, createdAt}]} (every checking or savings account is an
//                                         approved deposit account of its own id)
//   GET    v1/users/{u}/rdcVelocity       -> {dailyDepositsCount, dailyAmount, dailyAmountLimit, periodDepositsCount,
//                                         periodAmount, singleDepositAmountLimit} (the period is the month)
//   GET    users/{u}/rdcAccounts          -> {rdcAccounts: [{id, name, type, status, accountId}]}
//   POST   users/{u}/rdcAccounts {accountIds} -> 201 {rdcAccounts: [...]} the named accounts, registered (approved)
//   POST   users/{u}/rdcAccounts/{a}/deposits (multipart: amount, files front, back, blackAndWhiteFront) -> {taskId}
//                                         with DepositAccepted {deposit} | DepositRejected {reason}; money reaches the account
//   GET    users/{u}/deposits/{d}/front.jpeg | back.jpeg -> the image uploaded
// Ensenta deposits (Ensenta.kt; refusals {errorType, message}; every call carries header X-Time-Zone)
//   GET    ensenta/users/{u}/accounts     -> {accounts: [{accountId, accountIndex, maskedAccountNumber, accountName,
//                                         availableBalance, sortIndex}], endorsementMessage, limitMessages}
//   POST   ensenta/users/{u}/batches {note, accountId (the index)} -> {batchId};  GET .../batches/{b} -> {processedItemNumbers}
//   POST   ensenta/users/{u}/batches/{b}/items {externalId, amount, checkFrontImage, checkBackImage (base64)} -> 201
//                                         {fundsAvailabilityText, amount, checkNumber, riskFactors}
//   GET | PUT {amount, checkFrontImage?, checkBackImage?} | DELETE (204) ensenta/users/{u}/batches/{b}/items/{n}
//   GET    ensenta/users/{u}/batches/{b}/items/{n}/front | back -> the image
//   POST   ensenta/users/{u}/batches/{b}/submit {externalIds} -> {numberOfChecks, currentAmount, status, receiptNumber,
//                                         maskedAccountNumber, transactionDate, note}, credits the account
//                                         | 400 {errorType: EnsentaLimitExceeded} over the institution's depositLimit
//   GET    ensenta/users/{u}/transactions?page&perPage -> {transactions: [deposit with depositItems]}
//   GET    ensenta/users/{u}/transactions/{d}/items/{n}/front | back -> the image
// Alert configuration (AlertConfigs.kt; alert = {name, description, displayCategory?, alertType: {id, channelSettings:
// {email, sms, push: {enabled, overridable}}}})
//   GET    users/{u}/accounts/{a}/alert-configurations -> {categories: [{id, name, icon}], alerts: [alert]}
//   GET    users/{u}/alert-configurations -> {alerts: [alert]}
//   PUT    users/{u}/accounts/{a}/alert-configurations/{t} | users/{u}/alert-configurations/{t} channelSettings -> 204
//                                         | 400 {reason: ChannelNotOverridable} | 404 {reason: AlertTypeNotFound}
// Account alerts (AccountAlerts.kt; alert = {id, alertType: AccountBalanceLow|AccountBalanceHigh|TransactionCredit|
// TransactionDebit|Deposit, amount? (not for Deposit), channels: [Email|Sms|Push]})
//   GET    users/{u}/accounts/{a}/alerts  -> {available: [{alertType, availableChannels}], configured: [alert]}
//   POST   users/{u}/accounts/{a}/alerts {alertType, amount?, channels} -> 201 alert | 400 {reason: InvalidAlertType |
//                                         AlertAlreadyExists | InvalidAmount | InvalidChannels}
//   PUT    users/{u}/accounts/{a}/alerts/{x} {amount?, channels} -> alert;  DELETE -> 204 | 404 {reason: AlertNotFound}
// Documents and pictures
//   GET    v0/users/{u}/documents/all?startDate&accountId... -> {documents: [{documentId, accountIds, documentType,
//                                         documentTitle, description, date, documentFilename}]}
//   GET    users/{u}/documents/{d}        -> application/pdf
//   GET    users/{u}/documents/institution-settings -> {deliverySettings: {supportedDeliveryMethods: [paper|electronic|
//                                         bothPaperAndElectronic], enrollmentFlow: perAccount, enrollmentMessage,
//                                         paperDeliveryFee}, supportedNotificationMethods: [email|phone|noNotify],
//                                         documentTypes, documentStartDate (yyyy-MM-dd), documentsNativeEnrollmentSSO,
//                                         documentsTitle, maximumConcurrentAccounts} (DocumentSettings.kt)
//   GET    users/{u}/documents/settings   -> {accountSettings: [{accountId, settings: {deliveryMethod, notifications:
//                                         {notificationMethod, phone?, email?} | null}}]} (every account; paper at first)
//   PUT    users/{u}/documents/settings   {accountSettings: [...]} -> 204 | 403 {reason: DisclosureNotAccepted} when
//                                         going electronic before the disclosure is accepted
//   GET    users/{u}/documents/disclosure -> {id, terms, createdDate};  GET .../disclosure/acceptance -> {disclosureId,
//                                         acceptedDateTime} | 404;  PUT .../disclosure/acceptance {disclosureId} -> 204
//   PUT    node/profile-photo/{u} (multipart, one file) -> 200;  GET node/public-profile-photo/{encryptedUserId} -> it
//   GET    institutions/{i}/icon | institutions/{i}/branches/{b}/images/{img} | users/{u}/accounts/{a}/check-image/{t}
//   GET    users/{u}/accounts/{a}/transactions/{t}/check-images -> {checkImages: [{id, amount, checkNumber}]} (a check
//                                         transaction has one) | 404
//   GET    users/{u}/institution-links/{l}/url?cardId&institutionId&... | users/{u}/accounts/{a}/institution-links/{l}/url
//                                         -> {url} (the link's signed address) | 404 for a link the institution lacks
//   GET    users/{u}/institution-links/{l}/cards -> {cards: [{id, name}]}
//                                         -> a placeholder PNG
// Two-factor (the user is the token's; errors answer {error: ...}; a "sent" code is printed, not delivered)
//   GET    v0/oob/enrollments             -> {defaultAuthMethod, defaultEnrollmentId, supportedMethods: [{authMethod}],
//                                         enrolledAuthMethods: [{enrollmentId, authMethod, email | phoneNumber | nickname, confirmed}]} | 204
//   POST   v0/oob/enrollments/email {email} | v0/oob/enrollments/welnemex-otp {phoneNumber, countryCode}
//                                         -> 202 {enrollment (as listed)} | 400 {error: InvalidEmail | DuplicateEmail | InvalidPhoneNumber}
//   POST   v0/oob/enrollments/totp {nickname} -> 202 {enrollment, totpSecretBase32} (verified by the secret's current code)
//   POST   v0/oob/enrollments/authy {email, phoneNumber, countryCode, deliveryMethod} -> 202 {enrollment: {..., phone,
//                                         validDeliveryMethods}} (v0/oob/send/authy/ finds it without an id)
//   POST   v0/oob/enrollments/symantec-vip {credentialId} -> 202 {enrollment: {..., credentials: [{credentialId}]}}
//                                         | 400 {error: UserAlreadyEnrolled | CredentialIdInvalid | CredentialAlreadyUsedFor...}
//                                         (the code a token shows is printed when it is enrolled or added)
//   POST   v0/oob/symantec/credential {credentialId, nickname} -> 200 | 404 (no VIP enrollment) | 400 {error:
//                                         TooManyCredentials (5) | ...};  DELETE v0/oob/symantec/credential/{s} -> 200 | 404
//   PUT    v0/oob/enrollments {enrollmentId, defaultAuthMethod, defaultDeliveryMethod} -> 200
//   DELETE v0/oob/enrollments/{m} | v0/oob/enrollments/{m}/{e} -> 204
//   POST   v0/oob/send/{m}/{e} | v0/oob/send/authy/ {deliveryMethod} -> 200 | 400 {error: EnrollmentNotFound}
//   PUT    v0/oob/verify/{m} {answer, ...}  -> 202 {username} (a recovery's token: the recovery is complete) | 204 (new enrollment
//                                         verified, but for a sign-in's token) | 200 {the user's fields, address
//                                         {streetAddress1, ...}, totpSecret, totpInterval, institutionId} | 400 {error: InvalidAnswer}
//   GET    v0/oob/fido/enrollment/challenge -> {challenge, rp, user, pubKeyCredParams, attestation, authenticatorSelection, timeout}
//   GET    v0/oob/fido/authentication/challenge -> {challenge, allowCredentials, rpId} | 400 when no key is enrolled
//   POST   v0/oob/enrollments/fido {id, rawId, type, nickname, response: {attestationObject, clientDataJSON}} -> 202
//                                         {enrollment} | 400 {error: DuplicateNickname | FidoVerificationError} (the
//                                         "fido-u2f" attestation must be signed by its certificate's key, for rpId)
//   PUT    v0/oob/verify/fido {id, ..., response: {authenticatorData, clientDataJSON, signature}} -> 200 as verify/{m} |
//                                         400 (the client data must answer the challenge issued, signed by the key enrolled)
// Zelle (ZelleBank; token = {type: PHONE|EMAIL, value}, contact = {token, firstName, lastName, zelleFirstName,
// zelleLastName, hasMadePayment, deliveryEstimate})
//   GET    users/{u}/zelle/tokens         -> {enrolled: [{token, accountId}], unenrolled: [{token, pendingPayments,
//                                         pendingRequests}]}
//   POST   users/{u}/zelle/tokens         {token, accountId} -> 200 tokens (enrolls; waiting payments arrive)
//   PUT    users/{u}/zelle/tokens         {token, accountId} -> 200 tokens;  DELETE users/{u}/zelle/tokens/{type}/{value}
//   POST   users/{u}/zelle/tokens/codes   {token} -> {codeLength} (the code is printed) | 400 {error: InvalidPhone |
//                                         InvalidEmail} | 409 {error: TokenEnrolledElsewhere}
//   POST   users/{u}/zelle/tokens/codes/verify {token, code} -> 200 tokens (the token is the user's) | 400 {error: InvalidCode}
//   GET    users/{u}/zelle/contacts       -> {contacts: [...]};  GET users/{u}/zelle/contacts/{type}/{value} -> contact
//   POST   users/{u}/zelle/payments       {token, amount, fundingAccountId, note} -> {confirmationId}
//                                         (the money leaves the account now)
//   GET    users/{u}/zelle/regd-notice    -> {notice}
//   POST   users/{u}/zelle/requests       {amount, token, requestorToken, note} -> {id} (a pending request of the
//                                         token's holder) | 404 {error: TokenNotEnrolled}
//   GET    users/{u}/zelle/requests/{r}   -> {id, amount, note, requestor: contact | null}
//   POST   users/{u}/zelle/requests/{r}/accept {fundingAccountId, note} -> {paymentId}
//   GET    users/{u}/zelle/activity       -> {activities: [{kind: PAYMENT|REQUEST, id, direction, amount, status,
//                                         date, note, token, name}]}
// Organizations
//   GET    v0/organizations/{o}           -> {id, name, email, address, phone, branch, customerDescription}
//   GET    v0/organizations/{o}/users     -> {users: [{id, firstName, lastName, alias, email, adminLevel, status}]}
//   GET    v0/users/{u}/organizations/{o}/accounts -> {accounts: [{accountId, name, numbers}]}
//   GET    v0/users/{u}/organizations/{o}/entitlements | .../accounts/{a}/entitlements
//                                         -> {groups: [{name, entitlements: [{name, enabled}]}]}
// ACH (paged lists answer {results, hasMoreResults, totalNumberOfAvailableResults} by ?offset&limit)
//   GET    v0/users/{u}/ach/entitlements  -> {entitlements, editBatch, ..., dailyLimit} | 403 when not entitled
//   GET    v1/users/{u}/ach/batches | v1/users/{u}/ach/batches/history -> page of batches
//   GET    v1/users/{u}/ach/batches/{b}/records | v1/users/{u}/ach/batches/history/{h}/records -> page of records
//   GET    v0/users/{u}/ach/companies -> [company];  .../companies/{co}/standard-entry-codes -> {availableSECCodes}
//   GET    v1/users/{u}/ach/batches/{b}/effective-dates -> ["yyyy-MM-dd"];  .../offset-accounts -> [offset account]
//   GET    v0/users/{u}/achBatches        -> {batches: [{batchId, name, code, companyName, totalDebits, totalCredits}],
//                                         effectiveDates: ["yyyy-MM-dd"]}  (the ready batches, for the older approval screens)
//   GET    v0/users/{u}/achBatches/{b}    -> {batchId, ..., offsetAllowed, offsetAccounts: [{pseudoName, accountNumber,
//                                         accountType}], preInitSuccess, preInitMessage}
//   POST   v0/users/{u}/achBatches/{b}/initiate {resetAmountToZero, effectiveDate, offsetAccount?} -> {message,
//                                         confirmationNumber} | 400 {message}  (as the PATCH above)
// Wires
//   GET    v0/users/{u}/wires             -> {wires: [{wireId, name, debitAccountName, creditAccountNumber, receivingFi, amount,
//                                         status: Ready | NeedsApproval, repeats}]}
//   POST   v0/users/{u}/wires/{w}/transmit {pin, debitAccountName} -> {message, confirmationNumber?} | 400 {message}
//                                         (a wire that needs approval becomes Ready; a ready one is sent and debits the account)
//   PATCH  v1/users/{u}/ach/batches/{b}   {status?, batchRecord: {effectiveDate | sameDay, encryptedOffsetAccountNumber?,
//                                         resetRecords}} -> 200 {confirmationNumber} (net credits leave the offset
//                                         account) | 400 {message};  without batchRecord -> 204, back to Ready

import java.io.File
import java.math.BigDecimal
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BankServer private constructor(val bank: Bank, port: Int, private val log: ((String) -> Unit)?, tls: SSLContext?) {

    private val transport = HttpTransport(port, ::handle, ::upgrade, tls)

    val baseUrl: String = "${if (tls == null) "http" else "https"}://127.0.0.1:${transport.port}/"

    fun stop() = transport.stop()

    /** The open conversation sockets of each user, which hear of every element added to their conversations. */
    private val sockets = HashMap<String, MutableSet<HttpTransport.WebSocket>>()

    init {
        bank.conversationListeners += { userId, element ->
            val frame = JsonObject(mapOf("event" to element)).toString()
            synchronized(sockets) { sockets[userId].orEmpty().toList() }.forEach { runCatching { it.send(frame) } }
        }
    }

    /**
     * The conversations socket (a/conversations/api/consumer/websocket) of the signed-in user whose token the
     * upgrade request carries. Frames both ways are {"event": {"<API type name>": payload}}: a Message or Noun the app
     * sends is added to its conversation and comes back (to every socket of the user) as the confirmation; a
     * ReadMarker sets the conversation's read marker.
     */
    private fun upgrade(request: HttpTransport.Request): HttpTransport.WebSocket.Handler? {
        if (request.rawPath.trim('/') != "a/conversations/api/consumer/websocket") return null
        val userId = request.headers["authorization"]?.removePrefix("Bearer ")?.trim()?.let { synchronized(bank) { bank.tokens[it] } }
            ?: return null
        return object : HttpTransport.WebSocket.Handler {
            override fun onOpen(socket: HttpTransport.WebSocket) {
                synchronized(sockets) { sockets.getOrPut(userId) { mutableSetOf() } += socket }
            }

            override fun onText(socket: HttpTransport.WebSocket, text: String) {
                val event = runCatching { Json.parseToJsonElement(text).jsonObject["event"] as? JsonObject }.getOrNull()
                val (type, payload) = event?.entries?.singleOrNull() ?: return
                val conversationId = (payload as? JsonObject)?.text("conversationId") ?: return
                runCatching {
                    synchronized(bank) {
                        when (type) {
                            Bank.MESSAGE -> bank.sendMessage(userId, conversationId, payload)
                            Bank.NOUN -> bank.sendNoun(userId, conversationId, payload)
                            Bank.READ_MARKER -> bank.markConversationRead(userId, conversationId,
                                payload.text("timestamp")?.toLongOrNull() ?: System.currentTimeMillis())
                        }
                    }
                }
            }

            override fun onClose(socket: HttpTransport.WebSocket) {
                synchronized(sockets) { sockets[userId]?.remove(socket) }
            }
        }
    }

    /** One request: its path parameters, query, headers and body. */
    class Call(
        val method: String,
        val params: Map<String, String>,
        /** Every value of each query parameter (some repeat, e.g. accountId). */
        val queryAll: Map<String, List<String>>,
        val headers: Map<String, String>,
        val body: ByteArray,
        val contentType: String?,
    ) {
        val u: String get() = params.getValue("u")
        val query: Map<String, String> get() = queryAll.mapValues { it.value.last() }
        val text: String get() = String(body, Charsets.UTF_8)
        val json: JsonObject
            get() = if (body.isEmpty()) JsonObject(emptyMap()) else
                Json.parseToJsonElement(text) as? JsonObject ?: throw BankError(400, "ExpectedJsonObject")
        val token: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()

        /** One part of a multipart/form-data body; [fileName] is null for a plain field. */
        class Part(val fileName: String?, val contentType: String?, val bytes: ByteArray)

        /** The parts of a multipart/form-data body, by name. */
        val parts: Map<String, Part>
            get() {
                val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
                    ?: return emptyMap()
                return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
                    val head = part.substringBefore("\r\n\r\n", "")
                    // Names may come quoted or bare (Ktor quotes only names that need it).
                    fun param(key: String) = Regex("(?<![A-Za-z])$key=(?:\"([^\"]*)\"|([^;\\s]+))").find(head)
                        ?.groupValues?.let { it[1].ifEmpty { it[2] } }
                    val name = param("name") ?: return@mapNotNull null
                    name to Part(
                        fileName = param("filename"),
                        contentType = Regex("(?i)content-type:\\s*([^\r\n]+)").find(head)?.groupValues?.get(1)?.trim(),
                        bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1),
                    )
                }.toMap()
            }

        /** The plain (not file) fields of a multipart/form-data body, by name. */
        val formFields: Map<String, String>
            get() = parts.filterValues { it.fileName == null }.mapValues { String(it.value.bytes, Charsets.UTF_8) }
    }

    class Reply(
        val status: Int,
        val body: JsonElement? = null,
        val headers: Map<String, String> = emptyMap(),
        val etag: Boolean = false,
        /** A body that isn't JSON (an image, a document), sent with its type. */
        val bytes: Pair<String, ByteArray>? = null,
    )

    private class Route(val method: String, template: String, val handler: Bank.(Call) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(template).map { it.groupValues[1] }.toList()
        val pattern = Regex(template.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private fun handle(request: HttpTransport.Request): HttpTransport.Response {
        val reply = try {
            val path = request.rawPath.trim('/')
            val matches = routes.mapNotNull { r -> r.pattern.matchEntire(path)?.let { r to it } }
            val (route, match) = matches.firstOrNull { it.first.method == request.method }
                ?: throw BankError(if (matches.isEmpty()) 404 else 405, "NoSuchEndpoint")
            val call = Call(
                method = request.method,
                params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap(),
                queryAll = request.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
                    { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
                    { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") },
                ),
                headers = request.headers,
                body = request.body,
                contentType = request.headers["content-type"],
            )
            synchronized(bank) {
                if ("u" in call.params) {
                    val owner = call.token?.let { bank.tokens[it] ?: "" }
                    // an organization's admin reads the members of the same organization
                    val admin = owner != null && call.params["o"]?.let { bank.administers(owner, it, call.u) } == true
                    if (owner != null && owner != call.u && !admin) throw BankError(401, "NotSignedIn")
                    // a locked user's session, or one whose credentials must be synchronized or reset, is refused all but removing its device
                    val status = if (admin && owner != call.u) null else bank.user(call.u).text("status")
                    if (owner == call.u && call.method != "DELETE" && status in sessionRefusals) throw BankError(403, status!!)
                }
                route.handler(bank, call)
            }.let { r -> if (r.etag && r.body != null) withEtag(r, request.headers["if-none-match"]) else r }
        } catch (e: BankError) {
            Reply(e.status, buildJsonObject {
                put("reason", JsonPrimitive(e.reason))
                put("error", JsonPrimitive(e.reason))
                put("errorCode", JsonPrimitive(e.reason))
                put("message", JsonPrimitive(e.message))
            })
        } catch (e: Exception) {
            Reply(400, buildJsonObject { put("reason", JsonPrimitive("BadRequest")); put("message", JsonPrimitive(e.toString())) })
        }
        val headers = mutableListOf("x-request-id" to java.util.UUID.randomUUID().toString())
        headers += reply.headers.toList()
        if (reply.body != null) headers += "Content-Type" to "application/json; charset=utf-8"
        reply.bytes?.let { headers += "Content-Type" to it.first }
        log?.invoke("${request.method} /${request.rawPath.trim('/')} -> ${reply.status}")
        return HttpTransport.Response(reply.status, headers, reply.bytes?.second ?: reply.body?.toString()?.toByteArray() ?: ByteArray(0))
    }

    private fun withEtag(reply: Reply, ifNoneMatch: String?): Reply {
        val etag = "\"" + Integer.toHexString(reply.body.toString().hashCode()) + "\""
        return if (ifNoneMatch == etag) Reply(304, headers = mapOf("ETag" to etag))
        else Reply(reply.status, reply.body, reply.headers + ("ETag" to etag))
    }

    companion object {
        private fun ok(body: JsonElement?, etag: Boolean = false) = Reply(200, body, etag = etag)
        private fun created(body: JsonElement?) = Reply(201, body)
        private val noContent = Reply(204)
        private fun obj(vararg fields: Pair<String, JsonElement>) = JsonObject(mapOf(*fields))
        private fun list(items: List<JsonElement>) = JsonArray(items)

        /** An enrollment as the app reads it (NetworkTwoFactorEnrolledMethod): id as enrollmentId, verified as confirmed. */
        private fun appEnrollment(e: JsonObject) = JsonObject(
            e - "id" - "verified" - "isDefault" - "totpSecret" +
                mapOf("enrollmentId" to e.getValue("id"), "confirmed" to (e["verified"] ?: JsonPrimitive(false)))
        )
        /** One page ({results, hasMoreResults, totalNumberOfAvailableResults}) by the offset and limit query. */
        private fun page(call: Call, all: List<JsonElement>): Reply {
            // The ACH pages count offsets from 1, as the app's paging sources do.
            val offset = (call.query["offset"]?.toIntOrNull() ?: 1) - 1
            val limit = call.query["limit"]?.toIntOrNull() ?: 25
            return ok(obj("results" to list(all.drop(offset).take(limit)), "hasMoreResults" to JsonPrimitive(offset + limit < all.size),
                "totalNumberOfAvailableResults" to JsonPrimitive(all.size)))
        }

        private fun image(bytes: ByteArray) =
            Reply(200, bytes = (if (bytes.take(4) == listOf<Byte>(-119, 80, 78, 71)) "image/png" else "image/jpeg") to bytes)

        private fun taskReply(task: Bank.Task) = ok(obj("taskId" to JsonPrimitive(task.id)))

        /**
         * The ended task of a scheduled transfer's change, with [change]'s event; a change the bank refuses (400) is the
         * task's refusal event as the app reads it: the app's own event for its reason, else ScheduledTransferGenericError.
         */
        private fun Bank.scheduledTransferTask(userId: String, change: () -> JsonObject): Reply {
            val event = try { change() } catch (e: BankError) {
                if (e.status != 400) throw e
                if (e.reason.startsWith("ScheduledTransfer")) Bank.event(e.reason)
                else Bank.event("ScheduledTransferGenericError", "title" to JsonPrimitive("Transfer not made"), "message" to JsonPrimitive(e.message))
            }
            return taskReply(newTask(userId, "ScheduledTransfer", event, ended = true))
        }

        private fun Bank.signedIn(user: JsonObject, token: String, taskId: String? = null): Reply {
            signingIn -= token
            return Reply(
                200,
                obj(
                    "user" to user,
                    "primaryInstitutionId" to JsonPrimitive(institutionId),
                    "timeBasedPasscodeConfiguration" to obj("secret" to JsonPrimitive(totpSecret(user)), "interval" to JsonPrimitive(30)),
                    "taskId" to (taskId?.let(::JsonPrimitive) ?: JsonNull),
                ),
                headers = mapOf("Authorization" to token),
            )
        }

        /** The sign-in's next challenge for [user] (see [Bank.signInChallenge]) with the session's token, or it signed in. */
        private fun Bank.nextSignInStep(user: JsonObject, token: String, twoFactorMet: Boolean): Reply {
            val userId = user.text("id")!!
            val challenge = signInChallenge(userId, twoFactorMet) ?: return signedIn(user, token, newTask(userId, "SignIn", ended = true).id)
            signingIn += token
            val options = if (challenge == "MUST_CHOOSE_OOB_CHANNEL") mapOf("options" to user(userId).getValue("loginOptions")) else emptyMap()
            return Reply(202, JsonObject(mapOf("challengeType" to JsonPrimitive(challenge)) + options), headers = mapOf("Authorization" to token))
        }

        /**
         * A code or key verification that signs the user in answers the user flat, with the passcode
         * configuration and institution beside it (the app's SuccessfulEnrollmentResponse).
         */
        private fun Bank.twoFactorSignedIn(user: JsonObject, token: String): Reply {
            signingIn -= token
            val address = user["address"] as? JsonObject
            return Reply(
                200,
                JsonObject(user - "address" - "phones" - "userVerified" + mapOf(
                    "address" to (address?.let {
                        obj("streetAddress1" to (it["streetAddress"] ?: JsonNull), "streetAddress2" to (it["streetAddress2"] ?: JsonNull),
                            "city" to (it["city"] ?: JsonNull), "state" to (it["state"] ?: JsonNull), "zip" to (it["zip"] ?: JsonNull))
                    } ?: JsonNull),
                    "totpSecret" to JsonPrimitive(totpSecret(user)),
                    "totpInterval" to JsonPrimitive(30),
                    "institutionId" to JsonPrimitive(institutionId),
                )),
                headers = mapOf("Authorization" to token),
            )
        }

        /** The user's passcode secret (Base32), made from the user id. */
        private fun totpSecret(user: JsonObject): String =
            user.text("id")!!.filter(Char::isLetterOrDigit).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[it.code % 32] }.joinToString("")

        private fun Bank.sessionUser(call: Call) =
            call.token?.let { tokens[it] ?: recoveries[it] }?.let { publicUser(user(it)) } ?: throw BankError(401, "NotSignedIn")

        private const val LENGTH_RULE = "At least 8 characters"
        private const val DIGIT_RULE = "At least one digit"
        private val passwordRules = list(listOf(JsonPrimitive(LENGTH_RULE), JsonPrimitive(DIGIT_RULE)))

        /** The seeded statuses whose user's session is refused with the status as the reason. */
        private val sessionRefusals = setOf("Locked", "CredentialsOutOfSync", "PasswordNeedsReset")

        private fun passwordCheck(call: Call): Reply {
            val password = call.json.text("newPassword") ?: call.json.text("password") ?: ""
            val violated = buildList {
                if (password.length < 8) add(JsonPrimitive(LENGTH_RULE))
                if (password.none(Char::isDigit)) add(JsonPrimitive(DIGIT_RULE))
            }
            return if (violated.isEmpty()) noContent else Reply(400, obj("violatedRules" to list(violated)))
        }

        /** The 400 naming the rules that an enrolling member's username and password break; null when they meet them. */
        private fun Bank.enrollmentCheck(call: Call): Reply? {
            val username = violatedUsernameRules(sessionUser(call).text("id")!!, call.json.text("username").orEmpty())
            val password = (passwordCheck(call).body as? JsonObject)?.get("violatedRules") as? JsonArray ?: list(emptyList())
            return if (username.isEmpty() && password.isEmpty()) null
            else Reply(400, obj("violatedRules" to obj("username" to list(username), "password" to password)))
        }

        private const val USERNAME_LENGTH_RULE = "6 to 32 characters"
        private const val USERNAME_CHARACTERS_RULE = "Letters, digits, dots and underscores only"
        private const val USERNAME_TAKEN_RULE = "Not taken by another user"
        private val usernameRules =
            list(listOf(JsonPrimitive(USERNAME_LENGTH_RULE), JsonPrimitive(USERNAME_CHARACTERS_RULE), JsonPrimitive(USERNAME_TAKEN_RULE)))

        /** 204 when the request's username meets the rules for the user [userId], else 400 naming the rules it breaks. */
        private fun Bank.usernameCheck(userId: String, call: Call): Reply {
            val violated = violatedUsernameRules(userId, call.json.text("username").orEmpty())
            return if (violated.isEmpty()) noContent else Reply(400, obj("violatedRules" to list(violated)))
        }

        /** The username rules that [username] breaks for the user [userId]. */
        private fun Bank.violatedUsernameRules(userId: String, username: String) = buildList {
            if (username.length !in 6..32) add(JsonPrimitive(USERNAME_LENGTH_RULE))
            if (!username.all { it.isLetterOrDigit() || it == '.' || it == '_' }) add(JsonPrimitive(USERNAME_CHARACTERS_RULE))
            if (users.values.any { it.text("id") != userId && it.text("username").equals(username, ignoreCase = true) }) {
                add(JsonPrimitive(USERNAME_TAKEN_RULE))
            }
        }

        private val routes: List<Route> = listOf(
            // sign-in and session
            Route("POST", "login") { c ->
                val (user, token) = signIn(c.json.text("username"), c.json.text("password"))
                val questions = securityQuestions(user.text("id")!!)
                if (questions.isEmpty()) nextSignInStep(user, token, twoFactorMet = false)
                else Reply(
                    202,
                    obj(
                        "challengeType" to JsonPrimitive("MUST_ANSWER_QUESTIONS"),
                        "questions" to list(questions.map { JsonPrimitive(it.text("question")) }),
                    ),
                    headers = mapOf("Authorization" to token),
                )
            },
            Route("PUT", "login/questions") { c ->
                val user = sessionUser(c)
                val answers = (c.json["answers"] as? JsonArray)?.map { (it as JsonPrimitive).content } ?: emptyList()
                if (loginCodeMatches(user(user.text("id")!!).list("loginOptions"), answers)) nextSignInStep(user, c.token!!, twoFactorMet = true)
                else if (securityAnswersMatch(user.text("id")!!, answers)) nextSignInStep(user, c.token!!, twoFactorMet = false)
                else Reply(401, obj("reason" to JsonPrimitive("IncorrectAnswers"), "error" to JsonPrimitive("IncorrectAnswers")))
            },
            Route("PUT", "login/password/validate") { c -> passwordCheck(c) },
            Route("GET", "login/password/rules") { ok(obj("rules" to passwordRules)) },
            Route("PUT", "login/oob/channel") { c ->
                val option = user(sessionUser(c).text("id")!!).list("loginOptions").firstOrNull { it.text("id") == c.json.text("channelId") }
                    ?: throw BankError(400, "UnknownChannel")
                Reply(202, obj("challengeType" to JsonPrimitive("MUST_ANSWER_QUESTIONS"), "questions" to list(listOf(JsonPrimitive(sendLoginCode(option))))),
                    headers = mapOf("Authorization" to c.token!!))
            },
            Route("PUT", "login/password") { c ->
                val userId = sessionUser(c).text("id")!!
                passwordCheck(c).takeIf { it.status != 204 }
                    ?.let { Reply(400, JsonObject(it.body!!.jsonObject + ("oldPasswordInvalid" to JsonPrimitive(false)))) }
                    ?: run {
                        updateUser(userId, obj("password" to c.json.getValue("newPassword"), "mustChangePassword" to JsonPrimitive(false)))
                        nextSignInStep(sessionUser(c), c.token!!, twoFactorMet = true)
                    }
            },
            Route("GET", "login/username/rules") { ok(obj("rules" to usernameRules)) },
            Route("PUT", "login/username/validate") { c -> usernameCheck(sessionUser(c).text("id")!!, c) },
            Route("PUT", "login/username") { c ->
                val userId = sessionUser(c).text("id")!!
                usernameCheck(userId, c).takeIf { it.status != 204 } ?: run {
                    updateUser(userId, obj("username" to c.json.getValue("username"), "mustChangeUsername" to JsonPrimitive(false)))
                    nextSignInStep(sessionUser(c), c.token!!, twoFactorMet = true)
                }
            },
            Route("POST", "logout") { c -> signOut(c.token); noContent },
            Route("GET", "users/{u}/high-risk-authorization") { c ->
                if (highRiskAuthorized(c.token)) noContent else Reply(202, obj("challengeType" to JsonPrimitive("MUST_VERIFY_USERNAME_PASSWORD")))
            },
            Route("PUT", "users/{u}/high-risk-authorization") { c ->
                Reply(204, headers = mapOf("Authorization" to authorizeHighRisk(c.u, c.json)))
            },
            Route("GET", "(?:v0/)?password/rules") { ok(obj("rules" to passwordRules)) },
            Route("PUT", "(?:v0/)?password/validate") { c -> passwordCheck(c) },
            Route("PUT", "password/synchronize") { c ->
                val user = user(sessionUser(c).text("id")!!)
                if (user.text("password") == c.json.text("password")) noContent.also { endStatus(user.text("id")!!, "CredentialsOutOfSync") }
                else Reply(400, obj("reason" to JsonPrimitive("IncorrectCredentials"), "error" to JsonPrimitive("IncorrectCredentials")))
            },
            Route("PUT", "(?:v0/)?password") { c ->
                val user = user(sessionUser(c).text("id")!!)
                when {
                    user.text("password") != c.json.text("oldPassword") ->
                        Reply(400, obj("oldPasswordInvalid" to JsonPrimitive(true), "violatedRules" to list(emptyList())))
                    else -> passwordCheck(c).takeIf { it.status != 204 }
                        ?.let { Reply(400, JsonObject(it.body!!.jsonObject + ("oldPasswordInvalid" to JsonPrimitive(false)))) }
                        ?: run { changePassword(user.text("id")!!, c.json.text("newPassword")!!); noContent }
                }
            },
            Route("PUT", "recovery/password/validate") { c -> passwordCheck(c) },
            Route("GET", "recovery/password/rules") { ok(obj("rules" to passwordRules)) },
            Route("POST", "v0/recovery/lookup(?:/username)?") { c ->
                val token = startRecovery(c.json)
                val user = user(recoveries.getValue(token))
                Reply(
                    202,
                    obj(
                        "type" to JsonPrimitive("selectMagicLinkDeliveryChannel"),
                        "channels" to list(listOfNotNull(
                            user.text("email")?.let { obj("type" to JsonPrimitive("email"), "maskedValue" to JsonPrimitive(maskEmail(it))) },
                            user.text("phoneNumber")?.let { obj("type" to JsonPrimitive("sms"), "maskedValue" to JsonPrimitive("***-***-" + it.takeLast(4))) },
                        )),
                    ),
                    headers = mapOf("Authorization" to token),
                )
            },
            Route("POST", "recovery/magic-links/send") { c -> sendMagicLink(c.token); noContent },
            Route("POST", "v0/recovery/magic-links/{l}/verify") { c ->
                val (token, user) = verifyMagicLink(c.params.getValue("l"))
                registerDevice(user.text("id")!!, token, c.json)
                val type = if (enrollmentsOf(user.text("id")!!).isEmpty()) "notEnrolledFor2fa" else "enrolledFor2fa"
                Reply(202, obj("type" to JsonPrimitive(type)), headers = mapOf("Authorization" to token))
            },
            Route("POST", "recovery/password") { c ->
                passwordCheck(c).takeIf { it.status != 204 }
                    ?: run {
                        val userId = resetPassword(c.token, c.json.text("newPassword")!!)
                        val (user, session) = signIn(user(userId).text("username"), c.json.text("newPassword"))
                        // the device that the link signed in is this session's
                        devices.replaceAll { _, d -> if (d.text("token") == c.token) d.with("token" to JsonPrimitive(session)) else d }
                        signedIn(user, session)
                    }
            },
            Route("POST", "v0/enrollment/lookup") { c ->
                val (token, hasTwoFactor) = startEnrollment(c.json)
                val challenge = if (hasTwoFactor) "MUST_VERIFY_OOB_CODE" else "MUST_SETUP_PHONE_FOR_2FA"
                Reply(202, obj("challengeType" to JsonPrimitive(challenge)), headers = mapOf("Authorization" to token))
            },
            Route("GET", "v0/enrollment/credentials/rules") { c ->
                sessionUser(c)
                ok(obj("username" to usernameRules, "password" to passwordRules))
            },
            Route("PUT", "v0/enrollment/credentials/validate") { c -> enrollmentCheck(c) ?: noContent },
            Route("POST", "v0/enrollment") { c ->
                enrollmentCheck(c) ?: run {
                    updateUser(sessionUser(c).text("id")!!, obj("username" to c.json.getValue("username"), "password" to c.json.getValue("password")))
                    signedIn(sessionUser(c), c.token!!)
                }
            },
            Route("GET", "users/{u}/devices/v2") { c ->
                ok(obj("registrations" to list(devices.values.filter { it.text("userId") == c.u }.map { JsonObject(it - "userId" - "token") })))
            },
            Route("POST", "users/{u}/devices") { c ->
                val id = java.util.UUID.randomUUID().toString()
                devices[id] = buildJsonObject {
                    put("jwtDeviceRegistrationId", JsonPrimitive(id))
                    put("institutionId", JsonPrimitive(institutionId))
                    put("deviceId", c.json["deviceId"] ?: throw BankError(400, "InvalidDevice"))
                    put("deviceInfo", c.json["deviceInfo"] ?: obj())
                    put("pushRegistrationId", c.json["pushRegistrationId"] ?: JsonNull)
                    put("lastSeenAt", JsonPrimitive(java.time.Instant.now().toString()))
                    put("deletedAt", JsonNull)
                    put("userId", JsonPrimitive(c.u))
                    put("token", c.token?.let(::JsonPrimitive) ?: JsonNull)
                }
                created(JsonObject(devices.getValue(id) - "userId" - "token"))
            },
            Route("PUT", "users/{u}/devices") { c ->
                setSessionDevice(c, "deviceInfo", c.json)
                noContent
            },
            Route("PUT", "users/{u}/devices/push-registration") { c ->
                setSessionDevice(c, "pushRegistrationId", c.json["pushRegistrationId"] ?: throw BankError(400, "InvalidRegistration"))
                Reply(202)
            },
            Route("DELETE", "users/{u}/devices/v2/single") { c ->
                // This device's registration is the one made with the session's token.
                devices.values.removeIf { it.text("userId") == c.u && it.text("token") == c.token }
                noContent
            },
            Route("DELETE", "users/{u}/devices/v2/{d}") { c ->
                devices[c.params["d"]]?.takeIf { it.text("userId") == c.u } ?: throw BankError(404, "DeviceNotFound")
                devices.remove(c.params["d"])
                noContent
            },

            // user
            Route("GET", "users/{u}") { c -> ok(publicUser(user(c.u)), etag = true) },
            Route("PUT", "users/{u}") { c ->
                val profile = listOf("email", "firstName", "middleName", "lastName", "preferredName", "phoneNumber", "address")
                val updated = updateUser(c.u, JsonObject(c.json.filter { (k, v) -> k in profile && v != JsonNull }))
                // the bank verifies a profile sent whole, and a phone number sent becomes the primary phone's
                val verified = updated.bool("userVerified") == true || listOf("email", "firstName", "lastName", "phoneNumber").all { !updated.text(it).isNullOrBlank() }
                val phones = c.json.text("phoneNumber")?.let { n -> user(c.u).list("phones").let { old ->
                    if (old.any { it.bool("primary") == true }) old.map { if (it.bool("primary") == true) it.with("number" to JsonPrimitive(n)) else it }
                    else old + obj("type" to JsonPrimitive("Mobile"), "number" to JsonPrimitive(n), "primary" to JsonPrimitive(true))
                } }
                updateUser(c.u, JsonObject(mapOf<String, JsonElement>("userVerified" to JsonPrimitive(verified)) + listOfNotNull(phones?.let { "phones" to list(it) })))
                noContent
            },
            Route("PATCH", "users/{u}") { c ->
                val preferredName = (c.json["preferredName"] as? JsonPrimitive)?.content.orEmpty()
                if (preferredName.any { !it.isLetter() && it != ' ' && it != '-' && it != '\'' })
                    throw BankError(400, "DisallowedCharacters")
                updateUser(c.u, obj("preferredName" to if (preferredName.isEmpty()) JsonNull else JsonPrimitive(preferredName)))
                noContent
            },
            Route("POST", "users/activity") { noContent },
            Route("PUT", "users/{u}/email") { c ->
                updateUser(c.u, obj("email" to (c.json["email"] ?: throw BankError(400, "InvalidEmail"))))
                noContent
            },
            Route("PUT", "users/{u}/address") { c ->
                updateUser(c.u, obj("address" to (c.json["address"] as? JsonObject ?: c.json)))
                noContent
            },
            Route("GET", "users/{u}/username/rules") { ok(obj("rules" to usernameRules)) },
            Route("PUT", "users/{u}/username/validate") { c -> usernameCheck(c.u, c) },
            Route("PUT", "users/{u}/username") { c ->
                usernameCheck(c.u, c).takeIf { it.status != 204 } ?: run { updateUser(c.u, obj("username" to c.json.getValue("username"))); noContent }
            },
            Route("GET", "users/{u}/phones") { c -> ok(user(c.u)["phones"] ?: list(emptyList())) },
            Route("PUT", "users/{u}/phones") { c ->
                val phones = Json.parseToJsonElement(c.text) as? JsonArray ?: throw BankError(400, "InvalidPhones")
                // A phone sent without its primary flag keeps the one that its type had.
                val primaryTypes = user(c.u).list("phones").filter { it.bool("primary") == true }.map { it.text("type") }
                updateUser(c.u, obj("phones" to list(phones.map { it.jsonObject }.map {
                    if ("primary" in it) it else it.with("primary" to JsonPrimitive(it.text("type") in primaryTypes))
                })))
                noContent
            },
            Route("GET", "users/{u}/encrypted-id") { c ->
                ok(obj("encryptedUserId" to JsonPrimitive(java.util.Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(c.u.toByteArray()))))
            },
            Route("POST", "users/{u}/eulas/{e}") { c ->
                updateUser(c.u, obj("lastEulaAcceptance" to obj("eulaId" to JsonPrimitive(c.params.getValue("e")))))
                created(null)
            },
            Route("GET", "users/{u}/preferences/mobile") { c -> ok(preferences[c.u] ?: obj(), etag = true) },
            Route("PUT", "users/{u}/preferences/mobile") { c -> preferences[c.u] = c.json; ok(c.json) },

            // institution
            Route("GET", "institutions") { c ->
                ok(obj("institutions" to list(searchInstitutions(c.query["search"].orEmpty(), c.query["includeTestInstitutions"] == "true"))))
            },
            Route("GET", "institutions/{i}") { c -> ok(JsonObject(institutionFor(c) - "business"), etag = true) },
            Route("GET", "users/{u}/institutions/{i}") { c -> ok(institutionFor(c, user(c.u)), etag = true) },
            // Only institutions a user added can be removed.
            Route("DELETE", "users/{u}/institutions/{i}") { c -> removeInstitution(c.u, c.params.getValue("i")); noContent },
            Route("GET", "institutions/{i}/locations") { c ->
                institutionFor(c)
                ok(locationsNear(c.query.getValue("latitude").toDouble(), c.query.getValue("longitude").toDouble(), c.query.getValue("radius").toDouble()))
            },
            Route("GET", "institutions/{i}/app") { c ->
                institutionFor(c)
                // an institution seeded with "app" answers that
                ok(institution["app"]?.jsonObject ?: obj("minimumVersions" to obj("android" to JsonPrimitive(1)), "migration" to JsonNull))
            },
            Route("GET", "a/conversations/api/consumer/settings") {
                ok(obj("conversationsEnabled" to (institution["abilities"]?.jsonObject?.get("conversations") ?: JsonPrimitive(false)),
                    "attachmentsEnabled" to JsonPrimitive(true),
                    "nouns" to obj("transactions" to JsonPrimitive(true), "accounts" to JsonPrimitive(true))))
            },

            // accounts and transactions
            Route("GET", "users/{u}/accounts") { c ->
                ok(obj("accounts" to list(accountsOf(c.u).map { publicAccount(it) }), "inactivatedAccountIds" to list(emptyList())), etag = true)
            },
            Route("GET", "users/{u}/accounts/entitlements") { c ->
                ok(obj("entitlements" to list(accountsOf(c.u).map {
                    obj("accountId" to it.getValue("id"), "zelle" to JsonPrimitive(it.bool("zelle") == true), "links" to list(emptyList()))
                })))
            },
            Route("PUT", "users/{u}/accounts") { c ->
                val updates = Json.parseToJsonElement(c.text) as? JsonArray ?: throw BankError(400, "ExpectedList")
                updateAccounts(c.u, updates.map { it.jsonObject })
                noContent
            },
            Route("PUT", "users/{u}/accounts/{a}/name") { c ->
                val name = c.json["name"] ?: throw BankError(400, "InvalidName")
                updateAccount(c.u, c.params.getValue("a"), obj("name" to name))
                ok(obj("newAccountName" to name))
            },
            Route("PUT", "users/{u}/accounts/{a}") { c -> updateAccount(c.u, c.params.getValue("a"), c.json); noContent },
            Route("GET", "users/{u}/accounts/{a}/rewards") { c -> ok(rewardsOf(c.u, c.params.getValue("a"))) },
            Route("GET", "users/{u}/accounts/{a}/number") { c ->
                val a = account(c.u, c.params.getValue("a"))
                // An account with no full number on file (e.g. one linked from another bank) has none to show.
                if (a.text("accountNumber") == null) throw BankError(404, "UnmaskedNotAvailable")
                ok(obj("accountNumber" to a.getValue("accountNumber"), "routingNumber" to (institution["routingNumber"] ?: JsonNull)))
            },
            Route("GET", "users/{u}/transactions") { c ->
                val since = c.query["updatedSince"]?.toLongOrNull()?.let { java.time.Instant.ofEpochMilli(it).toString() }
                ok(obj("transactions" to list(transactionsOf(c.u).filter { since == null || it.text("date")!! >= since }),
                    "inactivatedTransactionIds" to list(emptyList())), etag = true)
            },
            Route("GET", "v0/users/{u}/accounts/{a}/transactions") { c ->
                account(c.u, c.params.getValue("a"))
                val all = transactionsOf(c.u, c.params.getValue("a"))
                val offset = c.query["offset"]?.toIntOrNull() ?: 0
                val limit = c.query["limit"]?.toIntOrNull() ?: 50
                // The app reads a transaction's date as its day, "yyyy-MM-dd".
                val page = all.drop(offset).take(limit).map { it.with("date" to JsonPrimitive(it.text("date")!!.take(10))) }
                ok(obj("transactions" to list(page), "total" to JsonPrimitive(all.size)))
            },
            Route("PUT", "users/{u}/accounts/{a}/transactions/{t}") { c ->
                val parts = c.parts
                val change = parts["changeTransaction"]?.let { Json.parseToJsonElement(String(it.bytes)).jsonObject }
                    ?: throw BankError(400, "NoChange")
                val uploads = parts.filter { it.value.fileName != null }.mapValues { it.value.bytes }
                ok(editTransaction(c.u, c.params.getValue("a"), c.params.getValue("t"), change, uploads))
            },
            Route("GET", "users/{u}/accounts/{a}/transactions/{t}/images/{i}") { c ->
                image(transactionImage(c.u, c.params.getValue("a"), c.params.getValue("t"), c.params.getValue("i")))
            },

            // transfers and tasks
            Route("GET", "users/{u}/transfers") { c ->
                ok(obj("transfers" to list(transfersOf(c.u)), "inactivatedTransferIds" to list(emptyList())), etag = true)
            },
            Route("POST", "users/{u}/transfers") { c ->
                if (c.body.isEmpty() || c.json.isEmpty()) {
                    taskReply(newTask(c.u, "AccountToAccountTransfer",
                        Bank.event("AvailableFromTransferAccounts", "transferAccounts" to list(transferAccountsOf(c.u, from = true)))))
                } else scheduledTransferTask(c.u) {
                    Bank.event("ScheduledTransferCreationSuccessful", "transfer" to createTransfer(c.u, c.json))
                }
            },
            Route("PUT", "users/{u}/transfers/{x}") { c ->
                scheduledTransferTask(c.u) {
                    Bank.event("ScheduledTransferUpdateSuccessful", "transfer" to updateTransfer(c.u, c.params.getValue("x"), c.json))
                }
            },
            Route("DELETE", "users/{u}/transfers/{x}") { c ->
                scheduledTransferTask(c.u) { deleteTransfer(c.u, c.params.getValue("x")); Bank.event("ScheduledTransferDeletionSuccessful") }
            },
            Route("GET", "users/{u}/transfers/accounts") { c ->
                taskReply(newTask(c.u, "TransferAccounts", Bank.event("ScheduledTransferAccountsRetrievalSuccessful",
                    "transferAccounts" to list(scheduledTransferAccountsOf(c.u))), ended = true))
            },
            // external transfer accounts (ExternalAccounts.kt)
            Route("GET", "routing-numbers/{r}") { c ->
                val routingNumber = c.params.getValue("r")
                ok(obj("routingNumber" to JsonPrimitive(routingNumber), "institutionName" to JsonPrimitive(externalAccounts.institutionName(routingNumber))))
            },
            Route("GET", "users/{u}/external-transfer-accounts") { c -> ok(obj("accounts" to list(externalAccounts.accountsOf(c.u)))) },
            Route("POST", "users/{u}/external-transfer-accounts") { c -> created(externalAccounts.create(c.u, c.json)) },
            Route("POST", "users/{u}/external-transfer-accounts/{x}/micro-deposits") { c ->
                externalAccounts.sendMicroDeposits(c.u, c.params.getValue("x")); noContent
            },
            Route("POST", "users/{u}/external-transfer-accounts/{x}/verification") { c ->
                ok(externalAccounts.verify(c.u, c.params.getValue("x"), c.json))
            },
            Route("PUT", "users/{u}/external-transfer-accounts/{x}/name") { c ->
                externalAccounts.rename(c.u, c.params.getValue("x"), c.json); noContent
            },
            Route("GET", "users/{u}/external-transfer-accounts/{x}/number") { c ->
                ok(externalAccounts.accountNumber(c.u, c.params.getValue("x")))
            },
            Route("DELETE", "users/{u}/external-transfer-accounts/{x}") { c ->
                externalAccounts.delete(c.u, c.params.getValue("x")); noContent
            },
            Route("GET", "users/{u}/member-transfers/accounts") { c -> ok(obj("accounts" to list(memberTransferAccountsOf(c.u)))) },
            Route("POST", "users/{u}/member-transfers") { c -> created(memberTransfer(c.u, c.json)) },
            Route("POST", "users/{u}/accounts") { c ->
                taskReply(if (c.json.text("institutionId") == institutionId) signInAtBillPay(c.u, c.json) else linkInstitution(c.u, c.json))
            },
            Route("GET", "users/{u}/tasks/{t}") { c ->
                val task = task(c.u, c.params.getValue("t"))
                val since = c.query["version"]?.toIntOrNull()?.coerceIn(0, task.events.size) ?: 0
                // the app polls again at once: while the task waits on the user, the poll waits a moment for its next event
                if (!task.ended && task.events.size == since) (this as Object).wait(200)
                ok(obj("taskId" to JsonPrimitive(task.id), "version" to JsonPrimitive(task.events.size),
                    "ended" to JsonPrimitive(task.ended), "events" to list(task.events.drop(since))))
            },
            Route("PUT", "users/{u}/tasks/{t}") { c -> updateTask(c.u, c.params.getValue("t"), c.json); noContent },
            Route("PUT", "v0/users/{u}/sync") { c -> taskReply(syncTask(c.u)) },

            // payees and payments
            Route("GET", "users/{u}/payees") { c -> ok(obj("payees" to list(payeesOf(c.u))), etag = true) },
            Route("POST", "users/{u}/payees") { c -> created(addPayee(c.u, c.json)) },
            Route("PUT", "users/{u}/payees/{p}") { c -> ok(updatePayee(c.u, c.params.getValue("p"), c.json)) },
            Route("DELETE", "users/{u}/payees/{p}") { c ->
                deletePayee(c.u, c.params.getValue("p"), c.query["deletePendingPayments"] == "true"); noContent
            },
            Route("GET", "users/{u}/payments") { c -> ok(obj("payments" to list(paymentsOf(c.u))), etag = true) },
            Route("POST", "users/{u}/payments") { c -> created(pay(c.u, c.json)) },
            Route("PUT", "users/{u}/payments/{p}") { c -> ok(updatePayment(c.u, c.params.getValue("p"), c.json)) },
            Route("DELETE", "users/{u}/payments/{p}") { c -> cancelPayment(c.u, c.params.getValue("p")); noContent },
            Route("GET", "users/{u}/payees/{p}/delivery-options") { c -> ok(deliveryOptions(c.u, c.params.getValue("p"))) },
            Route("POST", "a/consumer/api/v2/users/{u}/credit-cards/{a}/payments/internal") { c ->
                ok(payCard(c.u, c.params.getValue("a"), c.json, external = false))
            },
            Route("POST", "a/consumer/api/v2/users/{u}/credit-cards/{a}/payments/external") { c ->
                ok(payCard(c.u, c.params.getValue("a"), c.json, external = true))
            },
            Route("GET", "a/consumer/api/v2/users/{u}/credit-cards/{a}/details") { c -> ok(cardDetails(c.u, c.params.getValue("a"))) },
            Route("POST", "a/consumer/api/v2/users/{u}/credit-cards/{a}/autopay") { c ->
                setAutopay(c.u, c.params.getValue("a"), c.json, creating = true)
                created(null)
            },
            Route("PUT", "a/consumer/api/v2/users/{u}/credit-cards/{a}/autopay") { c ->
                setAutopay(c.u, c.params.getValue("a"), c.json, creating = false)
                noContent
            },
            Route("DELETE", "a/consumer/api/v2/users/{u}/credit-cards/{a}/autopay") { c ->
                setAutopay(c.u, c.params.getValue("a"), null, creating = false)
                noContent
            },

            Route("GET", "users/{u}/bill-pay/configuration") { c -> ok(billPayConfiguration(c.u)) },
            Route("POST", "users/{u}/bill-pay/enrollment") { c -> ok(enrollInBillPay(c.u)) },
            Route("GET", "users/{u}/payments/configuration") { c -> ok(paymentsConfiguration(c.u)) },
            Route("POST", "users/{u}/bill-pay/fetch") { c -> ok(fetchBillPay(c.u)) },
            // cards
            Route("GET", "users/{u}/cards") { c -> ok(obj("cards" to list(cardsOf(c.u))), etag = true) },
            Route("GET", "users/{u}/cards/rules") { c -> ok(obj("cards" to list(cardRulesOf(c.u)))) },
            Route("PUT", "users/{u}/cards/{c}/rules") { c -> ok(setCardRules(c.u, c.params.getValue("c"), c.json)) },
            Route("PUT", "users/{u}/cards/{c}/status") { c ->
                ok(setCardStatus(c.u, c.params.getValue("c"), c.json.text("status") ?: throw BankError(400, "InvalidStatus")))
            },
            Route("PUT", "users/{u}/cards/{c}/travel-notice") { c -> ok(setTravelNotice(c.u, c.params.getValue("c"), c.json)) },
            Route("DELETE", "users/{u}/cards/{c}/travel-notice") { c -> ok(setTravelNotice(c.u, c.params.getValue("c"), null)) },

            // dashboard (Dashboards.kt)
            Route("GET", "users/{u}/institutions/{i}/dashboard") { c -> ok(dashboards.dashboard(c.u, c.params.getValue("i"))) },
            Route("PUT", "users/{u}/dashboard/configuration") { c -> dashboards.updateConfiguration(c.u, c.json); noContent },
            Route("GET", "dashboard/ads/{card}") { c -> ok(dashboards.ad(c.params.getValue("card"))) },
            Route("POST", "dashboard/ads/clickthrough/{token}") { c -> dashboards.clickthrough(c.params.getValue("token")); noContent },

            // messages and conversations
            Route("GET", "users/{u}/messages") { c -> ok(obj("messages" to list(messagesOf(c.u))), etag = true) },
            Route("PUT", "users/{u}/messages/{m}") { c ->
                ok(markMessage(c.u, c.params.getValue("m"), c.json.bool("read") ?: true))
            },
            Route("DELETE", "users/{u}/messages/{m}") { c -> deleteMessage(c.u, c.params.getValue("m")); noContent },
            Route("GET", "users/{u}/alerts") { c -> ok(obj("alerts" to list(alertsOf(c.u)))) },
            Route("PUT", "users/{u}/alerts/{a}") { c -> ok(markAlert(c.u, c.params.getValue("a"), c.json.bool("read") ?: true)) },
            Route("DELETE", "users/{u}/alerts/{a}") { c -> deleteAlert(c.u, c.params.getValue("a")); noContent },
            Route("GET", "a/conversations/api/consumer/conversations") { c -> ok(list(conversationsOf(sessionUser(c).text("id")!!))) },
            Route("POST", "a/conversations/api/consumer/conversations/{c}/archive") { c ->
                archiveConversation(sessionUser(c).text("id")!!, c.params.getValue("c"))
                ok(obj())
            },
            Route("GET", "a/conversations/api/consumer/agents/{a}") { c -> sessionUser(c); ok(agent(c.params.getValue("a"))) },
            Route("GET", "a/conversations/api/consumer/institution/details") { c ->
                sessionUser(c)
                ok(obj(
                    "agents" to list(agents.keys.map { agent(it) }),
                    "replyMessage" to JsonPrimitive("We typically reply within 2 hours"),
                    "hoursMessage" to JsonPrimitive("Agents are available 8am to 6pm, Monday to Friday"),
                    "duringBusinessHours" to JsonPrimitive(java.time.LocalTime.now().hour in 8 until 18),
                ))
            },
            Route("POST", "a/conversations/api/consumer/conversations/{c}/attachments/{a}") { c ->
                val part = c.parts.values.firstOrNull { it.fileName != null } ?: throw BankError(400, "NoFile")
                ok(addAttachment(sessionUser(c).text("id")!!, c.params.getValue("c"), c.params.getValue("a"), part.fileName!!,
                    part.contentType ?: "application/octet-stream", part.bytes))
            },
            Route("GET", "a/conversations/api/consumer/conversations/{c}/attachments/{a}/{f}") { c ->
                val bytes = attachmentFile(sessionUser(c).text("id")!!, c.params.getValue("c"), c.params.getValue("a"))
                Reply(200, bytes = "application/octet-stream" to bytes)
            },
            Route("POST", "a/conversations/api/consumer/conversations") { c ->
                created(startConversation(sessionUser(c).text("id")!!, c.json))
            },
            Route("GET", "a/conversations/api/consumer/conversations/{c}") { c ->
                ok(conversation(sessionUser(c).text("id")!!, c.params.getValue("c")))
            },
            Route("POST", "a/conversations/api/consumer/conversations/{c}/messages") { c ->
                created(sendMessage(sessionUser(c).text("id")!!, c.params.getValue("c"), c.json))
            },
            Route("PUT", "a/conversations/api/consumer/conversations/{c}/read-marker") { c ->
                markConversationRead(sessionUser(c).text("id")!!, c.params.getValue("c"),
                    c.json.text("timestamp")?.toLong() ?: System.currentTimeMillis())
                noContent
            },

            // deposits
            Route("GET", "users/{u}/deposits") { c -> ok(obj("deposits" to list(depositsOf(c.u))), etag = true) },
            Route("GET", "v1/users/{u}/rdcVelocity") { c -> ok(depositLimits(c.u)) },
            Route("GET", "users/{u}/rdcAccounts") { c -> ok(obj("rdcAccounts" to list(rdcAccountsOf(c.u)))) },
            Route("POST", "users/{u}/rdcAccounts") { c ->
                created(obj("rdcAccounts" to list(c.json.getValue("accountIds").jsonArray.map { rdcAccount(c.u, it.jsonPrimitive.content) })))
            },
            Route("POST", "users/{u}/rdcAccounts/{a}/deposits") { c ->
                val files = c.parts.filterValues { it.fileName != null }
                val checkImages = listOf("front", "back").mapNotNull { side ->
                    files.entries.firstOrNull { it.key.equals(side, true) || it.key.equals(side + "Image", true) }?.let { side to it.value.bytes }
                }.toMap()
                taskReply(deposit(c.u, c.params.getValue("a"), c.formFields["amount"]?.toBigDecimalOrNull(), checkImages))
            },
            Route("GET", "users/{u}/deposits/{d}/{side}.jpeg") { c ->
                image(depositImage(c.u, c.params.getValue("d"), c.params.getValue("side")))
            },

            // alert configuration (AlertConfigs.kt)
            Route("GET", "users/{u}/accounts/{a}/alert-configurations") { c -> ok(alertConfigs.accountAlerts(c.u, c.params.getValue("a"))) },
            Route("PUT", "users/{u}/accounts/{a}/alert-configurations/{t}") { c ->
                alertConfigs.updateAccountAlert(c.u, c.params.getValue("a"), c.params.getValue("t"), c.json); noContent
            },
            Route("GET", "users/{u}/alert-configurations") { c -> ok(alertConfigs.userAlerts(c.u)) },

            // account alerts (AccountAlerts.kt)
            Route("GET", "users/{u}/accounts/{a}/alerts") { c -> ok(accountAlerts.list(c.u, c.params.getValue("a"))) },
            Route("POST", "users/{u}/accounts/{a}/alerts") { c -> created(accountAlerts.create(c.u, c.params.getValue("a"), c.json)) },
            Route("PUT", "users/{u}/accounts/{a}/alerts/{x}") { c ->
                ok(accountAlerts.update(c.u, c.params.getValue("a"), c.params.getValue("x"), c.json))
            },
            Route("DELETE", "users/{u}/accounts/{a}/alerts/{x}") { c ->
                accountAlerts.delete(c.u, c.params.getValue("a"), c.params.getValue("x")); noContent
            },
            Route("PUT", "users/{u}/alert-configurations/{t}") { c -> alertConfigs.updateUserAlert(c.u, c.params.getValue("t"), c.json); noContent },

            // Ensenta deposits (Ensenta.kt)
            Route("GET", "ensenta/users/{u}/accounts") { c -> ok(ensenta.accounts(c.u)) },
            Route("POST", "ensenta/users/{u}/batches") { c -> ok(ensenta.createBatch(c.u, c.json)) },
            Route("GET", "ensenta/users/{u}/batches/{b}") { c -> ok(ensenta.batchStatus(c.u, c.params.getValue("b"))) },
            Route("POST", "ensenta/users/{u}/batches/{b}/items") { c -> created(ensenta.addItem(c.u, c.params.getValue("b"), c.json)) },
            Route("GET", "ensenta/users/{u}/batches/{b}/items/{n}") { c ->
                ok(ensenta.getItem(c.u, c.params.getValue("b"), c.params.getValue("n").toInt()))
            },
            Route("PUT", "ensenta/users/{u}/batches/{b}/items/{n}") { c ->
                ok(ensenta.updateItem(c.u, c.params.getValue("b"), c.params.getValue("n").toInt(), c.json))
            },
            Route("DELETE", "ensenta/users/{u}/batches/{b}/items/{n}") { c ->
                ensenta.deleteItem(c.u, c.params.getValue("b"), c.params.getValue("n").toInt()); noContent
            },
            Route("GET", "ensenta/users/{u}/batches/{b}/items/{n}/{side}") { c ->
                image(ensenta.itemImage(c.u, c.params.getValue("b"), c.params.getValue("n").toInt(), c.params.getValue("side")))
            },
            Route("POST", "ensenta/users/{u}/batches/{b}/submit") { c ->
                ensenta.submit(c.u, c.params.getValue("b"), c.json).let { (status, body) -> Reply(status, body) }
            },
            Route("GET", "ensenta/users/{u}/transactions") { c ->
                ok(ensenta.transactions(c.u, c.query["page"]?.toIntOrNull() ?: 1, c.query["perPage"]?.toIntOrNull() ?: 100))
            },
            Route("GET", "ensenta/users/{u}/transactions/{d}/items/{n}/{side}") { c ->
                image(ensenta.historyImage(c.u, c.params.getValue("d"), c.params.getValue("n").toInt(), c.params.getValue("side")))
            },

            // documents and pictures
            Route("GET", "users/{u}/documents/institution-settings") { _ -> ok(documentSettings.institutionSettings()) },
            Route("GET", "users/{u}/documents/settings") { c -> ok(documentSettings.userSettings(c.u)) },
            Route("PUT", "users/{u}/documents/settings") { c -> documentSettings.updateSettings(c.u, c.json); noContent },
            Route("GET", "users/{u}/documents/disclosure") { _ -> ok(documentSettings.disclosure()) },
            Route("GET", "users/{u}/documents/disclosure/acceptance") { c -> ok(documentSettings.acceptance(c.u)) },
            Route("PUT", "users/{u}/documents/disclosure/acceptance") { c -> documentSettings.accept(c.u, c.json); noContent },
            Route("GET", "v0/users/{u}/documents/all") { c ->
                ok(obj("documents" to list(documentsOf(c.u, c.query["startDate"], c.queryAll["accountId"].orEmpty()))))
            },
            Route("GET", "users/{u}/documents/{d}") { c ->
                Reply(200, bytes = "application/pdf" to documentFile(c.u, c.params.getValue("d")))
            },
            Route("PUT", "node/profile-photo/{u}") { c ->
                images["photo/${c.u}"] = c.parts.values.firstOrNull { it.fileName != null }?.bytes ?: throw BankError(400, "NoPhoto")
                ok(obj())
            },
            Route("GET", "node/public-profile-photo/{p}") { c ->
                val userId = String(java.util.Base64.getUrlDecoder().decode(c.params.getValue("p")))
                image(images["photo/$userId"] ?: throw BankError(404, "NoPhoto"))
            },
            Route("GET", "institutions/{i}/icon") { c -> institutionFor(c); image(Bank.placeholderImage) },
            Route("GET", "institutions/{i}/branches/{b}/images/{img}") { c -> institutionFor(c); image(Bank.placeholderImage) },
            Route("GET", "users/{u}/accounts/{a}/check-image/{t}") { c ->
                account(c.u, c.params.getValue("a"))
                image(Bank.placeholderImage)
            },
            Route("GET", "users/{u}/accounts/{a}/transactions/{t}/check-images") { c ->
                val t = transactionsOf(c.u, c.params.getValue("a")).firstOrNull { it.text("id") == c.params.getValue("t") }
                    ?: throw BankError(404, "TransactionNotFound")
                // A check transaction has its one image, the front and back of the check.
                val images = if (t.text("checkNumber") == null) emptyList() else listOf(obj("id" to t.getValue("id"),
                    "amount" to t.getValue("amount"), "checkNumber" to t.getValue("checkNumber")))
                ok(obj("checkImages" to list(images)))
            },
            // An institution link opens an address signed for the user (and account or card) that asks for it.
            Route("GET", "users/{u}/institution-links/{l}/url") { c ->
                val link = institutionLink(c.params.getValue("l"))
                val card = c.query["cardId"]?.let { "&card=$it" }.orEmpty()
                ok(obj("url" to JsonPrimitive("${link.text("url") ?: "https://links.example/${link.text("id")}"}?user=${c.u}$card")))
            },
            Route("GET", "users/{u}/accounts/{a}/institution-links/{l}/url") { c ->
                account(c.u, c.params.getValue("a"))
                val link = institutionLink(c.params.getValue("l"))
                ok(obj("url" to JsonPrimitive("${link.text("url") ?: "https://links.example/${link.text("id")}"}?user=${c.u}&account=${c.params.getValue("a")}")))
            },
            Route("GET", "users/{u}/institution-links/{l}/cards") { c ->
                institutionLink(c.params.getValue("l"))
                ok(obj("cards" to list(cardsOf(c.u).map { obj("id" to it.getValue("id"), "name" to it.getValue("name")) })))
            },

            // two-factor enrollments
            Route("GET", "v0/oob/enrollments") { c ->
                val list = enrollmentsOf(sessionUser(c).text("id")!!)
                val default = list.firstOrNull { it.bool("isDefault") == true }
                if (list.isEmpty()) noContent else ok(obj(
                    "defaultAuthMethod" to (default?.get("authMethod") ?: JsonNull),
                    "defaultEnrollmentId" to (default?.get("id") ?: JsonNull),
                    "enrolledAuthMethods" to list(list.map(::appEnrollment)),
                    "supportedMethods" to list(listOf("email", "welnemex-otp", "fido", "totp", "authy", "symantec-vip").map { obj("authMethod" to JsonPrimitive(it)) }),
                ))
            },
            Route("GET", "v0/oob/fido/enrollment/challenge") { c ->
                val user = sessionUser(c)
                val (challenge, _) = fidoChallenge(user.text("id")!!, forSignIn = false)
                ok(obj(
                    "challenge" to JsonPrimitive(challenge),
                    "rp" to obj("id" to (institution["rpId"] ?: JsonNull), "name" to institution.getValue("name")),
                    "user" to obj("id" to user.getValue("id"), "name" to user.getValue("username"),
                        "displayName" to JsonPrimitive("${user.text("firstName")} ${user.text("lastName")}")),
                    "pubKeyCredParams" to list(listOf(obj("type" to JsonPrimitive("public-key"), "alg" to JsonPrimitive(-7)))),
                    "attestation" to JsonPrimitive("none"),
                    "authenticatorSelection" to obj("authenticatorAttachment" to JsonPrimitive("platform"),
                        "requireResidentKey" to JsonPrimitive(false)),
                    "timeout" to JsonPrimitive(60000),
                ))
            },
            Route("GET", "v0/oob/fido/authentication/challenge") { c ->
                val (challenge, keys) = fidoChallenge(sessionUser(c).text("id")!!, forSignIn = true)
                ok(obj("challenge" to JsonPrimitive(challenge), "rpId" to (institution["rpId"] ?: JsonNull),
                    "allowCredentials" to list(keys.map { obj("type" to JsonPrimitive("public-key"), "id" to it.getValue("id")) })))
            },
            Route("POST", "v0/oob/enrollments/fido") { c ->
                Reply(202, obj("enrollment" to appEnrollment(enrollFido(sessionUser(c).text("id")!!, c.json))))
            },
            Route("PUT", "v0/oob/verify/fido") { c ->
                val user = sessionUser(c)
                verifyFido(user.text("id")!!, c.json)
                twoFactorSignedIn(user, c.token!!)
            },
            Route("POST", "v0/oob/enrollments/{m}") { c ->
                val enrollment = enroll(sessionUser(c).text("id")!!, c.params.getValue("m"), c.json)
                Reply(202, JsonObject(mapOf("enrollment" to appEnrollment(enrollment)) +
                    listOfNotNull(enrollment["totpSecret"]?.let { "totpSecretBase32" to it })))
            },
            Route("POST", "v0/oob/symantec/credential") { c ->
                addSymantecCredential(sessionUser(c).text("id")!!, c.json.text("credentialId"))
                ok(obj())
            },
            Route("DELETE", "v0/oob/symantec/credential/{s}") { c ->
                deleteSymantecCredential(sessionUser(c).text("id")!!, c.params.getValue("s"))
                ok(obj())
            },
            Route("PUT", "v0/oob/enrollments") { c ->
                setDefaultEnrollment(sessionUser(c).text("id")!!, c.json.text("enrollmentId"), c.json.text("defaultAuthMethod"))
                ok(obj())
            },
            Route("DELETE", "v0/oob/enrollments/{m}") { c -> deleteEnrollment(sessionUser(c).text("id")!!, c.params.getValue("m"), null); noContent },
            Route("DELETE", "v0/oob/enrollments/{m}/{e}") { c ->
                deleteEnrollment(sessionUser(c).text("id")!!, c.params.getValue("m"), c.params.getValue("e"))
                noContent
            },
            Route("POST", "v0/oob/send/{m}(?:/{e})?") { c ->
                sendCode(sessionUser(c).text("id")!!, c.params.getValue("m"), c.params.getValue("e"))
                ok(obj())
            },
            Route("PUT", "v0/oob/verify/{m}") { c ->
                val user = sessionUser(c)
                val isNew = verifyCode(user.text("id")!!, c.params.getValue("m"), c.json.text("answer"))
                when {
                    c.token in recoveries -> Reply(202, obj("username" to JsonPrimitive(user.text("username"))))
                    isNew && c.token !in signingIn -> noContent
                    else -> twoFactorSignedIn(user, c.token!!)
                }
            },

            // Zelle
            Route("GET", "users/{u}/zelle/tokens") { c -> ok(zelle.tokens(c.u)) },
            Route("POST", "users/{u}/zelle/tokens") { c -> ok(zelle.enrollToken(c.u, c.json)) },
            Route("PUT", "users/{u}/zelle/tokens") { c -> ok(zelle.updateToken(c.u, c.json)) },
            Route("DELETE", "users/{u}/zelle/tokens/{type}/{value}") { c ->
                ok(zelle.deleteToken(c.u, c.params.getValue("type"), c.params.getValue("value")))
            },
            Route("POST", "users/{u}/zelle/tokens/codes") { c -> ok(zelle.sendCode(c.u, c.json)) },
            Route("POST", "users/{u}/zelle/tokens/codes/verify") { c -> ok(zelle.verifyCode(c.u, c.json)) },
            Route("GET", "users/{u}/zelle/contacts") { c -> ok(zelle.contacts(c.u)) },
            Route("GET", "users/{u}/zelle/contacts/{type}/{value}") { c ->
                ok(zelle.contact(c.u, c.params.getValue("type"), c.params.getValue("value")))
            },
            Route("POST", "users/{u}/zelle/payments") { c -> ok(zelle.sendPayment(c.u, c.json)) },
            Route("GET", "users/{u}/zelle/regd-notice") { ok(obj("notice" to JsonPrimitive(zelle.regDNotice))) },
            Route("POST", "users/{u}/zelle/requests") { c -> ok(zelle.requestMoney(c.u, c.json)) },
            Route("GET", "users/{u}/zelle/requests/{r}") { c -> ok(zelle.request(c.u, c.params.getValue("r"))) },
            Route("POST", "users/{u}/zelle/requests/{r}/accept") { c ->
                ok(zelle.acceptRequest(c.u, c.params.getValue("r"), c.json))
            },
            Route("GET", "users/{u}/zelle/activity") { c -> ok(zelle.activity(c.u)) },

            // organizations
            Route("GET", "v0/organizations/{o}") { c -> ok(organizationSummary(c.params.getValue("o"))) },
            Route("GET", "v0/organizations/{o}/users") { c ->
                ok(obj("users" to list(organization(null, c.params.getValue("o")).list("users").map { JsonObject(it - "entitlementGroups" - "accountEntitlementGroups") })))
            },
            Route("GET", "v0/users/{u}/organizations/{o}/accounts") { c ->
                ok(obj("accounts" to list(organization(c.u, c.params.getValue("o")).list("accounts"))))
            },
            Route("GET", "v0/users/{u}/organizations/{o}/entitlements") { c ->
                ok(obj("groups" to organizationEntitlements(c.u, c.params.getValue("o"))))
            },
            Route("GET", "v0/users/{u}/organizations/{o}/accounts/{a}/entitlements") { c ->
                ok(obj("groups" to organizationEntitlements(c.u, c.params.getValue("o"), c.params.getValue("a"))))
            },

            // ACH
            Route("GET", "v0/users/{u}/ach/entitlements") { c -> ok(achOf(c.u).getValue("entitlements")) },
            Route("GET", "v1/users/{u}/ach/batches") { c ->
                page(c, achOf(c.u).list("batches").map { JsonObject(it - "records" - "offsetAccount" - "effectiveDate" - "confirmationNumber") })
            },
            Route("GET", "v1/users/{u}/ach/batches/history") { c -> page(c, achOf(c.u).list("history").map { JsonObject(it - "records") }) },
            Route("GET", "v1/users/{u}/ach/batches/history/{h}/records") { c -> page(c, achHistoryRecords(c.u, c.params.getValue("h"))) },
            Route("GET", "v1/users/{u}/ach/batches/{b}/records") { c -> page(c, achBatchRecords(c.u, c.params.getValue("b"))) },
            Route("GET", "v0/users/{u}/ach/companies") { c ->
                ok(list(achOf(c.u).list("companies").map { JsonObject(it - "availableSECCodes") }))
            },
            Route("GET", "v0/users/{u}/ach/companies/{co}/standard-entry-codes") { c ->
                val company = achOf(c.u).list("companies").firstOrNull { it.text("companyDetailsId") == c.params["co"] }
                    ?: throw BankError(404, "CompanyNotFound")
                ok(obj("availableSECCodes" to (company["availableSECCodes"] ?: list(emptyList()))))
            },
            Route("GET", "v1/users/{u}/ach/batches/{b}/effective-dates") { c ->
                ok(list(achEffectiveDates(c.u, c.params.getValue("b")).map(::JsonPrimitive)))
            },
            Route("GET", "v1/users/{u}/ach/batches/{b}/offset-accounts") { c ->
                ok(list(achOf(c.u).list("offsetAccounts").map { JsonObject(it - "accountId") }))
            },
            Route("GET", "v0/users/{u}/achBatches") { c -> ok(legacyAchBatches(c.u)) },
            Route("GET", "v0/users/{u}/achBatches/{b}") { c -> ok(legacyAchBatch(c.u, c.params.getValue("b"))) },
            Route("POST", "v0/users/{u}/achBatches/{b}/initiate") { c ->
                val confirmation = initiateLegacyAchBatch(c.u, c.params.getValue("b"), c.json)
                ok(obj("message" to JsonPrimitive("The batch was initiated."), "confirmationNumber" to (confirmation?.let(::JsonPrimitive) ?: JsonNull)))
            },
            // wires
            Route("GET", "v0/users/{u}/wires") { c -> ok(obj("wires" to list(wiresOf(c.u)))) },
            Route("POST", "v0/users/{u}/wires/{w}/transmit") { c ->
                val (message, confirmation) = transmitWire(c.u, c.params.getValue("w"), c.json.text("pin"), c.json.text("debitAccountName"))
                ok(obj("message" to JsonPrimitive(message), "confirmationNumber" to (confirmation?.let(::JsonPrimitive) ?: JsonNull)))
            },
            Route("PATCH", "v1/users/{u}/ach/batches/{b}") { c ->
                updateAchBatch(c.u, c.params.getValue("b"), c.json)
                    ?.let { ok(obj("confirmationNumber" to JsonPrimitive(it))) } ?: noContent
            },
        )

        /** Sets [field] of the registration made with the call's token, registering it first when there is none. */
        private fun Bank.setSessionDevice(call: Call, field: String, value: JsonElement) {
            val entry = devices.entries.firstOrNull { it.value.text("userId") == call.u && it.value.text("token") == call.token }
            val id = entry?.key ?: java.util.UUID.randomUUID().toString()
            val device = entry?.value ?: buildJsonObject {
                put("jwtDeviceRegistrationId", JsonPrimitive(id))
                put("institutionId", JsonPrimitive(institutionId))
                put("deviceId", JsonPrimitive(id))
                put("deviceInfo", obj())
                put("pushRegistrationId", JsonNull)
                put("deletedAt", JsonNull)
                put("userId", JsonPrimitive(call.u))
                put("token", call.token?.let(::JsonPrimitive) ?: JsonNull)
            }
            devices[id] = JsonObject(device + (field to value) + ("lastSeenAt" to JsonPrimitive(java.time.Instant.now().toString())))
        }

        /** Registers the device that [body] names ({deviceId, deviceInfo}) for [userId] with [token], keeping the registration it has. */
        private fun Bank.registerDevice(userId: String, token: String, body: JsonObject) {
            val deviceId = body["deviceId"] ?: throw BankError(400, "InvalidDevice")
            val entry = devices.entries.firstOrNull { it.value.text("userId") == userId && it.value["deviceId"] == deviceId }
            val id = entry?.key ?: java.util.UUID.randomUUID().toString()
            val device = entry?.value ?: obj(
                "jwtDeviceRegistrationId" to JsonPrimitive(id), "institutionId" to JsonPrimitive(institutionId), "deviceId" to deviceId,
                "pushRegistrationId" to JsonNull, "deletedAt" to JsonNull, "userId" to JsonPrimitive(userId),
            )
            devices[id] = device.with("deviceInfo" to (body["deviceInfo"] ?: obj()), "token" to JsonPrimitive(token),
                "lastSeenAt" to JsonPrimitive(java.time.Instant.now().toString()))
        }

        private fun Bank.institutionFor(call: Call): JsonObject =
            institution.takeIf { it.text("id") == call.params["i"] } ?: throw BankError(404, "InstitutionNotFound")

        /** The institution as [user] sees it: a business user also gets the abilities and settings of its "business" block. */
        private fun Bank.institutionFor(call: Call, user: JsonObject): JsonObject {
            val institution = institutionFor(call)
            val business = (institution["business"] as? JsonObject)?.takeIf { user.text("userType") == "Business" }.orEmpty()
            return JsonObject(institution - "business" + business.mapValues { (key, value) -> JsonObject(institution.getValue(key).jsonObject + value.jsonObject) })
        }

        /** The account as the app reads it: the institution in full, without the owner's id. */
        private fun Bank.publicAccount(account: JsonObject) =
            JsonObject(account - "userId" - "accountNumber" - "zelle" - "autopay" - "institutionId" + ("institution" to institutionOf(account)))

        /** The seed file beside this source, unless the system property bankserver.seed names another. */
        fun defaultSeed(): String {
            System.getProperty("bankserver.seed")?.let { return File(it).readText() }
            return (standInFile("seed.json") ?: error("stubs/bankserver/seed.json not found; set -Dbankserver.seed=PATH")).readText()
        }

        /** The stand-in's file [name] under stubs/bankserver, looked up from the working directory upwards. */
        private fun standInFile(name: String): File? =
            generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/bankserver/$name") }.firstOrNull { it.isFile }

        /** The stand-in's own certificate and key (127.0.0.1 and localhost), beside seed.json; [KEYSTORE_PASSWORD] opens it. */
        fun keystore(): File = standInFile("standin.p12") ?: error("stubs/bankserver/standin.p12 not found")

        const val KEYSTORE_PASSWORD = "standin-pass"

        /**
         * Starts a server over a fresh copy of the seed data; port 0 takes any free port; [log] hears each request.
         * With [tls] it speaks HTTPS with the certificate of [keystore], which a client has to trust (the app's own
         * HTTP client allows TLS only).
         */
        fun start(port: Int = 0, seed: String = defaultSeed(), log: ((String) -> Unit)? = null, tls: Boolean = false): BankServer =
            BankServer(Bank.load(seed), port, log, if (tls) serverContext() else null)

        private fun serverContext(): SSLContext {
            val store = KeyStore.getInstance("PKCS12").apply { keystore().inputStream().use { load(it, KEYSTORE_PASSWORD.toCharArray()) } }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, KEYSTORE_PASSWORD.toCharArray()) }
            return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }
    }
}

/** Starts the stand-in alone, printing each request: the port is the first argument (default 8089); stops on Ctrl-C. */
fun main(args: Array<String>) {
    val server = BankServer.start(port = args.firstOrNull()?.toInt() ?: 8089, log = ::println)
    println("Bank stand-in serving at ${server.baseUrl} (users: ${server.bank.users.values.filter { it.text("username") != null }.joinToString { it.text("username") + "/" + it.text("password") }})")
    Thread.currentThread().join()
}

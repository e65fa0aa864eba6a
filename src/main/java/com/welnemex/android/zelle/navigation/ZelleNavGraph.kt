/*
 * Builds the Zelle part of the app's navigation graph as nested graphs. The main flow starts at
 * the activity overview and holds the activity detail, token management and four subgraphs for
 * token registration, sending money, requesting money and accepting a request. Sending and
 * requesting each nest their own copy of recipient selection, which holds a high-risk step-up, and
 * accepting a request nests a step-up of its own. Actions declared on a graph rather than on a
 * fragment can be used by any destination inside it, which is how nested steps reach their parent
 * flow's next step or exit.
 */
package com.welnemex.android.zelle.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.common.ui.navigation.closeAction
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations.HighRiskAuthorization
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.AcceptRequestFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.RequestMoneyFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.TokenRegistrationFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow
import com.welnemex.zelle.ui.acceptrequest.confirmation.AcceptRequestConfirmationStep
import com.welnemex.zelle.ui.acceptrequest.loading.AcceptRequestLoadingStep
import com.welnemex.zelle.ui.acceptrequest.review.AcceptRequestReviewStep
import com.welnemex.zelle.ui.activity.ActivityOverviewScreen
import com.welnemex.zelle.ui.activity.detail.ActivityDetailScreen
import com.welnemex.zelle.ui.highrisk.HighRiskStep
import com.welnemex.zelle.ui.profile.tokenmanagement.TokenManagementStep
import com.welnemex.zelle.ui.recipient.addrecipient.AddRecipientStep
import com.welnemex.zelle.ui.recipient.selectcontact.SelectContactStep
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientStep
import com.welnemex.zelle.ui.requestmoney.confirmation.RequestMoneyConfirmationStep
import com.welnemex.zelle.ui.requestmoney.loading.RequestMoneyLoadingStep
import com.welnemex.zelle.ui.requestmoney.enteramount.EnterAmountStep as RequestMoneyEnterAmountStep
import com.welnemex.zelle.ui.requestmoney.reviewandsend.ReviewAndSendStep as RequestMoneyReviewAndSendStep
import com.welnemex.zelle.ui.sendmoney.confirmation.SendMoneyConfirmationStep
import com.welnemex.zelle.ui.sendmoney.enteramount.EnterAmountStep
import com.welnemex.zelle.ui.sendmoney.loading.SendMoneyLoadingStep
import com.welnemex.zelle.ui.sendmoney.reviewandsend.ReviewAndSendStep
import com.welnemex.zelle.ui.tokenregistration.accountselection.AccountSelectionStep
import com.welnemex.zelle.ui.tokenregistration.addnewtoken.AddNewTokenStep
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.TokenConfirmationStep
import com.welnemex.zelle.ui.tokenregistration.tokenselection.TokenSelectionStep
import com.welnemex.zelle.ui.tokenregistration.tokenvalidation.TokenValidationStep

/**
 * The Zelle flow in the app's graph: the activity overview first, then an activity's details,
 * sending and requesting money, accepting a request, and the user's tokens with their registration.
 */
fun NavGraphBuilder.zelleNavigation() {
    navigation(id = MainFlow.id, startDestination = MainFlow.ActivityOverview.id) {
        // A graph-level exit: popping up to MainFlow inclusive removes every Zelle entry, so any
        // step inside can leave the whole flow at once.
        closeAction(MainFlow.close, MainFlow.id, popUpToInclusive = true)
        fragment<ActivityOverviewScreen>(MainFlow.ActivityOverview.id) {
            defaultAction(MainFlow.ActivityOverview.toActivityDetail, MainFlow.ActivityDetail.id)
            defaultAction(MainFlow.ActivityOverview.toManageTokens, MainFlow.ManageTokens.id)
            // Send and request go to flow graphs, which open at their loading step, not straight
            // to a fragment.
            defaultAction(MainFlow.ActivityOverview.toSendMoney, SendMoneyFlow.id)
            defaultAction(MainFlow.ActivityOverview.toRequestMoney, RequestMoneyFlow.id)
        }
        fragment<ActivityDetailScreen>(MainFlow.ActivityDetail.id) {
            defaultAction(MainFlow.ActivityDetail.toAcceptRequest, AcceptRequestFlow.id)
        }
        fragment<TokenManagementStep>(MainFlow.ManageTokens.id) {
            // Pops the token list itself and returns to whatever opened it, such as the overview.
            closeAction(MainFlow.ManageTokens.pop, MainFlow.ManageTokens.id, popUpToInclusive = true)
            defaultAction(MainFlow.ManageTokens.toTokenRegistration, TokenRegistrationFlow.id)
        }
        // The four flows are nested inside MainFlow, so its close action stays reachable from each
        // of their steps.
        tokenRegistrationNavigation()
        sendMoneyNavigation()
        requestMoneyNavigation()
        acceptRequestNavigation()
    }
}

private fun NavGraphBuilder.tokenRegistrationNavigation() {
    navigation(id = TokenRegistrationFlow.id, startDestination = TokenRegistrationFlow.TokenSelection.id) {
        // Declared on the registration graph so that every step in it can use it. Popping the
        // overview inclusive and then opening it again leaves one new overview, with ManageTokens
        // and all registration steps gone from the back stack.
        defaultAction(
            TokenRegistrationFlow.resetToActivityOverview,
            MainFlow.ActivityOverview.id,
            popUpTo = MainFlow.ActivityOverview.id to true,
        )
        fragment<TokenSelectionStep>(TokenRegistrationFlow.TokenSelection.id) {
            defaultAction(TokenRegistrationFlow.TokenSelection.toAddNewToken, TokenRegistrationFlow.AddNewToken.id)
            defaultAction(TokenRegistrationFlow.TokenSelection.toAccountSelection, TokenRegistrationFlow.AccountSelection.id)
        }
        fragment<AddNewTokenStep>(TokenRegistrationFlow.AddNewToken.id) {
            defaultAction(TokenRegistrationFlow.AddNewToken.toTokenValidation, TokenRegistrationFlow.TokenValidation.id)
            defaultAction(TokenRegistrationFlow.AddNewToken.toAccountSelection, TokenRegistrationFlow.AccountSelection.id)
        }
        fragment<TokenValidationStep>(TokenRegistrationFlow.TokenValidation.id) {
            defaultAction(TokenRegistrationFlow.TokenValidation.toAccountSelection, TokenRegistrationFlow.AccountSelection.id)
        }
        // Account selection is reached three ways: straight from token selection, from adding a
        // token, or after validating one. Each way goes on to the same confirmation.
        fragment<AccountSelectionStep>(TokenRegistrationFlow.AccountSelection.id) {
            defaultAction(TokenRegistrationFlow.AccountSelection.toTokenConfirmation, TokenRegistrationFlow.TokenConfirmation.id)
        }
        fragment<TokenConfirmationStep>(TokenRegistrationFlow.TokenConfirmation.id) {
            // Popping token selection inclusive before opening it again drops the finished
            // registration from the back stack, so back from the new selection goes where back
            // from the first one went.
            defaultAction(
                TokenRegistrationFlow.TokenConfirmation.toTokenSelection,
                TokenRegistrationFlow.TokenSelection.id,
                popUpTo = TokenRegistrationFlow.TokenSelection.id to true,
            )
        }
    }
}

private fun NavGraphBuilder.sendMoneyNavigation() {
    navigation(id = SendMoneyFlow.id, startDestination = SendMoneyFlow.Loading.id) {
        // Popping the send graph inclusive removes every send step, including any nested recipient
        // steps.
        closeAction(SendMoneyFlow.pop, SendMoneyFlow.id, popUpToInclusive = true)
        // The flow's, so that the chosen recipient goes on to the amount too.
        defaultAction(SendMoneyFlow.Loading.toEnterAmount, SendMoneyFlow.EnterAmount.id, popUpTo = SendMoneyFlow.Loading.id to true)
        fragment<SendMoneyLoadingStep>(SendMoneyFlow.Loading.id) {
            // The loading step shows nothing, so going back from the recipients leaves the flow.
            defaultAction(SendMoneyFlow.Loading.toSelectRecipient, SelectRecipientFlow.id, popUpTo = SendMoneyFlow.Loading.id to true)
        }
        selectRecipientNavigation()
        // Reached from the loading step or, through the flow-level action above, from recipient
        // selection.
        fragment<EnterAmountStep>(SendMoneyFlow.EnterAmount.id) {
            defaultAction(SendMoneyFlow.EnterAmount.toReviewAndSend, SendMoneyFlow.ReviewAndSend.id)
        }
        fragment<ReviewAndSendStep>(SendMoneyFlow.ReviewAndSend.id) {
            defaultAction(SendMoneyFlow.ReviewAndSend.toConfirmation, SendMoneyFlow.Confirmation.id)
        }
        // The confirmation has no action of its own; the send flow's pop and the main flow's close
        // are reachable from it through its parent graphs.
        fragment<SendMoneyConfirmationStep>(SendMoneyFlow.Confirmation.id)
    }
}

private fun NavGraphBuilder.requestMoneyNavigation() {
    navigation(id = RequestMoneyFlow.id, startDestination = RequestMoneyFlow.Loading.id) {
        // Leaves the whole request flow, including its nested recipient steps.
        closeAction(RequestMoneyFlow.pop, RequestMoneyFlow.id, popUpToInclusive = true)
        // Graph-level like its send counterpart, so the recipient steps nested below reach the
        // amount too; popping the loading step keeps back from the amount from landing on it.
        defaultAction(RequestMoneyFlow.Loading.toEnterAmount, RequestMoneyFlow.EnterAmount.id, popUpTo = RequestMoneyFlow.Loading.id to true)
        fragment<RequestMoneyLoadingStep>(RequestMoneyFlow.Loading.id) {
            // The loading step shows nothing, so going back from the recipients leaves the flow.
            defaultAction(RequestMoneyFlow.Loading.toSelectRecipient, SelectRecipientFlow.id, popUpTo = RequestMoneyFlow.Loading.id to true)
        }
        // A separate copy of recipient selection. Actions are looked up from the current
        // destination up through its parent graphs, so only this flow's graph-level actions are
        // reachable from the steps in this copy.
        selectRecipientNavigation()
        fragment<RequestMoneyEnterAmountStep>(RequestMoneyFlow.EnterAmount.id) {
            defaultAction(RequestMoneyFlow.EnterAmount.toReviewAndSend, RequestMoneyFlow.ReviewAndSend.id)
        }
        fragment<RequestMoneyReviewAndSendStep>(RequestMoneyFlow.ReviewAndSend.id) {
            defaultAction(RequestMoneyFlow.ReviewAndSend.toConfirmation, RequestMoneyFlow.Confirmation.id)
        }
        fragment<RequestMoneyConfirmationStep>(RequestMoneyFlow.Confirmation.id)
    }
}

/** Recipient selection, nested in the flow that asks for a recipient, whose actions it takes on. */
private fun NavGraphBuilder.selectRecipientNavigation() {
    navigation(id = SelectRecipientFlow.id, startDestination = SelectRecipientFlow.SelectRecipient.id) {
        fragment<SelectRecipientStep>(SelectRecipientFlow.SelectRecipient.id) {
            // Goes to the step-up placed in this same graph rather than in the parent flow.
            defaultAction(SelectRecipientFlow.SelectRecipient.toHighRisk, HighRiskAuthorization.id)
        }
        // Once authorized, the user goes on to adding the recipient, and the step-up is popped on
        // the way.
        highRiskNavigation(SelectRecipientFlow.AddRecipient.id)
        fragment<AddRecipientStep>(SelectRecipientFlow.AddRecipient.id) {
            defaultAction(SelectRecipientFlow.AddRecipient.toSelectContact, SelectRecipientFlow.SelectContact.id)
        }
        fragment<SelectContactStep>(SelectRecipientFlow.SelectContact.id) {
            // Pops only the contact picker, back to the add-recipient page that opened it.
            closeAction(SelectRecipientFlow.SelectContact.pop, SelectRecipientFlow.SelectContact.id, popUpToInclusive = true)
            // The device contact picked makes a new add-recipient page in place of the one that opened the contacts.
            defaultAction(
                SelectRecipientFlow.SelectContact.toAddRecipient,
                SelectRecipientFlow.AddRecipient.id,
                popUpTo = SelectRecipientFlow.AddRecipient.id to true,
            )
        }
    }
}

/** The step-up before someone who isn't a contact, with the app's password check it opens; once authorized, on to [next]. */
private fun NavGraphBuilder.highRiskNavigation(next: Int) {
    // Placed in whichever graph calls this, so each copy's toAuthorized leads to that graph's own
    // [next].
    fragment<HighRiskStep>(HighRiskAuthorization.id) {
        // No pop here, so the step stays below the password check on the back stack.
        defaultAction(HighRiskAuthorization.toAuthorization, HighRiskDestinations.Authorization.id)
        // Popping the step inclusive means back from [next] does not return to the step-up.
        defaultAction(HighRiskAuthorization.toAuthorized, next, popUpTo = HighRiskAuthorization.id to true)
    }
    // Declared beside the step so that its action to the password check resolves within the same
    // graph.
    fragment<HighRiskAuthorizationFragment>(HighRiskDestinations.Authorization.id)
}

private fun NavGraphBuilder.acceptRequestNavigation() {
    navigation(id = AcceptRequestFlow.id, startDestination = AcceptRequestFlow.Loading.id) {
        // Leaves the accept flow as a whole from any of its steps.
        closeAction(AcceptRequestFlow.pop, AcceptRequestFlow.id, popUpToInclusive = true)
        fragment<AcceptRequestLoadingStep>(AcceptRequestFlow.Loading.id) {
            // Popping the loading step means back from the review does not land on it.
            defaultAction(AcceptRequestFlow.Loading.toReview, AcceptRequestFlow.Review.id, popUpTo = AcceptRequestFlow.Loading.id to true)
            // The loading step shows nothing, so a cancelled step-up goes back to the request.
            defaultAction(AcceptRequestFlow.Loading.toHighRisk, HighRiskAuthorization.id, popUpTo = AcceptRequestFlow.Loading.id to true)
        }
        // After the step-up the user reaches the same review that toReview reaches without one.
        highRiskNavigation(AcceptRequestFlow.Review.id)
        fragment<AcceptRequestReviewStep>(AcceptRequestFlow.Review.id) {
            defaultAction(AcceptRequestFlow.Review.toConfirmation, AcceptRequestFlow.Confirmation.id)
        }
        // Like the other confirmations it has no action of its own; the flow's pop is reachable
        // from it through its graph.
        fragment<AcceptRequestConfirmationStep>(AcceptRequestFlow.Confirmation.id)
    }
}

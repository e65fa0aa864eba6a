package com.welnemex.android.paymentcard.network

import arrow.core.Either
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardStatus
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.paymentcard.model.GetCardsFailure
import com.welnemex.android.paymentcard.model.UpdatedCardRules
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesResult
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.user.model.UserId

interface PaymentCardNetworkService {
    /**
     * Every card of the user with its travel notice, if it has one.
     */
    suspend fun getCards(userId: UserId): Either<GetCardsFailure, List<Pair<Card, TravelNotice?>>>

    /**
     * Right carries the card as the server holds it after the change.
     */
    suspend fun updateCardStatus(
        userId: UserId,
        cardId: CardId,
        cardType: CardType,
        cardStatus: CardStatus,
    ): Either<Throwable, Card>

    /**
     * The alerts and protections of every card that has them, each with the card's display.
     */
    suspend fun getAdvancedCardRules(userId: UserId): Either<Throwable, List<Pair<AdvancedCardRules, CardDisplay>>>

    /**
     * Sends one card's rules; Left is REFUSED or NOT_REACHED.
     */
    suspend fun updateAdvancedCardRules(userId: UserId, rules: AdvancedCardRules): Either<UpdateCardRulesResult, UpdatedCardRules>
}

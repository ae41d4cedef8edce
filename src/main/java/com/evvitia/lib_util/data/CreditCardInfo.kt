/*
 * Holds one credit card's details as mutable strings plus a card type; every field defaults to
 * empty or OTHER.
 */
package com.evvitia.lib_util.data

import androidx.annotation.Keep

@Keep
data class CreditCardInfo(
    var path: String = "",
    var name: String = "",
    var cardHolder: String = "",
    var cardNumber: String = "",
    var expMonth: String = "",
    var expYear: String = "",
    var cvv: String = "",
    var type: CreditCardType = CreditCardType.OTHER
)

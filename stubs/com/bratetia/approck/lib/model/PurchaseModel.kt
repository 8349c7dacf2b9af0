// Stand-in for the approck library's PurchaseModel (the maker's library is not served).
package com.bratetia.approck.lib.model

class PurchaseModel {
    /** One product as the paywall shows it; [subscriptionPeriod] is ISO 8601 ("P1W", "P1M", "P1Y"), "" for a one-off. */
    data class PurchaseDetailModel(
        val productId: String,
        val price: String,
        val subscriptionPeriod: String?,
        val freeTrialPeriod: String
    )
}

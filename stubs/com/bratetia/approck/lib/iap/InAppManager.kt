// Stand-in for the approck library's InAppManager, a Play Billing wrapper (neither is served). No store answers here:
// the user has not purchased and a purchase does not succeed.
package com.bratetia.approck.lib.iap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.model.PurchaseModel

class InAppManager(base64Key: String, productIds: ArrayList<String>, productType: String) {

    companion object {
        /** Billing state: set only by tests. */
        @JvmStatic
        var purchased = false
    }

    /** The products asked for; no store answers, so no price. */
    val allProductList: ArrayList<PurchaseModel.PurchaseDetailModel> = productIds.mapTo(ArrayList()) { id ->
        val period = when {
            id.contains("week") -> "P1W"
            id.contains("month") -> "P1M"
            id.contains("year") -> "P1Y"
            else -> ""
        }
        PurchaseModel.PurchaseDetailModel(productId = id, price = "", subscriptionPeriod = period, freeTrialPeriod = "")
    }

    /** Reports the billing state through [Utils.purchaseCallback] on the main thread, as the client's answer would. */
    fun setUpBillingClient(activity: Activity) {
        Handler(Looper.getMainLooper()).post { Utils.purchaseCallback?.invoke(purchased) }
    }

    fun isPurchased(): Boolean = purchased

    /** No billing client is ever connected. */
    fun disconnectConnection() {
    }

    /** No store: the purchase does not go through. */
    fun purchase(activity: Activity, item: PurchaseModel.PurchaseDetailModel) {
        Handler(Looper.getMainLooper()).post { Utils.purchaseCallback?.invoke(false) }
    }
}

// Stand-in for the approck library's Utils (the maker's library is not served).
package com.bratetia.approck.lib

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bratetia.approck.lib.model.PurchaseModel

object Utils {
    /** The "no internet" dialog on screen, if any. */
    var alertDialog: AlertDialog? = null

    /** Set by the app: buys the product the paywall's user picked. */
    var buySubscription: ((PurchaseModel.PurchaseDetailModel) -> Unit)? = null

    /** Set by the app: told whether the user has purchased. */
    var purchaseCallback: ((Boolean) -> Unit)? = null

    /** Set by the app: logs the library's analytics events. */
    var firebaseEventCallback: ((String, Bundle?) -> Unit)? = null

    /** Answers whether the active network can reach the internet. */
    fun hasInternetConnection(context: Context, callback: (Boolean) -> Unit) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        callback(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }

    /** Tells the user there is no internet; its button dismisses it and runs [onClose]. */
    fun internetDialog(activity: Activity, onClose: () -> Unit) {
        alertDialog?.dismiss()
        alertDialog = AlertDialog.Builder(activity)
            .setTitle("No internet connection")
            .setMessage("Please check your internet connection.")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                alertDialog = null
                onClose()
            }
            .show()
    }

    /** Opens [link] (or the store page of [appId] when it is empty). */
    fun openPlayStore(activity: Activity, link: String, appId: String) {
        val uri = Uri.parse(link.ifEmpty { "market://details?id=$appId" })
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId"))
            )
        }
    }
}

package com.bratetia.approck.lib.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bratetia.approck.lib.Utils

/**
 * ConnectionReceiver will check current network status
 * and in case of any change Network status, it will inform it.
 */
class ConnectionReceiver : BroadcastReceiver() {

    /**
     * One shared static listener serves every receiver instance; while it is null, network changes
     * are dropped without notice.
     */
    companion object {
        var internetListener: ReceiverListener? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        Utils.hasInternetConnection(context) { isOk ->
            internetListener?.onNetworkChange(isOk)
        }
    }

    interface ReceiverListener {
        fun onNetworkChange(isConnected: Boolean)
    }
}

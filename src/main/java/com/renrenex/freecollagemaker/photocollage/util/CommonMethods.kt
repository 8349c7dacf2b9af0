/*
 * A singleton of helpers for an Android photo collage app. It provides logging that also goes to
 * Crashlytics, analytics events, store, email and share intents, unit conversions, time and size
 * formatting, a simple alert dialog and a counter that paces the subscription screen. Most helpers
 * call log, so their activity also ends up in Crashlytics breadcrumbs under the shared className
 * tag.
 */
package com.renrenex.freecollagemaker.photocollage.util

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.BuildConfig
import com.renrenex.freecollagemaker.photocollage.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object CommonMethods {

    /**
     * Mutable global tag shared by every caller, so a change made from one screen retags all later
     * log lines app-wide.
     */
    var className = "CommonMethods"

    /**
     * The JVM name is changed because the var already generates a setClassName(String) setter, and
     * two methods with the same JVM signature would clash.
     */
    @JvmName("changeClassName")
    fun setClassName(name: String) {
        className = name
    }

    // True on the first and then every count-th call: how often the paywall is shown
    fun getSubsScreenPeriod(sharedPrefManager: SharedPrefManager, count: Long): Boolean {
        // The counter is read before it is incremented. With count 3, stored values 0, 1, 2, 3
        // give true, false, false, true.
        val opened = sharedPrefManager.getLong("subs_screen_open_count", 0L)
        sharedPrefManager.putLong("subs_screen_open_count", opened + 1)
        // A count of 0 or 1 returns true on every call, which also keeps the modulo from dividing
        // by zero.
        return count <= 1 || opened % count == 0L
    }

    fun log(msg: String, e: Throwable? = null) {
            Log.e(className, msg, e)
            // Uses the application's own Crashlytics instance when the app object exists, and
            // otherwise falls back to the default singleton.
            if (ApplicationGlobal.instance != null) {
                ApplicationGlobal.instance?.firebaseCrashlytics?.log("E/$className: $msg")
            } else {
                FirebaseCrashlytics.getInstance().log("E/$className: $msg")
            }
    }

    fun firebaseEvent(name: String, bundle: Bundle? = null) {
        // Events are silently dropped while no ApplicationGlobal instance exists.
        if (ApplicationGlobal.instance != null) ApplicationGlobal.instance?.firebaseAnalytics?.logEvent(name, bundle)
    }

    fun getVersionName(context: Context): String {
        log("getVersionName")
        // The build-time version is the fallback if the package lookup throws.
        var version = BuildConfig.VERSION_NAME
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // can't find version; we will leave it set to the default version string.
        }
        // The returned text is always prefixed, for example "V 1.4".
        version = "V $version"
        log("getVersionName : version = $version")
        return version
    }

    fun invite(context: Context) {
        log("invite")
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val shareBody = context.getString(R.string.invite_msg) +"\n\n"+ "https://play.google.com/store/apps/details?id=com.renrenex.freecollagemaker.photocollage"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            // The chooser makes the user pick a target app. Any failure is logged rather than
            // thrown.
            context.startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: java.lang.Exception) {
            log("invite", e)
        }
    }

    fun rateUs(context: Context) {
        log("rateUs")
        val uri: Uri =
            Uri.parse("https://play.google.com/store/apps/details?id=com.renrenex.freecollagemaker.photocollage")
        // This call is not wrapped, so an ActivityNotFoundException reaches the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun moreApps(context: Context) {
        log("moreApps")
        try {
            // Tries the store app's market scheme first. If no app handles it, the https fallback
            // is launched without its own guard.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://dev?id=DEVELOPER_ID")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                )
            )
        }
    }

    fun support(context: Context) {
        log("support")
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:info@support.example")
            putExtra(Intent.EXTRA_SUBJECT, "Sample Support")
            putExtra(Intent.EXTRA_TEXT, "")
        }
        // When no email app resolves the intent, the method does nothing and gives no feedback.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // The float result is truncated, not rounded, so 10dp at density 2.75 gives 27.5 and then
        // 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun spToPx(context: Context, sp: Float): Int {
        val px =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.resources.displayMetrics
            ).toInt()
        log("dpToPixel : sp = $sp : pixel = $px")
        return px
    }

    fun timeStampToDate(millis: Long, format: String = "dd-MMM-yyyy"): String {
        // The device locale decides month names, so the default pattern's "MMM" is localized.
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        val formattedDate = formatter.format(Date(millis))
        log("timeStampToDate : millis = $millis : formattedDate = $formattedDate")
        return formattedDate
    }

    fun millisToTime(durationInMillis: Long): String {
        return when {
            // Zero or negative durations yield an empty string.
            durationInMillis <= 0 -> ""
            else -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis)
                // Seconds are reduced to the remainder after whole minutes: 125000 ms gives 2
                // minutes and 125 - 120 = 5, so "02:05". Minutes are never folded into hours, so
                // one hour prints "60:00".
                String.format(
                    "%02d:%02d", minutes,
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
                )
            }
        }
    }

    fun bytesToSize(sizeInBytes: Long): String {

        val kb = 1024L
        val mb = kb * 1024
        val gb = mb * 1024
        val tb = gb * 1024

        // Thresholds are checked on the magnitude, and the sign is re-added as a prefix in each
        // string.
        val bytes = abs(sizeInBytes)
        val kbytes = bytes / kb.toDouble()
        val mbytes = kbytes / kb
        val gbytes = mbytes / kb
        val tbytes = gbytes / kb

        val bytesString = "${if (sizeInBytes < 0) "-" else ""}$bytes Bytes"
        val kbytesString =
            "${if (sizeInBytes < 0) "-" else ""}${String.format("%.2f", kbytes)} KB"
        val mbytesString =
            "${if (sizeInBytes < 0) "-" else ""}${String.format("%.2f", mbytes)} MB"
        val gbytesString =
            "${if (sizeInBytes < 0) "-" else ""}${String.format("%.2f", gbytes)} GB"
        val tbytesString =
            "${if (sizeInBytes < 0) "-" else ""}${String.format("%.2f", tbytes)} TB"

        // All five strings are built up front, but only one is returned. For example, 1536 bytes
        // falls in the KB range and gives "1.50 KB", with the decimal separator following the
        // default locale.
        return when {
            bytes < kb -> bytesString
            bytes in kb until mb -> kbytesString
            bytes in mb until gb -> mbytesString
            bytes in gb until tb -> gbytesString
            bytes >= tb -> tbytesString
            else -> bytesString
        }
    }

    fun alert(
        context: Context
        , title: String = ""
        , msg: String = ""
        , cancelable: Boolean = false
        , positive: (() -> Unit)? = null
        , negative: (() -> Unit)? = null
    ) {
        // With cancelable false, back presses and outside touches do not close the dialog, so only
        // a button can close it. The negative button is dismissed by AlertDialog itself.
        val dialog =
            AlertDialog.Builder(context)
                .setIcon(ContextCompat.getDrawable(context, R.drawable.app_icon))
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                    positive?.invoke()
                    dialog.dismiss()
                }
                .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                    negative?.invoke()
                }
                .create()
        dialog.show()
    }

    fun playMediaFiles(context: Context, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        // A generic image MIME type, plus the read grant, lets the viewer app open a content URI
        // it does not own. Any launch exception makes the method return false.
        intent.setDataAndType(uri, "image/*")
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun shareMediaFiles(context: Context, uri: Uri, applicationId: String?=null): Boolean {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // An optional package restricts sharing to one app. If that app is not installed,
        // startActivity throws and the method returns false.
        if (applicationId!=null) intent.setPackage(applicationId)
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_STREAM,
            uri
        )
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getNextDay(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Adds one calendar day and keeps the time of day, so a call at 14:30 returns tomorrow at
        // 14:30 as epoch millis.
        cal.add(Calendar.DATE, 1)
        return cal.time.time
    }

}

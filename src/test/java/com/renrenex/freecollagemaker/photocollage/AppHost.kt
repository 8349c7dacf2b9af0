package com.renrenex.freecollagemaker.photocollage

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import contentserver.ContentServer
import host.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.time.Duration

/** Plays the device around the app under Robolectric: its media store, its activity starts, its permission dialogs. */
object AppHost {
    val app get() = RuntimeEnvironment.getApplication()

    fun installMediaStore() {
        // Must run before addPhoto, which inserts through MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    /** Puts a photo into the media store as the camera app would. */
    fun addPhoto(folder: String, name: String, photo: Bitmap): Uri {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
        // A null uri here means no provider answered: installMediaStore has not run.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // JPEG at quality 90 changes colours slightly, so tests compare them with a tolerance.
        app.contentResolver.openOutputStream(uri)!!.use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return uri
    }

    /** Online: the active network reaches the internet. Offline: there is no active network. */
    fun setOnline(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Online keeps the current active network and gives it the internet capability. Offline
        // removes the active network info.
        if (online) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        } else {
            shadowOf(manager).setActiveNetworkInfo(null)
        }
    }

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun <T : Activity> start(intent: Intent): T {
        // Each test has folders of its own, but FileProvider keeps the first ones it saw (a device would start a new process)
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Frames come every 16 ms of the looper's clock, as on a device, so a splash kept on screen does not spin
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The explicit component names the class to build; an intent without one fails here.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the activity through create, start, resume and visible before returning.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the main thread and the app's background work run until [done] holds or the time is up. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // The limit is wall-clock time, while each pass moves the looper's clock by 16 ms. The
        // sleep gives background threads time between passes.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(10)
        }
        // Returns false only on timeout. Callers that just want to wait pass a condition that
        // never holds.
        return false
    }

    /** The next activity the app starts, once it has started one. */
    fun nextStarted(timeoutMs: Long = 10_000): Intent? {
        var next: Intent? = null
        // Each pass removes one started intent from the queue, so any intents started earlier are
        // consumed too.
        runUntil(timeoutMs) { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    /** Follows the app to the next screen it starts. */
    fun <T : Activity> follow(timeoutMs: Long = 10_000): T = start(nextStarted(timeoutMs) ?: error("no activity was started"))

    /** Answers the app's last permission request as the user would: allow or deny all. */
    fun answerPermissions(activity: Activity, allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission was asked")
        // Granted before the result is delivered, so permission checks inside the callback agree
        // with it. A denial leaves earlier grants in place.
        if (allow) grant(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        // Runs what the app posted in response.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Draws the activity's window into a PNG under target/screens. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // A view not yet laid out has zero size, which createBitmap rejects, so it is drawn into a
        // 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The content server stand-in's address for this JVM (a free port): set before the app's ApiClient first reads it. */
    private val contentServerUrl: String = System.getProperty("collagy.api.url")
        ?: "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/".also { System.setProperty("collagy.api.url", it) }

    /** Starts the content server stand-in at the app's address for it; it serves until [ContentServer.stop]. */
    fun startContentServer() {
        // The URL is fixed once per JVM: an existing system property wins, otherwise a port free
        // at that moment is stored for ApiClient. Only its port is used here.
        ContentServer.start(URI(contentServerUrl).port)
    }
}

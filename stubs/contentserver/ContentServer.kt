// Stand-in for the app's content server (not served): sticker and background-pattern catalogues built from its image folders, and the images.
package contentserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection

/**
 * Serves on this machine, from [folder] (by default `stubs/contentserver` of the working directory):
 * - `GET /stickers`: `{status: "200", data: [{emojiPack: [{name, trayImageUri, emojis: [{uri}]}]}]}`, a pack
 *   per folder of `stickers/`;
 * - `GET /backgrounds`: `{status: "200", data: [{patternPack: [{name, trayImageUri, patterns: [{uri}]}]}]}`, a
 *   pack per folder of `backgrounds/`;
 * - `GET /stickers/<pack>/<image>` and `GET /backgrounds/<pack>/<image>`: the image.
 * A pack is named after its folder; its `tray.png` is its tray icon, its other images are its items. The
 * folders are listed at each request, so an image added to a folder is in the next catalogue. Image URLs are
 * absolute, on the host and port the request was sent to.
 */
object ContentServer {
    private var server: HttpServer? = null
    private var folder = File("stubs/contentserver")

    /** Starts serving [folder] on [port] of the loopback address (0: a free port), unless already serving; returns the base URL. */
    fun start(port: Int = 0, folder: File = File("stubs/contentserver")): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    respond(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        server = running
        this.folder = folder
        return "http://127.0.0.1:${running.address.port}/"
    }

    /** Stops serving; requests are refused until the next [start]. */
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val base = "http://${exchange.requestHeaders.getFirst("Host")}/"
        when {
            exchange.requestMethod != "GET" -> exchange.sendResponseHeaders(405, -1)
            path == "stickers" -> json(exchange, catalogue(base, "stickers", "emojiPack", "emojis"))
            path == "backgrounds" -> json(exchange, catalogue(base, "backgrounds", "patternPack", "patterns"))
            else -> {
                val parts = path.split('/')
                val file = File(folder, path)
                if (parts.size != 3 || parts[0] !in listOf("stickers", "backgrounds") || !file.isFile) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    exchange.responseHeaders.set("Content-Type", URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
                    exchange.sendResponseHeaders(200, file.length())
                    file.inputStream().use { it.copyTo(exchange.responseBody) }
                }
            }
        }
    }

    /** The packs of folder [kind], in the response shape: `{status, data: [{packKey: [{name, trayImageUri, itemsKey: [{uri}]}]}]}` */
    private fun catalogue(base: String, kind: String, packKey: String, itemsKey: String): Map<String, Any> {
        val packs = File(folder, kind).listFiles { file -> file.isDirectory }.orEmpty().sortedBy { it.name }.map { pack ->
            val images = pack.listFiles { file -> file.isFile && URLConnection.guessContentTypeFromName(file.name)?.startsWith("image/") == true }
                .orEmpty().sortedBy { it.name }
            val url = { image: File -> "$base$kind/${pack.name}/${image.name}" }
            mapOf(
                "name" to pack.name,
                "trayImageUri" to (images.firstOrNull { it.nameWithoutExtension == "tray" }?.let(url) ?: ""),
                itemsKey to images.filter { it.nameWithoutExtension != "tray" }.map { mapOf("uri" to url(it)) }
            )
        }
        return mapOf("status" to "200", "data" to listOf(mapOf(packKey to packs)))
    }

    private fun json(exchange: HttpExchange, body: Any) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** Runs the server alone: `[port [folder]]`, by default 8089 (the app's default address) and `stubs/contentserver`. */
fun main(args: Array<String>) {
    val url = ContentServer.start(args.getOrNull(0)?.toInt() ?: 8089, File(args.getOrNull(1) ?: "stubs/contentserver"))
    println("Content server at $url: ${url}stickers, ${url}backgrounds")
}

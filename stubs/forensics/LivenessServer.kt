/*
 * Stand-in for the liveness SDK's server (the endpoints of app/forensic/network/ForensicsApi.kt),
 * run on this machine (127.0.0.1, a free port). It keeps folders and their media in a directory:
 * folders/<folder_id>/payload.json holds the folder's metadata, each uploaded file is stored under
 * its media id and media.json lists the media records. What it can analyse of an upload it adds to
 * the record: size and MIME type (from the file's first bytes). Requests other than the A/B
 * configuration and token refresh need a known access token in X-Forensic-Access-Token, else 401
 * (the SDK's authenticator then adds it). Token refresh exchanges a known expire token for a new
 * pair; event sessions (the SDK's log journal) are appended to event_sessions.jsonl.
 */
package forensics

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Binds an ephemeral loopback port when constructed but answers only after start(); the one
 * context at "/" sends every path through handle, which turns any exception into a 500 carrying
 * its text. Tokens live only in memory, so a new instance forgets them while folders on disk
 * remain, and a refresh removes the expire token it spends, so that token cannot be used twice.
 * Multipart bodies are read as ISO-8859-1 so that character offsets equal byte offsets when parts
 * are cut out, and each read-modify-write of media.json runs while holding the server's lock.
 */
class LivenessServer(private val root: File) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val accessTokens = ConcurrentHashMap.newKeySet<String>()
    private val expireTokens = ConcurrentHashMap<String, String>()

    /** The A/B configuration /api/ab-testings-configs answers with. */
    var abConfiguration = JsonObject()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, JsonObject().apply { addProperty("error", e.toString()) })
            }
        }
    }

    fun start(): LivenessServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Issues a token pair; the access token authorizes requests, the expire token refreshes it. */
    fun issueTokens(): Pair<String, String> {
        val access = UUID.randomUUID().toString()
        val expire = UUID.randomUUID().toString()
        accessTokens += access
        expireTokens[expire] = access
        return access to expire
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val method = exchange.requestMethod
        when {
            method == "GET" && path == "/api/ab-testings-configs" -> respond(exchange, 200, abConfiguration)
            method == "POST" && path == "/api/authorize/refresh" -> refresh(exchange)
            (exchange.requestHeaders.getFirst("X-Forensic-Access-Token") ?: "") !in accessTokens ->
                respond(exchange, 401, JsonObject().apply { addProperty("error", "access token required") })
            method == "POST" && path == "/api/folders" -> addFolder(exchange)
            method == "POST" && path.matches(Regex("/api/folders/[^/]+/media")) ->
                addMedia(exchange, path.split('/')[3])
            method == "GET" && path.matches(Regex("/api/folders/[^/]+")) -> getFolder(exchange, path.split('/')[3])
            method == "POST" && path == "/api/event_sessions" -> {
                File(root, "event_sessions.jsonl").appendText(String(exchange.requestBody.readBytes()) + "\n")
                respond(exchange, 200, JsonObject())
            }
            else -> respond(exchange, 404, JsonObject().apply { addProperty("error", "no such endpoint") })
        }
    }

    private fun refresh(exchange: HttpExchange) {
        val body = JsonParser.parseString(String(exchange.requestBody.readBytes())).asJsonObject
        val old = body.get("expire_token")?.asString
        if (old == null || expireTokens.remove(old) == null) {
            respond(exchange, 401, JsonObject().apply { addProperty("error", "unknown expire token") })
            return
        }
        val (access, expire) = issueTokens()
        respond(exchange, 200, JsonObject().apply {
            addProperty("access_token", access)
            addProperty("expire_token", expire)
            addProperty("expire_date", System.currentTimeMillis() / 1000 + 24 * 3600)
        })
    }

    private fun folder(id: String) = File(File(root, "folders"), id)

    private fun addFolder(exchange: HttpExchange) {
        val parts = multipart(exchange)
        val id = UUID.randomUUID().toString()
        val dir = folder(id).apply { mkdirs() }
        File(dir, "payload.json").writeBytes(parts.firstOrNull { it.name == "payload" }?.content ?: ByteArray(0))
        File(dir, "media.json").writeText("[]")
        respond(exchange, 200, JsonObject().apply { addProperty("folder_id", id) })
    }

    private fun addMedia(exchange: HttpExchange, folderId: String) {
        val dir = folder(folderId)
        if (!dir.isDirectory) {
            respond(exchange, 404, JsonObject().apply { addProperty("error", "no such folder") })
            return
        }
        val parts = multipart(exchange)
        val tags = parts.firstOrNull { it.name == "payload" }
            ?.let { JsonParser.parseString(String(it.content)).asJsonObject.getAsJsonObject("media:tags") }
        val added = JsonArray()
        synchronized(this) {
            val index = JsonParser.parseString(File(dir, "media.json").readText()).asJsonArray
            for (part in parts.filter { it.fileName != null }) {
                val mediaId = UUID.randomUUID().toString()
                File(dir, mediaId).writeBytes(part.content)
                val mime = mimeType(part.content)
                val url = "${baseUrl}api/folders/$folderId/media/$mediaId"
                val record = JsonObject().apply {
                    addProperty("media_id", mediaId)
                    addProperty("media_type", when {
                        mime.startsWith("video/") -> "VIDEO_FOLDER"
                        mime.startsWith("image/") -> "IMAGE_FOLDER"
                        else -> "SHOT_SET"
                    })
                    addProperty("original_name", part.fileName)
                    addProperty("time_created", System.currentTimeMillis() / 1000.0)
                    addProperty("time_updated", System.currentTimeMillis() / 1000.0)
                    add("tags", tags?.getAsJsonArray(part.name) ?: JsonArray())
                    add("info", JsonObject().apply {
                        addProperty("size", part.content.size)
                        addProperty("mime_type", mime)
                    })
                    if (mime.startsWith("video/")) {
                        addProperty("video_id", mediaId)
                        addProperty("video_url", url)
                    } else {
                        addProperty("image_id", mediaId)
                        addProperty("original_url", url)
                    }
                }
                index.add(record)
                added.add(record)
            }
            File(dir, "media.json").writeText(gson.toJson(index))
        }
        respond(exchange, 200, added)
    }

    private fun getFolder(exchange: HttpExchange, folderId: String) {
        val dir = folder(folderId)
        if (!dir.isDirectory) {
            respond(exchange, 404, JsonObject().apply { addProperty("error", "no such folder") })
            return
        }
        respond(exchange, 200, JsonObject().apply {
            addProperty("folder_id", folderId)
            add("media", JsonParser.parseString(File(dir, "media.json").readText()))
        })
    }

    private fun mimeType(bytes: ByteArray): String = when {
        bytes.size >= 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "image/jpeg"
        bytes.size >= 8 && String(bytes, 0, 8, Charsets.ISO_8859_1) == "\u0089PNG\r\n\u001a\n" -> "image/png"
        bytes.size >= 12 && String(bytes, 4, 4, Charsets.ISO_8859_1) == "ftyp" -> "video/mp4"
        bytes.size >= 4 && String(bytes, 0, 4, Charsets.ISO_8859_1) == "PK\u0003\u0004" -> "application/zip"
        else -> "application/octet-stream"
    }

    private class Part(val name: String?, val fileName: String?, val content: ByteArray)

    /** Splits a multipart/form-data body into its parts. */
    private fun multipart(exchange: HttpExchange): List<Part> {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: return emptyList()
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        val body = exchange.requestBody.readBytes()
        val text = String(body, Charsets.ISO_8859_1)
        val delimiter = "--$boundary"
        val parts = ArrayList<Part>()
        var start = text.indexOf(delimiter)
        while (start >= 0) {
            val headerStart = start + delimiter.length
            if (text.startsWith("--", headerStart)) break
            val headerEnd = text.indexOf("\r\n\r\n", headerStart)
            val next = text.indexOf("\r\n$delimiter", headerEnd)
            if (headerEnd < 0 || next < 0) break
            val headers = text.substring(headerStart, headerEnd)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            fun attribute(key: String) = Regex("$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            parts += Part(attribute("name"), attribute("filename"), body.copyOfRange(headerEnd + 4, next))
            start = next + 2
        }
        return parts
    }

    private fun respond(exchange: HttpExchange, code: Int, json: Any) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        if (code == 401) exchange.responseHeaders.add("WWW-Authenticate", "Token")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

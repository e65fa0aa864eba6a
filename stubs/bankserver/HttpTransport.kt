package bankserver

// Part of the bank API stand-in: a minimal HTTP/1.1 server on 127.0.0.1 (keep-alive, Content-Length and chunked
// request bodies) that can also take a request over as a WebSocket, which the JDK's HttpServer can't. BankServer
// routes the requests; the conversations socket uses the WebSocket side. Given an SSLContext it speaks TLS.

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.Collections
import java.util.concurrent.Executors
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

internal class HttpTransport(
    port: Int,
    private val onRequest: (Request) -> Response,
    /** The handler of a WebSocket upgrade of this request, or null to answer it as a plain request. */
    private val onUpgrade: (Request) -> WebSocket.Handler?,
    tls: SSLContext? = null,
) {
    /** [headers] have lower-case names. */
    class Request(val method: String, val rawPath: String, val rawQuery: String?, val headers: Map<String, String>, val body: ByteArray)

    class Response(val status: Int, val headers: List<Pair<String, String>>, val body: ByteArray)

    /** One open WebSocket: text frames go out through [send]. */
    class WebSocket internal constructor(private val output: OutputStream) {
        interface Handler {
            fun onOpen(socket: WebSocket)
            fun onText(socket: WebSocket, text: String)
            fun onClose(socket: WebSocket)
        }

        fun send(text: String) = frame(0x1, text.toByteArray())

        @Synchronized
        internal fun frame(opcode: Int, payload: ByteArray) {
            output.write(0x80 or opcode)
            when {
                payload.size < 126 -> output.write(payload.size)
                payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xFF) }
                else -> { output.write(127); for (shift in 56 downTo 0 step 8) output.write((payload.size.toLong() shr shift).toInt() and 0xFF) }
            }
            output.write(payload)
            output.flush()
        }
    }

    private val server = (tls?.serverSocketFactory?.createServerSocket() ?: ServerSocket()).apply {
        reuseAddress = true
        bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
    }
    private val connections = Collections.synchronizedSet(HashSet<Socket>())
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "bankserver").apply { isDaemon = true } }

    val port: Int get() = server.localPort

    init {
        thread(isDaemon = true, name = "bankserver-accept") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                connections += socket
                pool.execute { serve(socket) }
            }
        }
    }

    fun stop() {
        server.close()
        synchronized(connections) { connections.forEach { runCatching { it.close() } } }
        pool.shutdownNow()
    }

    private fun serve(socket: Socket) {
        try {
            socket.use {
                val input = BufferedInputStream(socket.getInputStream())
                val output = BufferedOutputStream(socket.getOutputStream())
                while (true) {
                    val request = readRequest(input, output) ?: return
                    if (request.headers["upgrade"].equals("websocket", ignoreCase = true)) {
                        onUpgrade(request)?.let { handler -> return runWebSocket(request, input, output, handler) }
                    }
                    val response = onRequest(request)
                    val noBody = response.status == 204 || response.status == 304 || response.status < 200
                    output.write(buildString {
                        append("HTTP/1.1 ${response.status} ${reason(response.status)}\r\n")
                        response.headers.forEach { (name, value) -> append("$name: $value\r\n") }
                        if (!noBody) append("Content-Length: ${response.body.size}\r\n")
                        append("\r\n")
                    }.toByteArray(Charsets.ISO_8859_1))
                    if (!noBody) output.write(response.body)
                    output.flush()
                    // The HTTP version in the request line is never read, so any client's
                    // connection stays open until it sends Connection: close or goes away, whereas
                    // HTTP/1.0 closes after each response unless the client asks for keep-alive.
                    if (request.headers["connection"].equals("close", ignoreCase = true)) return
                }
            }
        } catch (e: IOException) {
            // The client went away.
        } finally {
            connections -= socket
        }
    }

    private fun readRequest(input: InputStream, output: OutputStream): Request? {
        val requestLine = readLine(input) ?: return null
        val (method, target) = requestLine.split(' ').takeIf { it.size >= 2 } ?: return null
        val headers = HashMap<String, String>()
        while (true) {
            val line = readLine(input) ?: return null
            if (line.isEmpty()) break
            headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':').trim()
        }
        if (headers["expect"].equals("100-continue", ignoreCase = true)) {
            output.write("HTTP/1.1 100 Continue\r\n\r\n".toByteArray(Charsets.ISO_8859_1))
            output.flush()
        }
        val body = when {
            headers["transfer-encoding"].equals("chunked", ignoreCase = true) -> ByteArrayOutputStream().also { out ->
                while (true) {
                    val size = readLine(input)?.substringBefore(';')?.trim()?.toInt(16) ?: throw EOFException()
                    if (size == 0) {
                        while (readLine(input)?.isNotEmpty() == true) Unit
                        break
                    }
                    out.write(readExactly(input, size))
                    readLine(input)
                }
            }.toByteArray()
            else -> readExactly(input, headers["content-length"]?.toInt() ?: 0)
        }
        return Request(method, target.substringBefore('?'), target.substringAfter('?', "").takeIf { '?' in target }, headers, body)
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (line.size() == 0) null else throw EOFException()
            if (b == '\n'.code) return line.toString(Charsets.ISO_8859_1).removeSuffix("\r")
            line.write(b)
        }
    }

    private fun readExactly(input: InputStream, size: Int): ByteArray {
        val bytes = input.readNBytes(size)
        if (bytes.size < size) throw EOFException()
        return bytes
    }

    private fun runWebSocket(request: Request, input: InputStream, output: OutputStream, handler: WebSocket.Handler) {
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((request.headers["sec-websocket-key"].orEmpty() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        output.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
        output.flush()
        val socket = WebSocket(output)
        handler.onOpen(socket)
        try {
            val message = ByteArrayOutputStream()
            while (true) {
                val first = input.read().takeIf { it >= 0 } ?: return
                val opcode = first and 0x0F
                val second = input.read()
                var length = (second and 0x7F).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
                // Unmasked frames are read as they come here, whereas RFC 6455 has a server close
                // the connection when a client frame arrives without a mask.
                val mask = if (second and 0x80 != 0) readExactly(input, 4) else null
                val payload = readExactly(input, length.toInt())
                mask?.let { payload.indices.forEach { i -> payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte() } }
                when (opcode) {
                    0x0, 0x1 -> {
                        message.write(payload)
                        if (first and 0x80 != 0) {
                            handler.onText(socket, message.toString(Charsets.UTF_8))
                            message.reset()
                        }
                    }
                    0x8 -> return socket.frame(0x8, payload.take(2).toByteArray())
                    0x9 -> socket.frame(0xA, payload)
                }
            }
        } finally {
            handler.onClose(socket)
        }
    }

    private fun reason(status: Int) = when (status) {
        200 -> "OK"; 201 -> "Created"; 202 -> "Accepted"; 204 -> "No Content"; 206 -> "Partial Content"
        304 -> "Not Modified"; 400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"
        405 -> "Method Not Allowed"; 409 -> "Conflict"; else -> "Status"
    }
}

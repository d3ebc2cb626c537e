// Stand-in for the app-config server named in MStartActivity.apiUrl, which can't be had here.
// It answers every HTTP request on this machine with the config JSON it is given; the app reaches
// it through the JVM's proxy settings (http.proxyHost, http.proxyPort), so apiUrl stays as written.
package appconfig

import java.net.InetAddress
import java.net.ServerSocket

class ConfigServer(private val json: String) : Thread() {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort

    init {
        isDaemon = true
    }

    override fun run() {
        while (!server.isClosed) {
            server.accept().use { socket ->
                val reader = socket.getInputStream().bufferedReader()
                while (!reader.readLine().isNullOrEmpty()) Unit
                val body = json.toByteArray()
                socket.getOutputStream().write(
                    ("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\n" +
                        "Connection: close\r\n\r\n").toByteArray() + body
                )
            }
        }
    }

    /** Points this JVM's HTTP requests at the server. */
    fun useAsProxy() = apply {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
    }
}

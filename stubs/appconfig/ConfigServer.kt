// Stand-in for the app-config server of MStartActivity.apiUrl, which can't be had here: answers every
// request with the given JSON through the JVM's proxy settings, over TLS unless tls is false.
package appconfig

import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class ConfigServer(private val json: String, private val tls: Boolean = true) : Thread() {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort

    init {
        isDaemon = true
    }

    override fun run() {
        while (!server.isClosed) {
            server.accept().use {
                var socket = it
                if (socket.readRequest().startsWith("CONNECT") && tls) {
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".toByteArray())
                    val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
                    socket = (factory.createSocket(socket, null, socket.port, true) as SSLSocket).apply { useClientMode = false }
                    socket.readRequest()
                }
                val body = json.toByteArray()
                socket.getOutputStream().write(
                    ("HTTP/1.1 200 OK\r\nContent-Length: ${body.size}\r\n" +
                        "Connection: close\r\n\r\n").toByteArray() + body
                )
                socket.close()
            }
        }
    }

    private fun Socket.readRequest(): String {
        val reader = getInputStream().bufferedReader()
        return reader.readLine().also { while (!reader.readLine().isNullOrEmpty()) Unit }
    }

    companion object {
        /** Points this JVM's requests at the port; keytool makes once the key that it serves and trusts. */
        fun useAsProxy(port: Int) {
            if (System.getProperty("javax.net.ssl.keyStore") == null) {
                val store = createTempDir().path + "/key.p12"
                ProcessBuilder("keytool", "-genkeypair", "-keyalg", "RSA", "-keystore", store, "-storepass", "changeit",
                    "-dname", "CN=mock-api.com", "-ext", "san=dns:mock-api.com").start().waitFor()
                for (kind in listOf("key", "trust")) {
                    System.setProperty("javax.net.ssl.${kind}Store", store)
                    System.setProperty("javax.net.ssl.${kind}StorePassword", "changeit")
                }
            }
            for (scheme in listOf("http", "https")) {
                System.setProperty("$scheme.proxyHost", "127.0.0.1")
                System.setProperty("$scheme.proxyPort", port.toString())
            }
        }
    }
}

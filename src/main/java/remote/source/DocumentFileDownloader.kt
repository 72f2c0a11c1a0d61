package remote.source

import java.io.IOException
import java.net.SocketException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class DocumentFileDownloader(private val url: String) {
    suspend fun download(): ByteArray {
        // The cast throws ClassCastException for non-HTTP(S) URLs, before any connection is made.
        val conn = URL(url).openConnection() as java.net.HttpURLConnection
        try {
            conn.connect()
            if (conn.responseCode == HttpsURLConnection.HTTP_OK) // expect HTTP 200 OK
                return conn.inputStream.use { it.readBytes() }
            // Any other status, including other 2xx codes, fails here.
            throw IOException("Server returned HTTP ${conn.responseCode} ${conn.responseMessage}")
        } catch (e: SocketException) {
            throw IOException(e.message)
        } finally {
            conn.disconnect() // always clean up the connection
        }
    }
}

package io.valretec.prodapp

/**
 * The servers the app talks to: the main API, the Directions service and the document upload host.
 * All point at the stub server on this machine (stubs/api-server); the system properties
 * valretec.api.url, valretec.directions.url and valretec.upload.url override them at run time.
 */
object ServerConfig {
    /** Base URL of the main API, ending in "/". */
    @JvmStatic
    val apiUrl: String
        get() = System.getProperty("valretec.api.url", "http://127.0.0.1:8080/")

    /** Base URL of the Directions service. */
    @JvmStatic
    val directionsUrl: String
        get() = System.getProperty("valretec.directions.url") ?: apiUrl

    /** Host of the upload URLs the API hands out. */
    @JvmStatic
    val uploadUrl: String
        get() = System.getProperty("valretec.upload.url") ?: apiUrl
}

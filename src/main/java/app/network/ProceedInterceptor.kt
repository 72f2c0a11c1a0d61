/*
 * Passes each request on unchanged, so the rest of the OkHttp chain produces the response.
 */
package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ProceedInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

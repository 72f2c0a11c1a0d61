/*
 * OkHttp interceptor that adds Authorization, appVersion and platform headers to a copy of each
 * request before passing it on. The bearer token is read from the session client's j().b.a.
 */
package net.brimeza

import com.amazonaws.mobile.client.AWSMobileClient
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(val sessionManager: AWSMobileClient) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // An empty header is sent when the token can't be read
        val jwt = runCatching { "Bearer ${sessionManager.j().b.a}" }.getOrNull()
                ?: ""

        // addHeader appends instead of replacing, so an Authorization header already on the
        // request is kept alongside this one.
        return chain.proceed(
                chain.request()
                        .newBuilder()
                        .addHeader("Authorization", jwt)
                        .addHeader("appVersion", "2.9.5")
                        .addHeader("platform", "android")
                        .build()
        )
    }
}

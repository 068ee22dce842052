/*
 * Builds an OkHttpClient whose interceptor can reroute every request before it is sent.
 */
package app.kyc.api

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * Builds the client each ApiClient call uses. A host named by the code is reached where the
 * setting "kyc.host.<host>" (a system property holding a base URL) points, else at itself.
 */
class HttpClientBuilder {
  fun build(): OkHttpClient =
    OkHttpClient.Builder()
      .addInterceptor { chain ->
        val url = chain.request().url
        val to = System.getProperty("kyc.host." + url.host)?.toHttpUrlOrNull()
        // Only scheme, host and port are replaced, and the path and query stay. A property value
        // that does not parse as an http or https URL leaves the request unchanged.
        val target = to?.let { url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() }
        chain.proceed(if (target == null) chain.request() else chain.request().newBuilder().url(target).build())
      }
      .build()
}

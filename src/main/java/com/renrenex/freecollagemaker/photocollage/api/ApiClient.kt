/*
 * Builds a lazily created Retrofit client for two JSON GET endpoints, stickers and backgrounds,
 * and its OkHttp client runs every request through a connectivity check. The interceptor turns a
 * missing network, and three kinds of socket failure, into the package's own IOException
 * subclasses. These exceptions surface to the suspend callers.
 */
package com.renrenex.freecollagemaker.photocollage.api

import android.content.Context
import android.net.ConnectivityManager
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.models.BackgroundResponse
import com.renrenex.freecollagemaker.photocollage.models.StickerResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The server of the sticker and background packs. Its address is the system property `collagy.api.url`.
 */
object ApiClient {

    /**
     * Read once, on first use of the object. Retrofit requires a trailing slash here, and relative
     * paths such as stickers are appended after it.
     */
    private val baseUrl: String = System.getProperty("collagy.api.url", "http://127.0.0.1:8089/")

    interface ApiInterface {
        // Returning Response lets a non-2xx status come back as a value for the caller to check,
        // rather than as an exception.
        @GET("stickers")
        suspend fun getStickers(): Response<StickerResponse>

        @GET("backgrounds")
        suspend fun getBackgrounds(): Response<BackgroundResponse>
    }

    val apiInterface: ApiInterface by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(ConnectivityInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }

    /**
     * Fails a request with [NoConnectivityException] when there is no active network,
     * and with [NoInternetException] when the server cannot be reached
     */
    private class ConnectivityInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val connectivityManager =
                ApplicationGlobal.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the request fails before any socket is opened.
            if (connectivityManager.activeNetwork == null) {
                throw NoConnectivityException()
            }
            // Other IOExceptions from the chain pass through unchanged.
            try {
                return chain.proceed(chain.request())
            } catch (e: ConnectException) {
                throw NoInternetException(e)
            } catch (e: UnknownHostException) {
                throw NoInternetException(e)
            } catch (e: SocketTimeoutException) {
                throw NoInternetException(e)
            }
        }
    }
}

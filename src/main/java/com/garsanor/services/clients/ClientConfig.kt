/*
 * Builds the HTTP stack for the app's REST calls: an OkHttp builder with connect and read timeouts
 * of ServiceConstants.TIMEOUT seconds and a GarsanorInterceptor carrying the app and device
 * values, and the AppUpdate Retrofit service. getOkHttpClienteGarsanor just builds that builder.
 * getAppUpdateService reuses mRetrofit when it is set, and otherwise builds a new Retrofit on
 * RSConst.BASE_URL on each call.
 */
package com.garsanor.services.clients

import android.content.Context
import com.garsanor.services.appupdate.AppUpdate
import com.garsanor.services.utils.RSConst
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ticket.app.services.GarsanorInterceptor
import ticket.app.services.ServiceConstants
import java.util.concurrent.TimeUnit

/**
 * The REST clients: OkHttp with the client identity headers of [GarsanorInterceptor], and the
 * Retrofit services built on [RSConst.BASE_URL].
 */
class ClientConfig(context: Context, entorno: String, appVersion: String, osVersion: String, app: String, language: String, deviceId: String) {

    companion object {
        var mRetrofit: Retrofit? = null

        /**
         * Returned unbuilt, so a caller can add more settings before build().
         */
        fun getOkHttpClientDefault(context: Context, appVersion: String, osVersion: String, app: String, language: String, entorno: String, deviceId: String): OkHttpClient.Builder =
                OkHttpClient.Builder()
                        .connectTimeout(ServiceConstants.TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .readTimeout(ServiceConstants.TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .addInterceptor(GarsanorInterceptor(appVersion, osVersion, app, language, entorno, deviceId))

        fun getOkHttpClienteGarsanor(context: Context, appVersion: String, osVersion: String, app: String, language: String, entorno: String, deviceId: String): OkHttpClient =
                getOkHttpClientDefault(context, appVersion, osVersion, app, language, entorno, deviceId).build()

        fun getAppUpdateService(): AppUpdate {
            // The fallback Retrofit uses a lenient Gson, which accepts slightly malformed JSON,
            // and a plain OkHttpClient without the interceptor or the timeouts above; it is not
            // saved into mRetrofit.
            val retrofit = mRetrofit ?: Retrofit.Builder()
                    .baseUrl(RSConst.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                    .client(OkHttpClient())
                    .build()
            return retrofit.create(AppUpdate::class.java)
        }
    }
}

/*
 * Builds the shared Retrofit client and creates each API interface from it. Gson parses day-first
 * dates with seconds and accepts lenient JSON. ClientConfig supplies the OkHttp client, which is
 * given app codes, the device language and the device's ANDROID_ID. App.context must be set before
 * the first injection, since building Retrofit reads it.
 */
package ticket.app.di.modules

import android.annotation.SuppressLint
import android.provider.Settings

import com.google.gson.GsonBuilder
import com.garsanor.services.clients.ClientConfig
import com.garsanor.services.utils.RSConst

import dagger.Module
import dagger.Provides

import java.util.Locale
import java.util.concurrent.Executors

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.api.QRApi
import ticket.app.api.LorlavanApi
import ticket.app.api.UserApi
import ticket.app.constants.Constants

@Module
class RetrofitModule {
    /**
     * Unscoped, so each injection creates a new proxy from the single Retrofit.
     */
    @Provides
    fun getPurchaseApi(retrofit: Retrofit): PurchaseApi {
        return retrofit.create(PurchaseApi::class.java)
    }

    @Provides
    fun getQrApi(retrofit: Retrofit): QRApi {
        return retrofit.create(QRApi::class.java)
    }

    @Provides
    fun getLorlavanApi(retrofit: Retrofit): LorlavanApi {
        return retrofit.create(LorlavanApi::class.java)
    }

    @Provides
    fun getUserApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }


    /**
     * Callbacks run on a cached thread pool instead of the main thread, so callback code must
     * switch threads before touching views.
     */
    @Provides
    @Singleton
    @SuppressLint("HardwareIds")
    fun providesRetrofit(): Retrofit {
        //Gson
        val gson = GsonBuilder()
                .setDateFormat("dd/MM/yyyy HH:mm:ss")
                .setLenient()
                .create()

        //Retrofit
        val retrofit = Retrofit.Builder()
                .baseUrl(RSConst.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(Executors.newCachedThreadPool())
                .client(ClientConfig.getOkHttpClienteGarsanor(App.context, "89", Constants.ANDROID_CODE, Constants.CDGO_APPL, Locale.getDefault().language, "produccion",
                        Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)))

        // Stores a built Retrofit in ClientConfig.mRetrofit so that it can be reached through
        // ClientConfig outside the Dagger graph.
        ClientConfig.mRetrofit = retrofit.build()

        return retrofit.build()
    }
}

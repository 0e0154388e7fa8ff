@file:JvmName("DrakSDKKt")

package com.welberio.app.draksdk.sdkcore

import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import sdk.parse.PsAuthData
import sdk.repository.ApiService
import sdk.repository.PSApiRepository

/**
 * General function to run code on the Main (UI) thread
 */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // Suspends the caller until block finishes, then resumes on its original dispatcher.
    withContext(Dispatchers.Main, block)
}

/**
 * The SDK's Koin singletons: its database, the IO scope its database and network work runs in,
 * and the data its login and parse flows share.
 */
fun getDrakSdkKoinModule(): Module = module {
    single { PSDatabase.build(androidContext()) }
    single { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    single { PsAuthData(get(), get()) }
    single {
        Retrofit.Builder().baseUrl("https://api.example/").client(OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }
    single { PSApiRepository(get()) }
}

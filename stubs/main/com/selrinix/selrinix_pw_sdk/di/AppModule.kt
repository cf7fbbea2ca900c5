// Stand-in for the payment SDK's missing part: its Hilt module, written from the injection points
// (PaymentsViewModel's io_dispatcher, ModuleRemote's WebService, the use cases' ModuleRemoteImpl).
package com.selrinix.selrinix_pw_sdk.di

import com.selrinix.selrinix_pw_sdk.remote.ModuleRemote
import com.selrinix.selrinix_pw_sdk.remote.ModuleRemoteImpl
import com.selrinix.selrinix_pw_sdk.remote.WebService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Named("io_dispatcher")
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /** Every call passes its full URL (@Url), so the base URL is never called. */
    @Provides
    @Singleton
    fun provideWebService(): WebService = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WebService::class.java)

    @Provides
    fun provideModuleRemote(moduleRemote: ModuleRemote): ModuleRemoteImpl = moduleRemote
}

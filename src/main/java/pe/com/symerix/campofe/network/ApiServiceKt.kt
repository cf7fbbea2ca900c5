package pe.com.symerix.campofe.network

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

const val URL = "https://api.example/"
const val TELEFONO_WHATSAPP = "51900000000"
const val TELEFONO_LLAMADA = "010000000"

private const val API_CGF = ""
const val ERROR_AUTHORIZATION: Int = 401

/**
 * The setting campofe.api.url (a system property) points the app at another server, such as the
 * test server; without it the app uses its own hosts.
 */
private val BASE_URL = System.getProperty("campofe.api.url") ?: "https://api.example"

/**
 * A file or image address on one of the app's hosts, moved to the server the setting names under
 * the host's first name: "https://archivos.example//a/b.pdf" becomes "<server>/archivos/a/b.pdf".
 */
fun host(url: String): String =
    System.getProperty("campofe.api.url")?.let { url.replace(Regex("^https://([a-z]+)[a-z.]*\\.example/+"), "$it/\$1/") } ?: url

private const val USER_PREFERENCES = "p3sT4F30nt3UCzSM0Sv5H_fcvPiAZimFR"

/**
 * The delegate is declared at top level so each process holds one DataStore for this file. A
 * second instance on the same file fails at runtime.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = USER_PREFERENCES)

private val moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * Each timeout applies to its own phase, so one call can run well past 60 seconds in total.
 */
private val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
    .connectTimeout(60, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .writeTimeout(60, TimeUnit.SECONDS)
    .build()

internal val retrofit = Retrofit.Builder()
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .baseUrl(BASE_URL)
    .client(okHttpClient)
    .build()

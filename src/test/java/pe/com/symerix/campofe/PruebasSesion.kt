/*
 * Reads what the app stored of the session from its DataStore, blocking until the current value is
 * out.
 */
package pe.com.symerix.campofe

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.entidad.UserPreferences
import pe.com.symerix.campofe.network.dataStore
import pe.com.symerix.campofe.repository.UserPreferencesRepository

/**
 * A getter, so each use builds a new repository over the one DataStore of the app.
 */
private val preferencias get() = UserPreferencesRepository(ApplicationProvider.getApplicationContext<android.content.Context>().dataStore)

/** What the device holds of the session (DataStore). */
fun sesion(): UserPreferences = runBlocking { preferencias.userPreferences.first() }

/**
 * first() takes the value stored now and stops collecting; after nuevoInicio the tests expect an
 * empty string.
 */
fun token(): String = runBlocking { preferencias.userToken.first() }

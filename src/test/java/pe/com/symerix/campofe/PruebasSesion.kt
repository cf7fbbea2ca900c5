package pe.com.symerix.campofe

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.entidad.UserPreferences
import pe.com.symerix.campofe.network.dataStore
import pe.com.symerix.campofe.repository.UserPreferencesRepository
import pe.com.symerix.campofe.ui.view.PrincipalActivity

/** Launches the app, waits for the login screen with its document types, and runs the steps on it. */
fun enLogin(pasos: (Activity) -> Unit) {
    ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
        scenario.onActivity { activity ->
            esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.loginFragment }
            esperar { activity.findViewById<TextInputLayout>(R.id.txt_tipo_documento)!!.editText!!.text.isNotEmpty() }
            pasos(activity)
        }
    }
}

private val preferencias get() = UserPreferencesRepository(ApplicationProvider.getApplicationContext<android.content.Context>().dataStore)

/** What the device holds of the session (DataStore). */
fun sesion(): UserPreferences = runBlocking { preferencias.userPreferences.first() }

fun token(): String = runBlocking { preferencias.userToken.first() }

/*
 * Persists a user's document type, document number, the value under the "pass" key, an active flag
 * and a token in a Preferences DataStore, and exposes them as flows. Both flows read the same
 * dataStore.data. An IOException while reading is logged and replaced by empty preferences, so
 * collectors get defaults (empty strings, false) instead of failing, while other exceptions still
 * propagate. Each writer is a suspend function that makes one atomic edit. After
 * removeAllPreferences, both flows emit those defaults.
 */
package pe.com.symerix.campofe.repository

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import pe.com.symerix.campofe.entidad.UserPreferences

class UserPreferencesRepository(private val dataStore: DataStore<Preferences>) {
    private val TAG = "USERPR"

    /**
     * These key names are the identifiers on disk, so renaming one leaves any values saved under
     * the old name unread.
     */
    private object PreferencesKeys{
        val TIPO_DOCUMENTO = stringPreferencesKey("cod_documento")
        val NUM_DOCUMENTO = stringPreferencesKey("num_documento")
        val CLAVE = stringPreferencesKey("pass")
        val ISACTIVO = booleanPreferencesKey("activo")
        val TOKEN = stringPreferencesKey("token")
    }

    val userPreferences: Flow<UserPreferences> = dataStore.data
        .catch {
            if(it is IOException){
                Log.e(TAG, "Error leyendo preferencias del usuario" , it)
                emit(emptyPreferences())
            }else{
                throw it
            }
        }
        .map { preference ->
            mapUserPreferences(preference)
        }
    /**
     * This emits on every change to the store, not only when the token changes, because it maps
     * the whole data flow.
     */
    val userToken: Flow<String> = dataStore.data
        .catch {
            if(it is IOException){
                Log.e(TAG, "Error leyendo preferencias del usuario" , it)
                emit(emptyPreferences())
            }else{
                throw it
            }
        }
        .map { preference ->
            mapToken(preference)
        }
    /**
     * Missing keys fall back to defaults, so after removeAllPreferences this yields
     * UserPreferences("", "", "", false).
     */
    private fun mapUserPreferences(preference: Preferences): UserPreferences{
        val tipoDocument = preference[PreferencesKeys.TIPO_DOCUMENTO] ?: ""
        val numDocumento = preference[PreferencesKeys.NUM_DOCUMENTO] ?: ""
        val clave = preference[PreferencesKeys.CLAVE] ?: ""
        val activo = preference[PreferencesKeys.ISACTIVO] ?: false

        return UserPreferences(tipoDocument, numDocumento, clave, activo)
    }
    private fun mapToken(preference: Preferences): String{
        val token = preference[PreferencesKeys.TOKEN]
        // An empty string is returned both when no token was stored and when reading failed, so
        // callers cannot tell these apart.
        return token ?: ""
    }

    suspend fun updateUserPreferences(tipoDocumento: String, numDocumento: String, clave: String, isActivo: Boolean){
        dataStore.edit { preference ->
            preference[PreferencesKeys.TIPO_DOCUMENTO] = tipoDocumento
            preference[PreferencesKeys.NUM_DOCUMENTO] = numDocumento
            preference[PreferencesKeys.CLAVE] = clave
            preference[PreferencesKeys.ISACTIVO] = isActivo
        }
    }

    /**
     * This overload changes only the clave and leaves the other stored keys as they were.
     */
    suspend fun updateUserPreferences(clave: String){
        dataStore.edit { preference ->
            preference[PreferencesKeys.CLAVE] = clave
        }
    }

    suspend fun updateTokenPreference(token: String){
        dataStore.edit { preference ->
            preference[PreferencesKeys.TOKEN] = token
        }
    }
    /**
     * All five removals happen in one edit, so collectors never see a partly cleared state.
     */
    suspend fun removeAllPreferences(){
        dataStore.edit { preference ->
            preference.remove(PreferencesKeys.TIPO_DOCUMENTO)
            preference.remove(PreferencesKeys.NUM_DOCUMENTO)
            preference.remove(PreferencesKeys.CLAVE)
            preference.remove(PreferencesKeys.ISACTIVO)
            preference.remove(PreferencesKeys.TOKEN)
        }
    }
}

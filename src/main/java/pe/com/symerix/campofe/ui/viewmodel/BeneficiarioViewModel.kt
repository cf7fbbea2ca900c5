/*
 * Loads the follow-up records for the user held by Singleton and publishes the repository's
 * result, wrapped in an Event, through the read-only listaBenSeguimiento for observers.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SeguimientoSF
import pe.com.symerix.campofe.repository.BeneficiarioRepository
import pe.com.symerix.campofe.util.Singleton

class BeneficiarioViewModel constructor(private val repository: BeneficiarioRepository) : ViewModel() {

    private val _listaBenSeguimiento = MutableLiveData<Event<Result<List<SeguimientoSF>>>>()
    val listaBenSeguimiento: LiveData<Event<Result<List<SeguimientoSF>>>>
        get() = _listaBenSeguimiento

    fun obtenerSeguimientoBeneficiario() {
        viewModelScope.launch {
            // When currentUsuario is null, no request is made and listaBenSeguimiento keeps its
            // previous value, so observers receive no update.
            Singleton.getInstance().currentUsuario?.let {
                val result = repository.postSeguimientoBeneficiario(it)
                _listaBenSeguimiento.value = Event(result)
            }
        }
    }
}

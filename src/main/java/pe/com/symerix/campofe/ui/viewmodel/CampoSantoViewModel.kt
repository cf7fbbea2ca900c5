/*
 * Fetches the CampoSanto list from the repository in viewModelScope and exposes the Result through
 * read-only listaCampoSanto; each call to obtenerCampoSantos replaces the previous value.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.CampoSanto
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.repository.CampoSantoRepository

class CampoSantoViewModel constructor(private val repository: CampoSantoRepository) : ViewModel() {

    private val _listaCampoSanto = MutableLiveData<Result<List<CampoSanto>>>()
    val listaCampoSanto: LiveData<Result<List<CampoSanto>>>
        get() = _listaCampoSanto

    fun obtenerCampoSantos() {
        viewModelScope.launch {
            val result = repository.getCampoSantos()
            // Setting value directly works because viewModelScope resumes on the main dispatcher
            // by default, even if the suspend call switched threads.
            _listaCampoSanto.value = result
        }
    }
}

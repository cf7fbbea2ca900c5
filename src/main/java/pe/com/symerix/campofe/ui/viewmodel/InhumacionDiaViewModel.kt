package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Filtro
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Servicio
import pe.com.symerix.campofe.repository.InhumacionDiaRepository

class InhumacionDiaViewModel(private val repository: InhumacionDiaRepository) : ViewModel() {

    private val _listaServicios = MutableLiveData<Result<List<Servicio>>>()
    val listaServicios: LiveData<Result<List<Servicio>>> get() = _listaServicios


    fun obtenerInhumaciones() {

        viewModelScope.launch {
            val filtro = Filtro("todos_beneficiario")
            val result = repository.obtenerInhumaciones(filtro)
            _listaServicios.value = result
        }
    }

    /**
     * Returns the data only when the last published value is Result.Success; before
     * obtenerInhumaciones finishes or for any other Result it yields an empty list.
     */
    val lstServicio: List<Servicio> get() {
        val value = listaServicios.value
        if (value is Result.Success) {
            return value.data
        }
        return emptyList()
    }

}

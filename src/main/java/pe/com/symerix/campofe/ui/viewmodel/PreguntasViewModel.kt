/*
 * Loads frequently asked questions for a given Empresa: onPreguntas calls PreguntaRepository in a
 * viewModelScope coroutine and publishes the Result on listaPreguntas.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Empresa
import pe.com.symerix.campofe.entidad.PreguntaFrecuente
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.repository.PreguntaRepository

class PreguntasViewModel(private val repository: PreguntaRepository): ViewModel(){

    private val _listaPreguntas = MutableLiveData<Result<List<PreguntaFrecuente>>>()
    val listaPreguntas: LiveData<Result<List<PreguntaFrecuente>>> get() = _listaPreguntas

    fun onPreguntas(empresa: Empresa) {
        viewModelScope.launch {
            var repResult = repository.postPreguntas(empresa)
            // Each call replaces the previous value. If calls overlap, whichever returns last
            // wins.
            _listaPreguntas.value = repResult
        }
    }

}

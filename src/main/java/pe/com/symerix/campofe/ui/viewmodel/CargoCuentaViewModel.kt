/*
 * Supplies the lookup data for a bank-account charge enrollment form and submits the enrollment.
 * Construction starts separate loads of currencies, account types and process types, and fills a
 * local list of years; banks are loaded later for a chosen TipoProceso. Each load writes a Result
 * into its own LiveData, and the lst getters read back the current Success data or an empty list,
 * so they stay empty until that load finishes. The submission result arrives as an Event on
 * afiliacionCargoCuenta.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.cargocuenta.Banco
import pe.com.symerix.campofe.entidad.cargocuenta.CargoCuenta
import pe.com.symerix.campofe.entidad.cargocuenta.Moneda
import pe.com.symerix.campofe.entidad.cargocuenta.TipoCuenta
import pe.com.symerix.campofe.entidad.cargocuenta.TipoProceso
import pe.com.symerix.campofe.repository.CargoCuentaRepository
import java.util.ArrayList
import java.util.Calendar

class CargoCuentaViewModel constructor(private val repository: CargoCuentaRepository) : ViewModel() {

    private val _listaMoneda = MutableLiveData<Result<List<Moneda>>>()
    val listaMoneda: LiveData<Result<List<Moneda>>>
        get() = _listaMoneda


    private val _listaTipoCuenta = MutableLiveData<Result<List<TipoCuenta>>>()
    val listaTipoCuenta: LiveData<Result<List<TipoCuenta>>>
        get() = _listaTipoCuenta

    private val _listaTipoProceso = MutableLiveData<Result<List<TipoProceso>>>()
    val listaTipoProceso: LiveData<Result<List<TipoProceso>>>
        get() = _listaTipoProceso

    /**
     * The repository returns the banks paired with a TipoProceso, so observers can see which
     * process type the list was loaded for.
     */
    private val _listaBanco = MutableLiveData<Result<Pair<TipoProceso, List<Banco>>>>()
    val listaBanco: LiveData<Result<Pair<TipoProceso, List<Banco>>>>
        get() = _listaBanco

    private val _afiliacionCargoCuenta = MutableLiveData<Event<Result<SimpleRespuesta>>>()
    val afiliacionCargoCuenta: LiveData<Event<Result<SimpleRespuesta>>>
        get() = _afiliacionCargoCuenta


    private val _listaAgno = MutableLiveData<List<String>>()
    val listaAgno: LiveData<List<String>>
        get() = _listaAgno

    /**
     * The three repository loads run as independent coroutines, so their LiveData may fill in any
     * order; getAgno runs synchronously and is set before init returns.
     */
    init {
        getMoneda()
        getTipoCuenta()
        getTipoProceso()
        getAgno()
    }

    /**
     * Only Result.Success carries data, so a null value or any other Result yields an empty list
     * instead of throwing.
     */
    val lstMoneda: List<Moneda> get() {
        return when (val result = listaMoneda.value) {
            is Result.Success -> result.data
            else -> listOf()
        }
    }

    val lstTipoCuenta: List<TipoCuenta> get() {
        return when (val result = listaTipoCuenta.value) {
            is Result.Success -> result.data
            else -> listOf()
        }
    }

    val lstTipoProceso: List<TipoProceso> get() {
        return when (val result = listaTipoProceso.value) {
            is Result.Success -> result.data
            else -> listOf()
        }
    }

    /**
     * Exposes only the bank half of the pair, taken from whichever getBanco call completed most
     * recently.
     */
    val lstBanco: List<Banco> get() {
        return when (val result = listaBanco.value) {
            is Result.Success -> result.data.second
            else -> listOf()
        }
    }

    private fun getMoneda() {
        viewModelScope.launch {
            val result = repository.getMonedas()
            _listaMoneda.value = result
        }

    }

    private fun getTipoCuenta() {
        viewModelScope.launch {
            val result = repository.getTipoCuenta()
            _listaTipoCuenta.value = result
        }

    }

    /**
     * Public so callers can request banks after picking a TipoProceso; each completed call
     * replaces the whole listaBanco value.
     */
    fun getBanco(tipoProceso: TipoProceso) {
        viewModelScope.launch {
            val result = repository.getBanco(tipoProceso)
            _listaBanco.value = result
        }

    }

    private fun getTipoProceso() {
        viewModelScope.launch {
            val result = repository.getTipoProceso()
            _listaTipoProceso.value = result
        }

    }


    /**
     * Builds eleven year strings: if the current year is Y, the list holds Y through Y+10, because
     * 0..10 includes both ends.
     */
    private fun getAgno() {
        val currentAgno = Calendar.getInstance().get(Calendar.YEAR)

        val myListAgno = ArrayList<String>()
        for (i in 0..10) {
            myListAgno.add((currentAgno + i).toString())
        }
        _listaAgno.value = myListAgno
    }

    /**
     * The outcome is wrapped in Event before it is set, unlike the lookup lists, which hold a
     * plain Result.
     */
    fun postAfiliacionCargoCuenta(cargoCuenta: CargoCuenta) {
        viewModelScope.launch {

            val result = repository.postAfiliaCargoCuenta(cargoCuenta)
            _afiliacionCargoCuenta.value = Event(result)
        }
    }
}

/*
 * Backs the beneficiary search screen by loading document types once at creation and fetching
 * beneficiaries page by page through the repository, publishing both as LiveData. The first search
 * passes a filter, which is stored. Later calls without a filter advance that same filter to its
 * next page. The scroll listener makes those calls when the list reaches its end. The puedeCargar
 * flag blocks a new page request until the previous one has been published.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.FiltroBeneficiario
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.repository.UbicarBeneficiarioRepository
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class UbicarBeneficiarioViewModel(
    private val repository: UbicarBeneficiarioRepository
) : ViewModel() {
    private val _listaTipoDocumento = MutableLiveData<Result<List<Documento>>>()
    private val _listaBeneficiario = MutableLiveData<Event<Result<List<Beneficiario>>>>()
    val listaTipoDocumento: LiveData<Result<List<Documento>>> get() = _listaTipoDocumento
    val listaBeneficiario: LiveData<Event<Result<List<Beneficiario>>>> get() = _listaBeneficiario
    private var _filtroBeneficiario: FiltroBeneficiario? = null
    internal fun setFiltraBeneficiario(filtro: FiltroBeneficiario) {
        _filtroBeneficiario = filtro
    }
    /**
     * Throws if read before any filter is set, so obtenerBeneficiarios must first be called with a
     * filter.
     */
    internal val filtroBeneficiario: FiltroBeneficiario get() = _filtroBeneficiario!!
    val lstTipoDocumento: List<Documento>
        get() {
            val value = listaTipoDocumento.value
            // Yields an empty list while document types are still loading or when loading did not
            // succeed.
            return if (value is Result.Success) {
                value.data
            } else {
                listOf()
            }
        }
    /**
     * Cleared just before a request and set again only after its result is published, so fast
     * scrolling starts at most one page fetch at a time.
     */
    private var puedeCargar = false
    var currentPosicion: Int = 1
    init {
        getTipoDocumento()
    }
    val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls can reach the end of the list.
            if (dy > 0) {
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                val pastVisiblesItems =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                // True when the last item is on screen: with 10 visible children, first visible
                // position 40 and 50 items, 10 + 40 >= 50 requests the next page.
                val siguiente = (visibleItemCount + pastVisiblesItems >= totalItemCount)
                if (puedeCargar && siguiente) {
                    puedeCargar = false
                    obtenerBeneficiarios()
                }
            }
        }
    }
    private fun getTipoDocumento() {
        viewModelScope.launch {
            _listaTipoDocumento.value = repository.getTipoDocumento()
        }
    }
    fun obtenerBeneficiarios(filtro: FiltroBeneficiario? = null) {
        viewModelScope.launch {
            if (filtro != null) {
                setFiltraBeneficiario(filtro)
            } else {
                // Advances the stored filter in place, so the page position carries over between
                // calls.
                filtroBeneficiario.siguientePagina()
            }
            currentPosicion = filtroBeneficiario.posicion
            _listaBeneficiario.value = Event(repository.postBuscarBeneficiario(filtroBeneficiario))
            puedeCargar = true
        }
    }
    /**
     * Returns the great-circle distance in kilometres by the haversine formula; for two points one
     * degree of latitude apart on one meridian, a ≈ 7.62e-5, c ≈ 0.01745 and the result ≈ 111.2
     * km.
     */
    fun calculationByDistance(StartP: LatLng, EndP: LatLng): Double {
        val lat1 = StartP.latitude
        val lat2 = EndP.latitude
        val lon1 = StartP.longitude
        val lon2 = EndP.longitude
        val Radius = 6371 //radius of earth in Km
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a =
            sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        val c = 2 * asin(sqrt(a))
        return Radius * c
    }
}

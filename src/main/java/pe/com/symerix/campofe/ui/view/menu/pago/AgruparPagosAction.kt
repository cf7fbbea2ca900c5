/*
 * Adapts a two-argument callback so a month's selection toggle is forwarded unchanged to the
 * fragment's onAgruparPagos handler.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import kotlin.jvm.functions.Function2
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente

class AgruparPagosAction(private val fragment: PagoCuotaFragment) : Function2<MesPagoPendiente, Boolean, Unit> {
    override fun invoke(mesPago: MesPagoPendiente, seleccionado: Boolean) {
        fragment.onAgruparPagos(mesPago, seleccionado)
    }
}

/*
 * Adapts a one-argument callback so a received payment header is passed to the fragment's
 * showDetalleCuota for its installment detail.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import kotlin.jvm.functions.Function1
import pe.com.symerix.campofe.entidad.pago.CabeceraPagoPendiente

class DetalleCuotaAction(private val fragment: PagoCuotaFragment) : Function1<CabeceraPagoPendiente, Unit> {
    override fun invoke(contratoPago: CabeceraPagoPendiente) {
        fragment.showDetalleCuota(contratoPago)
    }
}

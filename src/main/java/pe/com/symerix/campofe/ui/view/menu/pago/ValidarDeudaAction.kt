/*
 * Forwards a pending month to the fragment's onValidarDeuda handler wherever a one-argument
 * function is expected.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import kotlin.jvm.functions.Function1
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente

class ValidarDeudaAction(private val fragment: PagoCuotaFragment): Function1<MesPagoPendiente, Unit> {
    override fun invoke(mesPago: MesPagoPendiente) {
        fragment.onValidarDeuda(mesPago)
    }
}

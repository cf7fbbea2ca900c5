/*
 * Supplies ViewModel creation extras for a fragment, using the given producer's result when it is
 * non-null and otherwise the host activity's default extras.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

package pe.com.symerix.campofe.ui.view.menu.pago

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 * Supplies the default `ViewModelProvider.Factory` of the activity hosting the fragment.
 */
class ActivityViewModelProviderFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This is resolved on every call, and it throws IllegalStateException if the fragment is
        // detached from its activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

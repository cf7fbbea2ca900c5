/*
 * Supplies a ViewPager2 with two pages for one contract. Position 0 is ContratoDetalleFragment and
 * any other position is AdendasFragment. Both fragments get the same Contrato as a serializable
 * argument under the key "contrato", which they must read back by that key.
 */
package pe.com.symerix.campofe.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.ui.view.menu.contrato.AdendasFragment
import pe.com.symerix.campofe.ui.view.menu.contrato.ContratoDetalleFragment

class ContratoPageAdapter(fragment: Fragment, val contrato: Contrato) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // Must stay in step with createFragment: a count above 2 would add more AdendasFragment
        // pages through the else branch.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ContratoDetalleFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("contrato", contrato)
                }
            }

            else -> AdendasFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("contrato", contrato)
                }
            }
        }
    }
}

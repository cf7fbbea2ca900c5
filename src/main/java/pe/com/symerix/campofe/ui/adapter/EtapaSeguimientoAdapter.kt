/*
 * Supplies a ViewPager2 with pages, each a new SeguimientoEtapaFragment. Each page gets its index
 * under "POSITION" and the same beneficiario under "BENEFICIARIO", stored with putSerializable.
 */
package pe.com.symerix.campofe.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import pe.com.symerix.campofe.entidad.SeguimientoSF
import pe.com.symerix.campofe.ui.view.menu.mas.beneficiario.SeguimientoEtapaFragment

class EtapaSeguimientoAdapter(fragment: Fragment, private val beneficiario: SeguimientoSF) : FragmentStateAdapter(fragment) {

    /**
     * The page count is fixed at five regardless of beneficiario.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        val fragment = SeguimientoEtapaFragment()
        val args = Bundle()
        args.putInt("POSITION", position)
        args.putSerializable("BENEFICIARIO", beneficiario)
        fragment.arguments = args
        return fragment
    }
}

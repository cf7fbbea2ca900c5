/*
 * Supplies the pages of a ViewPager2 for a single Adenda: an account-state page, an optional
 * contract document page and a payment history page. Every page gets the same Adenda, serialized
 * under the "adenda" key of its arguments.
 */
package pe.com.symerix.campofe.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.ui.view.menu.contrato.adendas.ContratoDocumentoFragment
import pe.com.symerix.campofe.ui.view.menu.contrato.adendas.EstadoCuentaFragment
import pe.com.symerix.campofe.ui.view.menu.contrato.adendas.HistorialPagosFragment

class AdendaPageAdapter(fragment: Fragment, val adenda: Adenda) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // There are three pages when flg_cnt_digital is exactly "SI", and two otherwise.
        // createFragment uses the same test, so positions and page counts stay in step.
        return if (adenda.flg_cnt_digital == "SI") 3 else 2
    }

    override fun createFragment(position: Int): Fragment {
        if (adenda.flg_cnt_digital == "SI") {
            return when (position) {
                0 -> EstadoCuentaFragment().apply {
                    arguments = Bundle().apply { putSerializable("adenda", adenda) }
                }

                1 -> ContratoDocumentoFragment().apply {
                    arguments = Bundle().apply { putSerializable("adenda", adenda) }
                }

                else -> HistorialPagosFragment().apply {
                    arguments = Bundle().apply { putSerializable("adenda", adenda) }
                }
            }
        } else {
            // Without the digital flag, every position other than 0 falls through to the history
            // page. That page therefore moves from index 2 to index 1.
            return when (position) {
                0 -> EstadoCuentaFragment().apply {
                    arguments = Bundle().apply { putSerializable("adenda", adenda) }
                }

                else -> HistorialPagosFragment().apply {
                    arguments = Bundle().apply { putSerializable("adenda", adenda) }
                }
            }
        }
    }
}

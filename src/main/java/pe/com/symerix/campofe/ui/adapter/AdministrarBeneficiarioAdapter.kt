/*
 * Lists BeneficiarioAdmin entries with two row layouts, chosen per item, and reports button taps
 * to one callback together with an action code. getItemViewType marks each row by flg_inhumado,
 * and onCreateViewHolder inflates the matching binding and holder for that type. onBindViewHolder
 * then dispatches on the holder's class. The codes sent are 1 from btnEditar, 2 from
 * btnUbicarCamposanto and 3 from btnConstanciaInhumacion.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pe.com.symerix.campofe.databinding.ItemBeneficarioAdminBinding
import pe.com.symerix.campofe.databinding.ItemBeneficiarioNuevoBinding
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.util.capitalizeFirstWords

class AdministrarBeneficiarioAdapter(
    val lista: List<BeneficiarioAdmin>,
    val onClick: (BeneficiarioAdmin, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Type 1 is used only when flg_inhumado equals "SI"; any other value gives type 2.
        return if (lista[position].flg_inhumado == "SI") 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is one of the two values from getItemViewType. Any value other than 1 builds
        // the holder that has the edit button.
        if (viewType == 1) {
            val binding =
                ItemBeneficarioAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdministrarBeneficiarioViewHolder(binding)
        }
        else {
            val binding =
                ItemBeneficiarioNuevoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdministrarBeneficiarioContratoViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return lista.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val admin = lista[position]
        when (holder) {
            is AdministrarBeneficiarioViewHolder -> holder.bind(admin, onClick)
            is AdministrarBeneficiarioContratoViewHolder -> holder.bind(admin, onClick)
        }
    }

    inner class AdministrarBeneficiarioContratoViewHolder(val binding: ItemBeneficiarioNuevoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(beneficio: BeneficiarioAdmin, onClick: (BeneficiarioAdmin, Int) -> Unit) {
            binding.lblBeneficiario.text = beneficio.nombreCompleto.capitalizeFirstWords()
            // A missing parentesco or birth date shows "-" instead of an empty label.
            binding.lblParentesco.text = beneficio.dsc_parentesco ?: "-"
            binding.lblNacimiento.text = beneficio.fch_nacimiento ?: "-"
            binding.btnEditar.setOnClickListener {
                onClick(beneficio, 1)
            }
        }
    }

    inner class AdministrarBeneficiarioViewHolder(val binding: ItemBeneficarioAdminBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(beneficio: BeneficiarioAdmin, onClick: (BeneficiarioAdmin, Int) -> Unit) {
            binding.lblBeneficiario.text = beneficio.nombreCompleto.capitalizeFirstWords()
            binding.lblParentesco.text = beneficio.dsc_parentesco ?: "-"
            binding.lblNacimiento.text = beneficio.fch_nacimiento ?: "-"
            // Rows with the "SI" flag offer two actions instead of edit, and pass codes 2 and 3 so
            // the caller can tell them apart.
            binding.btnUbicarCamposanto.setOnClickListener {
                onClick(beneficio, 2)
            }
            binding.btnConstanciaInhumacion.setOnClickListener {
                onClick(beneficio, 3)
            }
        }
    }
}

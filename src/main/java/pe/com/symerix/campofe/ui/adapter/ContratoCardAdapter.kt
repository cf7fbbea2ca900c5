/*
 * Builds a strip of contract cards, one per entry in listaContratos, followed by one extra card
 * for adding a new contract. A single view holder type holds both layouts and toggles which one is
 * visible. Each contract card totals positive debts and counts instalments across all of the
 * contract's addenda. Actions go back through onClick with an AccionContrato, and the extra card
 * calls onClickNuevo.
 */
package pe.com.symerix.campofe.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemContratoCardBinding
import pe.com.symerix.campofe.entidad.AccionContrato
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.util.toStringF

/**
 * Changes to listaContratos only show after the adapter is notified.
 */
class ContratoCardAdapter(
    var listaContratos: List<Contrato>,
    val onClick : (Contrato, AccionContrato) -> Unit,
    val onClickNuevo: () -> Unit):
    RecyclerView.Adapter<ContratoCardAdapter.ContratoCardViewHolder>() {


    /**
     * Both bind overloads set the visibility of vDatosContrato and vNuevoContrato, because any
     * recycled holder may have shown the other layout last.
     */
    class ContratoCardViewHolder (val binding: ItemContratoCardBinding):
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(contrato: Contrato, onClick: (Contrato, AccionContrato) -> Unit) {

            binding.vDatosContrato.visibility = View.VISIBLE
            binding.vNuevoContrato.visibility = View.GONE

            binding.lblCodContrato.text = contrato.dsc_cementerio_contrato
            binding.lblCantAdendas.text = contrato.dsc_cant_adendas

            var lista_foraneos = contrato.lista_deudas

            var flagDeuda: Boolean = false
            var textoMonto = ""
            var totalCuotas = 0
            // Same debt summary as the header card: positive amounts joined by " - ", with a null
            // list treated as empty.
            for (item in lista_foraneos ?: emptyList()) {
                if (item.imp_deuda_total > 0) {
                    textoMonto += String.format("%s%s - ", item.dsc_moneda, item.imp_deuda_total.toStringF())
                    flagDeuda = true;
                }
            }

            // Counts every instalment whose est_cuota is not "CAN" in every addendum, skipping
            // null lists. For example, 2 addenda with 3 and 1 such instalments give 4.
            for (adenda in contrato.lista_adendas ?: emptyList()){
                for (cuota in adenda.lista_cuotas ?: emptyList()){
                    if(cuota.est_cuota != "CAN")
                    {
                        totalCuotas += 1
                    }
                }
            }
            if (flagDeuda) {
                binding.lblCuotas.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_con_deuda)
                binding.lblCuotas.text = "Cuotas del mes ($totalCuotas)"
                // Drops the space and dash of the last separator, so "S/10.00 - " becomes "S/10.00
                // ". The count only appears in this branch.
                binding.lblMonto.text = textoMonto.removeRange(textoMonto.length - 3, textoMonto.length - 1).toString();

                binding.vSinDeuda.visibility = View.GONE
                binding.btnIrAPagar.visibility = View.VISIBLE
            } else {
                binding.lblCuotas.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_sin_deuda)
                // Without positive debt the instalment count is not shown, and fixed texts are
                // used instead.
                binding.lblCuotas.text = "Cuotas vencidas (0)"
                binding.lblMonto.text = "S/0.00"

                binding.vSinDeuda.visibility = View.VISIBLE
                binding.btnIrAPagar.visibility = View.GONE
            }

            // Configurar clic para ADMIN_BENEFICIARIOS
            binding.btnBeneficiario.setOnClickListener { onClick(contrato, AccionContrato.ADMIN_BENEFICIARIOS) }

            // Configurar clic para CARGO_CUENTA
            binding.btnCargoCuenta.setOnClickListener { onClick(contrato, AccionContrato.CARGO_CUENTA) }

            // Configurar clic para CERTIFICADO_SEPULTURA
            binding.btnCertificado.setOnClickListener { onClick(contrato, AccionContrato.CERTIFICADO_SEPULTURA) }


            // The pay button is visible only in the debt branch, so PAGO can only be sent when a
            // positive debt exists.
            binding.btnIrAPagar.setOnClickListener { onClick(contrato, AccionContrato.PAGO) }
            binding.btnVerAdendas.setOnClickListener{ onClick(contrato, AccionContrato.VER_ADENDA)}
        }


        /**
         * Turns the holder into the add-new-contract card.
         */
        fun bind(onClickNuevo: () -> Unit) {
            binding.vDatosContrato.visibility = View.GONE
            binding.vNuevoContrato.visibility = View.VISIBLE
            binding.btnNuevoContrato.setOnClickListener { onClickNuevo() }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContratoCardViewHolder {

        val binding = ItemContratoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = ContratoCardViewHolder(binding)
        // Each card takes 80% of the parent's width, so a 1000 px RecyclerView gives 800 px cards
        // with the height wrapping the content.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(
            (parent.width * 0.80).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return holder;
    }

    override fun onBindViewHolder(holder: ContratoCardViewHolder, position: Int) {

        // Only position listaContratos.size, the last one given by getItemCount, reaches this
        // branch. An empty list shows just the new-contract card.
        if (listaContratos.size <= position)
            holder.bind(onClickNuevo)
        else
           holder.bind(listaContratos[position], onClick)
    }

    override fun getItemCount(): Int {
        return listaContratos.size + 1; //Mas 1 para la card de agregar nuevo.
    }
}

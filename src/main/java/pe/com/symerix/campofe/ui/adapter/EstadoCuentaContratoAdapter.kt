/*
 * Shows one customer's account statement as a flat list: a header row for the holder, then each
 * contract, followed directly by its adendas when that contract is expandido. No row index is
 * stored. getItemCount, getItemViewType and both lookup helpers recompute positions by walking
 * listaContratos with the same counter, so their skipping rules must stay identical. Changing
 * expandido, lista_adendas or listaContratos takes effect only once the adapter is notified.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemEstadoCuentaAdendaBinding
import pe.com.symerix.campofe.databinding.ItemEstadoCuentaContratoBinding
import pe.com.symerix.campofe.databinding.ItemEstadoCuentaTitularBinding
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.UsuarioCliente

class EstadoCuentaContratoAdapter(val titular: UsuarioCliente, var listaContratos: List<Contrato>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TitularViewHolder(private val binding: ItemEstadoCuentaTitularBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * existenContratos is false only for an empty listaContratos, and only then does the
         * header show vMensaje.
         */
        fun bind(titular: UsuarioCliente, existenContratos: Boolean) {
            binding.lblNombre.text = titular.nombre_completo
            binding.lblEmail.text = titular.dsc_email

            binding.vMensaje.visibility = if (!existenContratos) View.VISIBLE else View.GONE
        }
    }

    class ContratoViewHolder(private val binding: ItemEstadoCuentaContratoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contrato: Contrato) {
            binding.lblContrato.text = contrato.dsc_cementerio_contrato
            binding.lblCantAdendas.text = contrato.dsc_cant_adendas // cantidad de adenda
            // Contracts with cod_cementerio "I" show a fixed label instead of any debt total.
            if (contrato.cod_cementerio == "I") {
                binding.lblTotal.text = "(FeSalud)"
            } else {
                var hayDeuda = false
                var total = ""
                // A null lista_deudas counts as no debts. Each debt above zero adds one line with
                // its currency text and then the amount, grouped and with two decimals in the
                // default locale. Debts of zero or less are left out.
                for (deuda in contrato.lista_deudas ?: arrayListOf()) {
                    if (deuda.imp_deuda_total > 0) {
                        total += String.format("%s%,.2f\n", deuda.dsc_moneda, deuda.imp_deuda_total)
                        hayDeuda = true
                    }
                }
                if (hayDeuda) {
                    // hayDeuda means at least one line was appended, so this only drops the final
                    // trailing newline.
                    if (total.isNotEmpty()) {
                        total = total.substring(0, total.length - 1)
                    }
                    binding.lblTotal.text = total
                } else {
                    binding.lblTotal.text = ""
                }
            }

            // The arrow only reflects expandido. The adendas themselves are separate rows, placed
            // after this one by the position counting below.
            if (contrato.expandido) {
                binding.imgIndicador.background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_abajo)
                binding.vMensaje.visibility = View.VISIBLE
                binding.lblMensaje.visibility = View.GONE
            } else {
                binding.imgIndicador.background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_siguiente)
                binding.vMensaje.visibility = View.GONE
            }

            val cargocuenta = contrato.cargocuenta
            // vCargoCuenta is shown when there is no cargocuenta or its cod_estado is "ANU", and
            // hidden for any other state.
            if (cargocuenta == null) {
                binding.vCargoCuenta.visibility = View.VISIBLE
            } else {
                val anulado = cargocuenta.cod_estado == "ANU"
                binding.vCargoCuenta.visibility = if (anulado) View.VISIBLE else View.GONE
            }

        }
    }

    class AdendaViewHolder(private val binding: ItemEstadoCuentaAdendaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(adenda: Adenda) {
            binding.lblContratoAdenda.text = adenda.dsc_cementerio_contrato_adenda
            binding.lblServicio.text = adenda.dsc_servicio_principal
            // The text is always set from dsc_total_adenda but shown only when imp_deuda_total is
            // above zero.
            binding.lblTotal.visibility = if (adenda.imp_deuda_total > 0) View.VISIBLE else View.GONE
            binding.lblTotal.text = adenda.dsc_total_adenda
        }
    }


    /**
     * value is the int used as the RecyclerView view type. getItemViewType returns only CABECERA,
     * CONTRATO or ADENDA; no path returns CUOTA.
     */
    enum class TipoAdapterContrato(val value: Int) {
        CABECERA(0),
        CONTRATO(1),
        ADENDA(2),
        CUOTA(3)
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TipoAdapterContrato.CABECERA.value
        }

        // contador is the global position of the current contract row, and each shown adenda
        // advances it by one. Example: contract A expanded with 2 adendas, then B collapsed, gives
        // 0 header, 1 A, 2 and 3 for A's adendas, and 4 for B.
        var contador = 1
        for (i in listaContratos.indices) {
            if (contador == position) {
                return TipoAdapterContrato.CONTRATO.value
            }
            // Adendas count only when the contract is expandido and lista_adendas is non-null. The
            // same test is repeated in getItemCount and in both helpers.
            val items = if (true == listaContratos[i].expandido && null != listaContratos[i].lista_adendas) listaContratos[i].lista_adendas?.count() ?: 0 else 0

            for (j in 0 until items) {
                contador++
                if (contador == position) {
                    return TipoAdapterContrato.ADENDA.value
                }
            }
            contador++
        }

        // This is reached only for a position past the last row. The base implementation returns
        // 0, which onCreateViewHolder treats as the header.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TipoAdapterContrato.CONTRATO.value) {
            val binding = ItemEstadoCuentaContratoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ContratoViewHolder(binding)
        } else if (viewType == TipoAdapterContrato.ADENDA.value) {
            val binding = ItemEstadoCuentaAdendaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdendaViewHolder(binding)
        } else {
            val binding = ItemEstadoCuentaTitularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitularViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        var count = 1
        for (i in listaContratos.indices) {
            val items = if (true == listaContratos[i].expandido && null != listaContratos[i].lista_adendas) listaContratos[i].lista_adendas?.count() ?: 0 else 0
            count += items
        }
        // count already holds the header plus every shown adenda. In the example above, count is 1
        // + 2, and adding the two contracts gives 5 rows.
        return listaContratos.count() + count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitularViewHolder) {
            holder.bind(this.titular, listaContratos.isNotEmpty())
        } else if (holder is ContratoViewHolder) {
            val pos = getPosicionRelativa(position)
            if (pos != null) holder.bind(listaContratos[pos])
        } else if (holder is AdendaViewHolder) {
            // getObjetoReal returns Any?, so the type check confirms the position landed on an
            // adenda.
            val adenda = getObjetoReal(position)
            if (adenda != null && adenda is Adenda) {
                holder.bind(adenda)
            }
        }
    }

    /**
     * Walks with the same counter as getItemViewType. On a contract row it returns that contract's
     * index in listaContratos. On an adenda row it returns the adenda's index within its
     * contract's list, and past the end it returns null.
     */
    private fun getPosicionRelativa(posicionGlobal: Int): Int? {
        var contador = 1
        for (listaIndex in listaContratos.indices) {
            if (contador == posicionGlobal) {
                return listaIndex
            }
            val items = if (true == listaContratos[listaIndex].expandido && null != listaContratos[listaIndex].lista_adendas) listaContratos[listaIndex].lista_adendas?.count() ?: 0 else 0

            for (j in 0 until items) {
                contador++
                if (contador == posicionGlobal) {
                    return j
                }
            }
            contador++
        }
        return null
    }

    private fun getObjetoReal(posicionGlobal: Int): Any? {
        var contador = 1
        for (listaIndex in listaContratos.indices) {
            if (contador == posicionGlobal) {
                return listaContratos[listaIndex]
            }
            val items = if (true == listaContratos[listaIndex].expandido && null != listaContratos[listaIndex].lista_adendas) listaContratos[listaIndex].lista_adendas?.count() ?: 0 else 0

            for (j in 0 until items) {
                contador++
                if (contador == posicionGlobal) {
                    // lista_adendas is non-null here because items is zero whenever it is null.
                    return listaContratos[listaIndex].lista_adendas!![j]
                }
            }
            contador++
        }
        return null
    }

}

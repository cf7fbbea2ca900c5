/*
 * Lists beneficiaries in a RecyclerView that is filled in batches. setAddListaBeneficiario appends
 * to an internal list and announces only the new range, while clear empties the list. Each row
 * passes its Beneficiario to the onClick callback given at construction.
 */
package pe.com.symerix.campofe.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pe.com.symerix.campofe.databinding.ItemBeneficiarioSimpleBinding
import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.util.capitalizeFirstWords

class UbicarBeneficiarioAdapter(
    val onClick: (Beneficiario) -> Unit)
    : RecyclerView.Adapter<UbicarBeneficiarioAdapter.UbicarBeneficiarioViewHolder>() {
    private val lista: MutableList<Beneficiario> = mutableListOf()

    /**
     * A full refresh is used here because every row disappears at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    public fun clear() {
        lista.clear()
        notifyDataSetChanged()
    }

    /**
     * The start position is taken before adding, so with 10 rows already present and 5 added,
     * notifyItemRangeInserted(10, 5) covers positions 10 to 14.
     */
    public fun setAddListaBeneficiario(lista: List<Beneficiario>) {
        val posLast = this.lista.size
        val addSize = lista.size
        this.lista.addAll(lista)
        notifyItemRangeInserted(posLast, addSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UbicarBeneficiarioViewHolder {
        return UbicarBeneficiarioViewHolder(
            ItemBeneficiarioSimpleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = lista.size

    override fun onBindViewHolder(holder: UbicarBeneficiarioViewHolder, position: Int) {
        val beneficiario = lista[position]
        holder.bind(beneficiario)

        // The listener captures the item bound at this position, and a rebind on reuse replaces
        // it.
        holder.itemView.setOnClickListener { onClick(beneficiario) }
    }

    inner class UbicarBeneficiarioViewHolder(private val binding: ItemBeneficiarioSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(beneficiario: Beneficiario) {
            binding.lblBeneficiario.text = beneficiario.nombreCompleto.capitalizeFirstWords()
            binding.lblUbicacion.text = beneficiario.espacioCompleto
            // The marker shows only when both coordinates are present; if either is null, it is
            // hidden.
            binding.imgMarcador.visibility =
                if (beneficiario.num_coord_x == null || beneficiario.num_coord_y == null) View.GONE else View.VISIBLE
        }
    }
}

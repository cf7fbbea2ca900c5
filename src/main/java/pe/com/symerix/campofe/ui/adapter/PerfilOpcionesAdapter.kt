/*
 * Builds the fixed profile menu and draws it with row layouts chosen per entry. Each Opcion's tipo
 * is returned as the view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and passes each tap to onClick with the tapped Opcion. The list is
 * created once per adapter and never changes, so positions and the item count stay stable.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemEspacioBinding
import pe.com.symerix.campofe.databinding.ItemOpcionBinding
import pe.com.symerix.campofe.databinding.ItemOpcionDosBinding
import pe.com.symerix.campofe.databinding.ItemOpcionTresBinding
import pe.com.symerix.campofe.entidad.Opcion
import pe.com.symerix.campofe.ui.view.menu.perfil.PerfilFragmentDirections

class PerfilOpcionesAdapter(val onClick: (Opcion) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order here is display order. Entries with tipo 3 are spacer rows whose nombre and detalle
     * are never read, and tipo 1 and 2 rows ignore detalle. The first two entries omit tipo and so
     * take Opcion's default. The logout entry has no navDirections, so onClick alone decides what
     * that tap does.
     */
    val listaOpcionesPerfil = listOf(
        Opcion(
            icono = R.drawable.ic_person,
            nombre = R.string.nav_mi_informacion,
            detalle = R.string.nav_mi_informacion_detalle,
            navDirections = PerfilFragmentDirections.actionPerfilFragmentToMiPerfilFragment()
        ),
        Opcion(
            icono = R.drawable.ic_credit_card,
            nombre = R.string.nav_cargo_cuenta,
            detalle = R.string.nav_cargo_cuenta_detalle,
            navDirections = PerfilFragmentDirections.actionPerfilFragmentToCargoCuentaContratoAplicaFragment()
        ),
        Opcion(
            icono = R.drawable.ic_close,
            nombre = 0,
            detalle = 0,
            tipo = 3
        ),
        Opcion(
            icono = R.drawable.ic_auto_stories,
            nombre = R.string.terminos_condiciones,
            detalle = 0,
            navDirections = PerfilFragmentDirections.actionPerfilFragmentToTerminosCondicionesFragment(),
            tipo = 1
        ),
        Opcion(
            icono = R.drawable.ic_help,
            nombre = R.string.nav_preguntas_frecuentes,
            detalle = 0,
            navDirections = PerfilFragmentDirections.actionPerfilFragmentToPreguntasFrecuentesFragment(),
            tipo = 1
        ),
        Opcion(
            icono = R.drawable.ic_close,
            nombre = 0,
            detalle = 0,
            tipo = 3
        ),
        Opcion(
            icono = R.drawable.ic_exit_to,
            nombre = R.string.nav_cerrar_sesion,
            detalle = 0,
            tipo = 2
        )
    )

    /**
     * Full row with icon, title and detail text, so both string resource ids passed to setText
     * must exist.
     */
    class PerfilOpcionUno(val binding: ItemOpcionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(opcion: Opcion, onClick: ((Opcion) -> Unit)) {
            binding.imgIcono.setImageResource(opcion.icono)
            binding.lblTitulo.setText(opcion.nombre)
            binding.lblDetalle.setText(opcion.detalle)
            binding.root.setOnClickListener {
                onClick(opcion)
            }
        }
    }

    /**
     * Title-only row that reads neither icono nor detalle.
     */
    class PerfilOpcionDos(val binding: ItemOpcionDosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(opcion: Opcion, onClick: ((Opcion) -> Unit)) {
            binding.lblTitulo.setText(opcion.nombre)
            binding.root.setOnClickListener {
                onClick(opcion)
            }
        }
    }

    /**
     * Title-and-icon row, used here by the logout entry with tipo 2.
     */
    class PerfilOpcionTres(val binding: ItemOpcionTresBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(opcion: Opcion, onClick: ((Opcion) -> Unit)) {
            binding.lblTitulo.setText(opcion.nombre)
            binding.imgIcono.setImageResource(opcion.icono)
            binding.root.setOnClickListener {
                onClick(opcion)
            }
        }
    }

    /**
     * Spacer row with no content and no click handling, and onBindViewHolder never binds it.
     */
    class EspacioOpcion(val binding: ItemEspacioBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * The tipo value is passed through unchanged as the view type, so the numbers tested in
     * onCreateViewHolder must match the tipo values in the list.
     */
    override fun getItemViewType(position: Int): Int {
        return listaOpcionesPerfil[position].tipo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemOpcionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PerfilOpcionUno(binding)
            }
            1 -> {
                val binding = ItemOpcionDosBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PerfilOpcionDos(binding)
            }
            2 -> {
                val binding = ItemOpcionTresBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PerfilOpcionTres(binding)
            }
            else -> {
                val binding = ItemEspacioBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EspacioOpcion(binding)
            }
        }
    }

    override fun getItemCount(): Int = listaOpcionesPerfil.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val opcion = listaOpcionesPerfil[position]
        // Spacer holders match no branch and stay unbound, so their zero nombre and detalle never
        // reach setText.
        when (holder) {
            is PerfilOpcionUno -> {
                holder.bind(opcion, onClick)
            }
            is PerfilOpcionDos -> {
                holder.bind(opcion, onClick)
            }
            is PerfilOpcionTres -> {
                holder.bind(opcion, onClick)
            }
        }
    }
}

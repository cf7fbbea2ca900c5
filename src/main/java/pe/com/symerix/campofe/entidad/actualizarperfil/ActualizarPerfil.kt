/*
 * Carries a profile update for one user, in which the address, phone, mail and password sections
 * are each optional and stay null when absent.
 */
package pe.com.symerix.campofe.entidad.actualizarperfil

import pe.com.symerix.campofe.entidad.Usuario

class ActualizarPerfil constructor(
        cod_documento_identidad: String,
        dsc_documento_identidad: String,
        val flg_publicidad: String,
        val modalidad_trabajo: String,
        val direccion: Direccion? = null,
        val telefono: Telefono? = null,
        val correo: Correo? = null,
        val clave: Clave? = null
) : Usuario(cod_documento_identidad, dsc_documento_identidad){

    /**
     * Absent sections print as null, and the inherited document fields are not included.
     */
    override fun toString(): String {
        return "ActualizarPerfil(flg_publicidad='$flg_publicidad', modalidad_trabajo='$modalidad_trabajo', direccion=$direccion, telefono=$telefono, correo=$correo, clave=$clave)"
    }
}

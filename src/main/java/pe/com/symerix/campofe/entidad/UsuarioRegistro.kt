/*
 * Holds a registered user's names, email and three flag strings on top of the identity document
 * fields that are passed up to Usuario. It is Serializable, so instances can go through Java
 * serialization.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

open class UsuarioRegistro (cod_documento_identidad: String,
                            dsc_documento_identidad: String,
                            val dsc_nombres: String,
                            val dsc_apellido_paterno: String,
                            val dsc_apellido_materno: String,
                            val dsc_email: String,
                            val flg_cl_campo_fe: String,
                            val flg_cl_fe_salud: String,
                            val flg_cl_presta_fe: String)
    : Usuario (cod_documento_identidad, dsc_documento_identidad), Serializable {

    /**
     * The name is rebuilt on every read, so an empty surname still leaves its separating space,
     * e.g. "Ana Rojas ".
     */
    val nombreCompleto:String
        get() = "$dsc_nombres $dsc_apellido_paterno $dsc_apellido_materno"


}

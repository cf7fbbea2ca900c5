/*
 * Adds the values a new registration needs to the UsuarioRegistro fields: a contract key, a
 * password and a device id.
 */
package pe.com.symerix.campofe.entidad

/**
 * The superclass call passes the three flags in the order campo_fe, fe_salud, presta_fe, which
 * differs from UsuarioCliente's order, so positional arguments must follow this order.
 */
class UsuarioNuevo(cod_documento_identidad: String,
                   dsc_documento_identidad: String,
                   dsc_nombres: String,
                   dsc_apellido_paterno: String,
                   dsc_apellido_materno: String,
                   dsc_email: String,
                   flg_cl_campo_fe: String,
                   flg_cl_fe_salud: String,
                   flg_cl_presta_fe: String,
                   dsc_clave_contrato: String,
                   dsc_clave: String,
                   equipo_id: String
) : UsuarioRegistro(cod_documento_identidad, dsc_documento_identidad, dsc_nombres, dsc_apellido_paterno, dsc_apellido_materno,
    dsc_email, flg_cl_campo_fe, flg_cl_fe_salud, flg_cl_presta_fe) {

    val dsc_clave_contrato = dsc_clave_contrato
    val dsc_clave = dsc_clave
    val equipo_id = equipo_id
}

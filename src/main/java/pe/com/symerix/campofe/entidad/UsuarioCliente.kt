/*
 * Holds a client's name parts, contact data and string flags on top of the Usuario document
 * fields. It derives display names by recasing the stored names each time they are read. Only the
 * contact fields and two flags can change after construction.
 */
package pe.com.symerix.campofe.entidad

import java.util.Locale

class UsuarioCliente(cod_documento_identidad: String,
                     dsc_documento_identidad: String,
                     dsc_nombres: String,
                     dsc_apellido_paterno: String,
                     dsc_apellido_materno: String,
                     dsc_email: String,
                     dsc_telefono: String?,
                     dsc_direccion: String?,
                     flg_cl_campo_fe: String,
                     flg_cl_presta_fe: String,
                     flg_cl_fe_salud: String,
                     flg_servfun: String,
                     flg_show_popup_campofe: String
) : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    val dsc_nombres = dsc_nombres
    val dsc_apellido_paterno = dsc_apellido_paterno
    val dsc_apellido_materno = dsc_apellido_materno
    var dsc_email = dsc_email
    var dsc_telefono = dsc_telefono
    var dsc_direccion = dsc_direccion
    val flg_cl_campo_fe = flg_cl_campo_fe
    val flg_cl_presta_fe = flg_cl_presta_fe
    val flg_cl_fe_salud = flg_cl_fe_salud
    var flg_servfun = flg_servfun
    var flg_show_popup_campofe = flg_show_popup_campofe

    /**
     * Lowercases each part, then uppercases only its first character, so "JUAN CARLOS", "PEREZ",
     * "GOMEZ" gives "Juan carlos Perez Gomez"; later words inside a part stay lowercase.
     */
    val nombre_completo: String get() {
        return String.format("%s %s %s", dsc_nombres.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() }, dsc_apellido_paterno.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }, dsc_apellido_materno.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() })
    }
    /**
     * Keeps only the text before the first single space of the given names, so "JUAN CARLOS" with
     * "PEREZ" gives "Juan Perez"; a leading space makes that first piece empty.
     */
    val nombre_corto: String get() {
        return String.format("%s %s",
            dsc_nombres.split(" ")[0].lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
            dsc_apellido_paterno.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() })
    }

}

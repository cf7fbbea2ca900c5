/*
 * Carries one payment-validation request: the document identity and version from UsuarioVersion,
 * plus a process number, currency, total and an optional reference code.
 */
package pe.com.symerix.campofe.entidad

class UsuarioValidaPago (cod_documento_identidad: String,
                         dsc_documento_identidad: String,
                         version: String,
                         val num_proceso_consulta:Int,
                         val cod_moneda:String,
                         val imp_total:Double,
                         val referenceCode:String = "")
    : UsuarioVersion(cod_documento_identidad, dsc_documento_identidad, version) {

    /**
     * Numbers are unquoted and strings single-quoted, so an imp_total of 50 prints as 50.0.
     * Version and sistema_operativo are left out, while app_name comes from UsuarioVersion's
     * default.
     */
    override fun toString(): String {
    return "{'num_proceso_consulta':${num_proceso_consulta}, 'referenceCode':'${referenceCode}', 'cod_moneda':'${cod_moneda}', 'imp_total':${imp_total}, 'cod_documento_identidad':'${cod_documento_identidad}', 'dsc_documento_identidad':'${dsc_documento_identidad}', 'app_name':'${app_name}'}"
    }
}

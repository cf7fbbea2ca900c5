/*
 * Groups several UsuarioValidaPago entries under one document identity and version.
 */
package pe.com.symerix.campofe.entidad

class UsuarioValidaPagoUnificado (cod_documento_identidad: String,
                                  dsc_documento_identidad: String,
                                  version: String,
                                  val lista_verifica: List<UsuarioValidaPago>)
    : UsuarioVersion(cod_documento_identidad, dsc_documento_identidad, version) {

    /**
     * The list prints through List.toString, so two entries give [{...}, {...}], each in its own
     * single-quoted form.
     */
    override fun toString(): String {
        return "{'cod_documento_identidad':'${cod_documento_identidad}', 'dsc_documento_identidad':'${dsc_documento_identidad}', 'lista_verifica':${lista_verifica}, 'app_name': '${app_name}'}"
    }
}

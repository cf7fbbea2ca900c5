/*
 * Contrato holds codes, optional descriptions and nested CargoCuentaContrato, Monto and Adenda
 * lists, and derives display strings from them on every read. The derived getters format the
 * stored codes and counts, and read the first Adenda. The two lists and adendas are vars, so their
 * values can be assigned after construction. Being Serializable, its nested types must be
 * serializable too.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

class Contrato(
    val cod_cementerio: String,
    val cod_contrato: String,
    val cod_plataforma: String?,
    val dsc_espacio: String?,
    val cod_cuadrante: String?,
    val cod_espacio: String?,
    var adendas: Int,
    var dsc_servicio_principal: String?,
    val flg_cds: String?,
    val cargocuenta: CargoCuentaContrato? = null,
    var lista_deudas: List<Monto>? = null,
    var lista_adendas: List<Adenda>? = null
):Serializable {
    /**
     * Joins both codes with a hyphen: cementerio "01" and contrato "123" give "01-123".
     */
    val dsc_cementerio_contrato:String
        get()= String.format("%s-%s",cod_cementerio,cod_contrato)
    /**
     * Shows one less than the stored count, so adendas 3 gives "Cantidad Adendas: 2".
     */
    val dsc_cant_adendas:String
        get()= String.format("Cantidad Adendas: %d",adendas-1)

    val dsc_producto_principal:String
        get(){
            // A null or empty list yields an empty string; otherwise the first Adenda's service
            // text is used, not this class's own dsc_servicio_principal.
            return if(lista_adendas.isNullOrEmpty()) ""
            else lista_adendas!![0].dsc_servicio_principal
        }
    /**
     * Not a constructor parameter, so every instance starts expanded; as a plain property it is
     * serialized along with the rest.
     */
    var expandido:Boolean=true
    override fun toString(): String {
        return "Contrato(" +
                "cod_cementerio='$cod_cementerio', " +
                "cod_contrato='$cod_contrato', " +
                "cod_plataforma='$cod_plataforma', " +
                "dsc_espacio='$dsc_espacio', " +
                "cod_cuadrante=$cod_cuadrante, " +
                "cod_espacio=$cod_espacio, " +
                "adendas=$adendas, " +
                "cargocuenta=$cargocuenta, " +
                "lista_deudas=$lista_deudas, " +
                "lista_adendas=$lista_adendas, " +
                "dsc_cementerio_contrato='$dsc_cementerio_contrato', " +
                "dsc_cant_adendas='$dsc_cant_adendas', " +
                "expandido=$expandido" +
                ")"
    }


}

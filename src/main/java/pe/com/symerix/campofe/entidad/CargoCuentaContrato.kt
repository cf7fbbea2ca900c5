/*
 * Holds seven read-only String values and is Serializable, so a Contrato that carries one in
 * cargocuenta stays serializable.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

class CargoCuentaContrato(
    val cod_contrato:String,
    val cod_cementerio:String,
    val cod_tipoproceso:String,
    val dsc_tipoproceso:String,
    val cod_banco: String,
    val dsc_nombrebanco:String,
    val cod_estado:String
):Serializable

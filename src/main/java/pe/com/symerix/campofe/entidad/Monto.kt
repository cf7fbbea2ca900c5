/*
 * Holds a currency description and total debt amount, and is Serializable.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

class Monto(val dsc_moneda: String, val imp_deuda_total: Double) : Serializable {

}

/*
 * Holds a payment link with its message, expiry text and amount, and is Serializable.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

class InfoPagoLinkCuoi(val mensaje : String, val link : String, val expira: String, val monto : Double) :
    Serializable {

}

/*
 * Wraps one num_proceso_pago string; open for subclasses, and toString reports that value.
 */
package pe.com.symerix.campofe.entidad

open class ProcesoPago(val num_proceso_pago: String) {

    override fun toString(): String {
        return "ProcesoPago(num_proceso_pago='$num_proceso_pago')"
    }
}

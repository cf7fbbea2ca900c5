/*
 * Seven contract action constants in an enum that implements Serializable.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

enum class AccionContrato : Serializable {
    ADMIN_BENEFICIARIOS,
    CARGO_CUENTA,
    CERTIFICADO_SEPULTURA,
    PAGO,
    VER_ADENDA,
    ESTADO_CUENTA,
    CONTRATO_DIGITAL
}

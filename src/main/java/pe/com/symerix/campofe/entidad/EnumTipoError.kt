/*
 * Defines three constants whose declaration order fixes ordinals 0, 1 and 2.
 */
package pe.com.symerix.campofe.entidad

enum class EnumTipoError {
    ERROR,
    ADVERTENCIA,
    INFORMACION
}

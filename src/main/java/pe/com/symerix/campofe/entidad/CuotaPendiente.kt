/*
 * Holds six instalment values, including its own moneda; unlike CuotaAdenda it is not
 * Serializable.
 */
package pe.com.symerix.campofe.entidad

class CuotaPendiente(
    val numCuota:Int,
    val impCuota:Double,
    val impMora:Double,
    val impSaldo:Double,
    val vencimiento:String,
    val moneda: String
) {
}

/*
 * Holds only cod_tipoproceso, without the dsc_tipoproceso that TipoProceso also carries.
 */
package pe.com.symerix.campofe.entidad.cargocuenta

class TipoProcesoC constructor(
        val cod_tipoproceso: String
)

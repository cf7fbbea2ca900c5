/*
 * Holds fixed location codes with optional coordinates and plate; the three name fields start
 * empty and can be set later.
 */
package pe.com.symerix.campofe.entidad

class UbicacionEspacio(
     val num_coord_x:Double?,
     val num_coord_y:Double?,
     val cod_placa:String?,

     val dsc_plataforma:String,
     val cod_plataforma:String,
     val cod_cuadrante:String,
     val cod_espacio:String,
     val dsc_tiposepultura:String
){
    var nombre:String = ""
    var apellidoPaterno:String = ""
    var apellidoMaterno:String = ""
}

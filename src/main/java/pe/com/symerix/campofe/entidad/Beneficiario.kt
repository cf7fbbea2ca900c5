/*
 * Describes a beneficiary with placement codes and optional map coordinates, and builds full name
 * and location text on demand.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

class Beneficiario(val ben_ape_pat: String,
                   val ben_ape_mat: String,
                   val ben_ape_nom: String,
                   val ben_ape_id: String?,
                   val num_coord_x: Double?,
                   val num_coord_y: Double?,
                   val cod_placa: String?,
                   val cod_cuadrante: String?,
                   val cod_espacio: String?,
                   val dsc_plataforma: String?,
                   val tipo: String?,
                   val cod_cementerio: String?,
                   val cod_plataforma: String?): Serializable {


    /**
     * All three name parts are non-null, so they always appear, separated by single spaces.
     */
    public val nombreCompleto: String get() = "$ben_ape_pat $ben_ape_mat $ben_ape_nom"

    /**
     * Builds the text in steps: a fixed name for cemetery codes H, N or S, else empty; then the
     * platform description, or, only when that is null, the platform code. Quadrant and space are
     * added only when both are non-null. With an unknown code, platform text still starts with ",
     * ".
     */
    public val espacioCompleto: String get() {
        var espacio = ""
        when (cod_cementerio){
            "H" -> espacio = "CF Huachipa"
            "N" -> espacio = "CF Norte Puente Piedra"
            "S" -> espacio = "CF Sur Lurin"
        }
        if(dsc_plataforma != null){
            espacio += ", $dsc_plataforma"
        }else{
            if(cod_plataforma != null){
                espacio += ", Plataforma Código ($cod_plataforma)"
            }
        }
        if (cod_cuadrante != null && cod_espacio != null) {
            espacio += " - $cod_cuadrante - $cod_espacio"
        }
        return espacio
    }
}

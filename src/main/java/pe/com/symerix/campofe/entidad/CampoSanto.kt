/*
 * Immutable set of six text fields describing one cemetery location and its images.
 */
package pe.com.symerix.campofe.entidad

class CampoSanto(val dsc_nombre: String,
                 val dsc_direccion: String,
                 val dsc_horario: String,
                 val imagen: String,
                 val plano: String,
                 val mantenimiento: String)

/*
 * Stand-in for the app's REST backend: the routes of BackendStub (one per ApiService path) and the
 * state they change, written from the app's calls (request and response shapes are the entities'
 * field names). Starts from backend-data.json; writes change later reads.
 */
package pe.com.symerix.campofe.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

internal class BackendRutas(private val url: String) {

    /** A business error: answered as the envelope's `error` with this message and EnumTipoError name. */
    class Fallo(override val message: String, val tipo: String = "ERROR") : Exception(message)

    private class Linea(val k: JsonObject, val a: JsonObject, val n: Int, val q: JsonObject)
    private class Proceso(val usuario: String, val cuotas: List<JsonObject>, val total: Double) { var estado = "PENDIENTE" }

    private val datos = javaClass.getResourceAsStream("backend-data.json")!!.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    private val clientes = lista("clientes")
    private val contratos = lista("contratos")
    private val beneficiarios = lista("beneficiarios").toMutableList()
    private val cuoi = lista("cuoi")
    private val parentescos = lista("parentescos")
    private val motivos = lista("motivos")
    private val camposantos = lista("camposantos")
    private val popups = lista("popups")
    private val bancos = lista("bancos")
    private val tipoCambio = datos["tipo_cambio"].asDouble
    private val azar = SecureRandom()
    private val gson = Gson()

    /** Document number -> last verification code sent (recovery or email change). */
    val codigos = java.util.concurrent.ConcurrentHashMap<String, String>()
    /** Paths of the files this server has handed out and now serves. */
    val archivos = HashSet<String>()
    private val tokens = HashSet<String>()
    private val recuperaciones = HashMap<String, Int>()
    private val correosPendientes = HashMap<String, String>()
    private val popupsVistos = HashMap<String, MutableSet<Int>>()
    /** The attention requests registered, in order, each with its num_solicitud. */
    val solicitudes = ArrayList<JsonObject>()
    private val logs = ArrayList<JsonObject>()
    private val procesos = HashMap<Int, Proceso>()
    private val links = HashMap<String, Map<String, Any?>>()
    private var correlativo = 100000

    private val etapas = mapOf(
        "flg_retiro" to listOf("fch_salida_funeraria", "fch_llegada", "fch_salida_pto_retiro", "fch_retorno_fun"),
        "flg_preparacion" to listOf("fch_inicio_preparacion", "fch_final_preparacion"),
        "flg_instalacion" to listOf("fch_instalacion_prog", "fch_salida_fun_inst", "fch_instalacion"),
        "flg_cortejo" to listOf("fch_cortejo_prog", "fch_inicio_misa", "fch_salida_velatorio", "fch_llegada_cs_cort", "fch_salida_fun_cortejo", "fch_retorno_fun_cort"),
        "flg_recepcion" to listOf("fch_conforme_qa_recep", "fch_conforme_qa_recep_fin")
    )

    /** Paths that need `Authorization: Bearer <token>` with a token issued by /cliente/usuariounico/token. */
    val conToken = setOf(
        "/cliente/estadocuenta/contratos", "/cliente/estadocuenta/contratoscargoc", "/cliente/estadocuenta/documento",
        "/cliente/estadocuenta/obtenercontrato", "/cliente/constanciainhumacion/documento", "/cliente/certificadosepultura/documento",
        "/titular/beneficiarios", "/cliente/flujosf/flujoetapas", "/titular/obtenerdatos", "/titular/validarnuevocorreo",
        "/titular/actualizatodo", "/titular/afiliacargocuenta", "/titular/buscarbeneficiario", "/titular/beneficiariosContrato",
        "/pasarelapago/cliente/deudas", "/pasarelapago/pago/previo", "/pasarelapago/pago/previounificado", "/pasarelapago/pago/aprobado",
        "/pasarelapago/pago/aprobadounificado", "/pasarelapago/pago/rechazado", "/pasarelapago/pago/rechazadounificado",
        "/pasarelapago/pago/disponibilidad", "/pasarelapago/pago/guardarlog", "/cliente/solicitudatencion/allbeneficiarios"
    )

    /** "METHOD path" -> handler of the request body; the result is the envelope's `data`. */
    val acciones: Map<String, (JsonObject) -> Any?> = mapOf(
        "POST /cliente/usuariounico/token" to { b -> login(b); mapOf("token" to UUID.randomUUID().toString().also { tokens.add(it) }) },
        "POST /cliente/usuariounico/login" to ::login,
        "POST /cliente/usuariounico/validar" to ::validar,
        "POST /cliente/usuariounico/registrar" to ::registrar,
        "POST /cliente/usuariounico/clavecontrato" to { b -> recupera(cliente(b) ?: noCliente(), 0) },
        "POST /cliente/usuariounico/solicitudrecuperar" to ::solicitudRecuperar,
        "POST /cliente/usuariounico/recuperar" to ::solicitudRecuperar,
        "POST /cliente/usuariounico/recuperarclave" to ::recuperarClave,
        "POST /cliente/usuariounico/updateclave" to ::updateClave,
        "POST /cliente/usuariounico/popup" to { b -> popupPendiente(b.num(), b.s("tipo_app"))?.also { archivo("/api/" + it.s("src_imagen")) }
            ?: throw Fallo("No tiene notificaciones pendientes.", "INFORMACION") },
        "POST /cliente/usuariounico/popupupd" to ::popupVisto,
        "POST /cliente/estadocuenta/contratos" to { b -> contratosDe(cliente(b)).map(::contrato) },
        "POST /cliente/estadocuenta/contratoscargoc" to { b ->
            contratosDe(cliente(b)).filter { it.o("cargocuenta")?.s("cod_estado").let { e -> e == null || e == "ANU" } }.map(::contrato) },
        "POST /cliente/estadocuenta/documento" to { b ->
            documento("/archivos", "estadocuenta", "EC-${b.s("cod_cementerio")}-${b.s("cod_contrato")}-${b.s("num_addendum")}.pdf", adendaDe(b) != null) },
        "POST /cliente/estadocuenta/obtenercontrato" to { b ->
            documento("/archivos", "contratos", "CD-${b.s("cod_cementerio")}-${b.s("cod_contrato")}-${b.s("num_addendum")}.pdf", adendaDe(b)?.s("flg_cnt_digital") == "SI") },
        "POST /cliente/certificadosepultura/documento" to { b ->
            documento("/archivos", "certificados", "CDS-${b.s("cod_cementerio")}-${b.s("cod_contrato")}.pdf", contratoDe(b)?.s("flg_cds") == "SI") },
        "POST /cliente/constanciainhumacion/documento" to { b ->
            val x = contratoDe(b)?.let { k -> beneficiarios.find { it.s("contrato") == cod(k) && esOrden(it, b.s("cod_tipo_orden"), b.s("cod_orden")) } }
            documento("/api", "constancias", "CI-${b.s("cod_orden")}.pdf", x != null) },
        "POST /titular/beneficiariosContrato" to { b ->
            val k = contratoDe(b) ?: throw Fallo("El contrato no pertenece al titular.")
            beneficiarios.filter { it.s("contrato") == cod(k) }.map(::beneficiarioAdmin) },
        "PUT /titular/beneficiarios" to ::actualizarBeneficiarios,
        "POST /titular/buscarbeneficiario" to ::buscarPersona,
        "POST /cliente/flujosf/flujoetapas" to { b -> beneficiariosDe(cliente(b)).mapNotNull { x -> x.o("seguimiento")?.let { seguimiento(x, it) } } },
        "POST /titular/obtenerdatos" to ::titular,
        "POST /titular/validarnuevocorreo" to { b ->
            val c = cliente(b) ?: noCliente()
            correosPendientes[c.num()] = b.s("dsc_email") ?: ""
            codigos[c.num()] = codigo()
            mapOf("cod_documento_identidad" to c.s("cod_documento_identidad"), "dsc_documento_identidad" to c.num(), "dsc_email" to b.s("dsc_email"), "dsc_clave" to "") },
        "POST /titular/actualizatodo" to ::actualizarPerfil,
        "POST /titular/afiliacargocuenta" to ::afiliar,
        "POST /titular/distrito" to { b -> if (b.s("cod_pais") == "051") lista("distritos") else emptyList() },
        "POST /legal/acuerdo" to { b ->
            acuerdo(b.s("cod_acuerdo").orEmpty(), b.arr("lst_parametros").associate { it.s("cod_variable")!! to it.s("dsc_variable")!! })
                ?: throw Fallo("No se encontró el acuerdo solicitado.", "ADVERTENCIA") },
        "POST /cliente/beneficiarios/buscar" to ::buscar,
        "POST /cliente/beneficiarios/deldia" to { b ->
            beneficiarios.filter { it.has("servicio") && (b.s("busqueda") == "todos_beneficiario" || nombre(it).contains(b.s("busqueda").orEmpty(), true)) }.map(::servicio) },
        "POST /cliente/beneficiarios/ubicarBeneficiarion" to { b ->
            beneficiarios.find { esOrden(it, b.s("cod_tipo_orden"), b.s("cod_orden")) && cementerio(it) == b.s("cod_cementerio") }?.o("inhumado")
                ?.campos("num_coord_x", "num_coord_y", "cod_placa", "dsc_plataforma", "cod_plataforma", "cod_cuadrante", "cod_espacio", "dsc_tiposepultura")
                ?: throw Fallo("No se encontró la ubicación del beneficiario.", "ADVERTENCIA") },
        "POST /cliente/solicitudatencion/beneficiario" to { b ->
            val filtro = listOf(b.s("dsc_nombre_ben"), b.s("dsc_ape_paterno_ben"), b.s("dsc_ape_materno_ben"))
            beneficiarios.filter { it.has("inhumado") && coincide(listOf(it.s("dsc_nombres"), it.s("dsc_ape_paterno"), it.s("dsc_ape_materno")), filtro) }.map(::orden) },
        "POST /cliente/solicitudatencion/allbeneficiarios" to { b -> beneficiariosDe(cliente(b)).filter { it.has("inhumado") }.map(::orden) },
        "POST /cliente/solicitudatencion/registrar" to { b ->
            beneficiarios.find { esOrden(it, b.s("cod_tipo_orden"), b.s("orden_uso")) } ?: throw Fallo("No se encontró el servicio del beneficiario.")
            val n = ++correlativo
            solicitudes.add(b.deepCopy().apply { addProperty("num_solicitud", n) })
            mapOf("as_error" to "", "ai_cod_error" to "0", "dato" to n.toString()) },
        "POST /cliente/solicitudatencion/submotivo" to { b -> motivos.find { it.s("cod_motivo") == b.s("cod_motivo") }?.arr("submotivos").orEmpty() },
        "GET /cliente/solicitudatencion/parentesco" to { _ -> parentescos },
        "GET /cliente/solicitudatencion/motivo" to { _ -> motivos.map { it.campos("cod_motivo", "dsc_motivo", "dsc_negocio", "flg_observacion", "dsc_observacion") } },
        "POST /lista/preguntas" to { b ->
            lista("preguntas").filter { it.s("cod_empresa") == b.s("cod_empresa") && (b.s("flg_sesion") == "SI" || it.s("flg_sesion") == "NO") }
                .map { it.campos("cod_categoria", "dsc_categoria", "preguntas") } },
        "GET /lista/camposantos" to { _ ->
            camposantos.map { c -> listOf("imagen", "plano", "mantenimiento").forEach { archivo("/media/" + c.s(it)) }; c.campos("dsc_nombre", "dsc_direccion", "dsc_horario", "imagen", "plano", "mantenimiento") } },
        "POST /lista/bancocargoc" to { b -> bancos.filter { it.s("cod_tipoproceso") == b.s("cod_tipoproceso") }.map { it.campos("cod_banco", "dsc_nombrebanco", "num_longitud") } },
        "GET /lista/parentesco" to { _ -> parentescos },
        "GET /lista/monedacargoc" to { _ -> lista("monedas") },
        "GET /lista/tipocuenta" to { _ -> lista("tiposCuenta") },
        "GET /lista/tipoproceso" to { _ -> lista("tiposProceso") },
        "GET /lista/tipodocumento" to { _ -> lista("tiposDocumento") },
        "GET /lista/novedades" to { _ -> lista("novedades").onEach { archivo("/novedades/" + it.s("url")) } },
        "POST /pasarelapago/pago/disponibilidad" to { _ -> disponibilidad() },
        "POST /pasarelapago/pago/disponibilidadlinkcuoi" to { _ -> disponibilidad() },
        "POST /pasarelapago/cliente/deudas" to { b -> meses(pendientes(b), "") },
        "POST /pasarelapago/cliente/deudascuoi" to { b -> meses(pendientesCuoi(b), "cuoi:${b.num()}") },
        "POST /pasarelapago/pago/previo" to { b -> previo(b, listOf(b)) },
        "POST /pasarelapago/pago/previounificado" to { b -> previo(b, b.arr("lista_verifica")) },
        "POST /pasarelapago/pago/guardarlog" to { b -> logs.add(b); "Log ${logs.size} registrado" },
        "POST /pasarelapago/pago/aprobado" to { b -> aprobar(b, b.i("num_proceso_pago")) },
        "POST /pasarelapago/pago/aprobadounificado" to { b -> aprobar(b, b.i("num_proceso_principal")) },
        "POST /pasarelapago/pago/rechazado" to { b -> rechazar(b, b.i("num_proceso_pago")) },
        "POST /pasarelapago/pago/rechazadounificado" to { b -> rechazar(b, b.i("num_proceso_principal")) },
        "POST /pasarelapago/pago/generalinkcuoi" to ::generarLink
    )

    fun tokenValido(cabecera: String?) = cabecera != null && cabecera.removePrefix("Bearer ") in tokens

    /** The legal agreement's HTML with its {VARIABLES} filled in (unknown ones left out). */
    fun acuerdo(num: String, variables: Map<String, String>) = datos.o("legal")!!.s(num)
        ?.let { html -> variables.entries.fold(html) { h, (k, v) -> h.replace("{$k}", v) }.replace(Regex("\\{[A-Z_]+\\}"), "") }

    /** The page a generated payment link opens: the order, its amount and that it is still unpaid. */
    fun paginaLink(ruta: String): String {
        val l = links.values.find { it["link"] == url + ruta }
        return "<html><body><h3>Orden ${l?.get("orderId")}</h3><p>Monto: S/ %.2f</p><p>Estado: PENDIENTE DE PAGO</p><p>Vence: %s</p></body></html>"
            .format(Locale.US, l?.get("imp_total_soles") ?: 0.0, l?.get("fch_expira"))
    }

    // ---- users, login, recovery

    private fun login(b: JsonObject): Any {
        val c = cliente(b)
        if (c?.s("dsc_clave") == null || c.s("dsc_clave") != b.s("dsc_clave")) throw Fallo("El documento o la contraseña son incorrectos.")
        return usuarioCliente(c)
    }

    private fun usuarioCliente(c: JsonObject) = c.campos("cod_documento_identidad", "dsc_documento_identidad", "dsc_nombres", "dsc_apellido_paterno",
        "dsc_apellido_materno", "dsc_email", "dsc_telefono", "dsc_direccion", "flg_cl_campo_fe", "flg_cl_presta_fe", "flg_cl_fe_salud").apply {
        put("flg_servfun", si(beneficiariosDe(c).any { it.has("seguimiento") }))
        put("flg_show_popup_campofe", si(popupPendiente(c.num(), "CAMPOFE") != null))
    }

    private fun validar(b: JsonObject): Any {
        val c = cliente(b) ?: noCliente()
        if (c.s("dsc_clave") != null) throw Fallo("Usted ya cuenta con un usuario, ingrese con su documento y contraseña.", "ADVERTENCIA")
        return c.campos("cod_documento_identidad", "dsc_documento_identidad", "dsc_nombres", "dsc_apellido_paterno", "dsc_apellido_materno",
            "dsc_email", "flg_cl_campo_fe", "flg_cl_fe_salud", "flg_cl_presta_fe")
    }

    private fun registrar(b: JsonObject): Any {
        validar(b)
        val c = cliente(b)!!
        if (b.s("dsc_clave_contrato") != c.s("clave_contrato")) throw Fallo("La contraseña del contrato es incorrecta.", "ADVERTENCIA")
        c.addProperty("dsc_clave", b.s("dsc_clave"))
        b.s("dsc_email")?.let { c.addProperty("dsc_email", it) }
        return usuarioCliente(c)
    }

    private fun registrado(b: JsonObject) = cliente(b)?.takeIf { it.s("dsc_clave") != null }
        ?: throw Fallo("El documento ingresado no cuenta con un usuario registrado.", "ADVERTENCIA")

    private fun recupera(c: JsonObject, n: Int) = mapOf("cod_documento_identidad" to c.s("cod_documento_identidad"), "dsc_documento_identidad" to c.num(),
        "dsc_telefono" to c.s("dsc_telefono")?.let(::ocultar), "dsc_email" to c.s("dsc_email")?.let(::ocultar), "num_solicitud" to n)

    private fun solicitudRecuperar(b: JsonObject): Any {
        val c = registrado(b)
        recuperaciones[c.num()] = ++correlativo
        return recupera(c, correlativo)
    }

    private fun recuperarClave(b: JsonObject): Any {
        val c = registrado(b)
        if (recuperaciones[c.num()] != b.i("num_solicitud")) throw Fallo("La solicitud de recuperación no es válida, vuelva a iniciarla.", "ADVERTENCIA")
        val medio = if (b.s("tipo_recuperacion") == "T") c.s("dsc_telefono") else c.s("dsc_email")
        if (medio == null || !medio.equals(b.s("dato")?.trim(), true)) return respuesta(1, "El dato ingresado no coincide con el registrado.")
        codigos[c.num()] = codigo()
        return respuesta(0, "Ingrese el código de verificación enviado a ${ocultar(medio)}")
    }

    private fun updateClave(b: JsonObject): Any {
        val c = registrado(b)
        if (recuperaciones[c.num()] == null || codigos[c.num()] != b.s("cod_verificacion")) return respuesta(1, "El código de verificación es incorrecto.")
        recuperaciones.remove(c.num())
        codigos.remove(c.num())
        c.addProperty("dsc_clave", b.s("nueva_clave"))
        return respuesta(0, "Su contraseña fue actualizada.")
    }

    private fun popupPendiente(num: String, app: String?) =
        popups.firstOrNull { it.s("cod_app") == app && it["cod_popup"].asInt !in popupsVistos[num].orEmpty() }

    private fun popupVisto(b: JsonObject): Any {
        val p = popupPendiente(b.num(), b.s("tipo_app")) ?: return respuesta(1, "No tiene notificaciones pendientes.")
        popupsVistos.getOrPut(b.num()) { HashSet() }.add(p["cod_popup"].asInt)
        return respuesta(0, "Notificación marcada como vista.")
    }

    // ---- profile

    private fun titular(b: JsonObject): Any {
        val c = cliente(b) ?: noCliente()
        val distrito = lista("distritos").find { it.s("cod_postal") == c.s("cod_postal") }
        return c.campos("cod_documento_identidad", "dsc_documento_identidad", "dsc_email", "modalidad_trabajo").apply {
            put("dsc_cliente", "${c.s("dsc_nombres")} ${c.s("dsc_apellido_paterno")} ${c.s("dsc_apellido_materno")}")
            put("dsc_direccionresidencia", c.s("dsc_direccion") ?: "")
            put("cod_postalresidencia", c.s("cod_postal") ?: "")
            put("dsc_cod_postal", distrito?.let { "${it.s("dsc_provincia")} - ${it.s("dsc_distrito")}" } ?: "")
            put("dsc_referenciadireccion", c.s("dsc_referencia") ?: "")
            put("dsc_telefonoresidencia1", c.s("dsc_telefono") ?: "")
            put("dsc_telefonoresidencia2", c.s("dsc_telefono2") ?: "")
            put("dsc_clave", null)
        }
    }

    private fun actualizarPerfil(b: JsonObject): Any {
        val c = cliente(b) ?: noCliente()
        val correo = b.o("correo")
        val clave = b.o("clave")
        if (correo != null && (correosPendientes[c.num()] == null || correo.s("dsc_clave") != codigos[c.num()]))
            return respuesta(1, "El código de validación del correo es incorrecto.")
        if (clave != null && clave.s("dsc_contrasena") != c.s("dsc_clave")) return respuesta(1, "La contraseña actual es incorrecta.")
        b.o("direccion")?.let {
            c.addProperty("cod_postal", it.s("cod_postalresidencia"))
            c.addProperty("dsc_direccion", it.s("dsc_direccionresidencia"))
            c.addProperty("dsc_referencia", it.s("dsc_referenciadireccion"))
        }
        b.o("telefono")?.let { c.addProperty("dsc_telefono", it.s("dsc_telefonoresidencia1")) }
        if (correo != null) {
            c.addProperty("dsc_email", correosPendientes.remove(c.num()))
            codigos.remove(c.num())
        }
        clave?.let { c.addProperty("dsc_clave", it.s("dsc_nueva_contrasena")) }
        b.s("modalidad_trabajo")?.takeIf { it.isNotEmpty() }?.let { c.addProperty("modalidad_trabajo", it) }
        c.addProperty("flg_publicidad", b.s("flg_publicidad"))
        return respuesta(0, "Sus datos fueron actualizados correctamente.")
    }

    private fun afiliar(b: JsonObject): Any {
        val k = contratoDe(b) ?: throw Fallo("El contrato no pertenece al titular.")
        if (k.o("cargocuenta")?.s("cod_estado").let { it != null && it != "ANU" }) return respuesta(1, "El contrato ya cuenta con una afiliación de cargo en cuenta.")
        val proceso = if (b.s("num_cuenta").isNullOrEmpty()) "INFOTCRE" else "INFOCACTA"
        val banco = if (proceso == "INFOCACTA") b.s("cod_banco") else b.s("tipo_tarjeta")
        k.add("cargocuenta", gson.toJsonTree(mapOf("cod_contrato" to k.s("cod_contrato"), "cod_cementerio" to k.s("cod_cementerio"),
            "cod_tipoproceso" to proceso, "dsc_tipoproceso" to lista("tiposProceso").find { it.s("cod_tipoproceso") == proceso }?.s("dsc_tipoproceso"),
            "cod_banco" to banco, "dsc_nombrebanco" to (bancos.find { it.s("cod_banco") == banco }?.s("dsc_nombrebanco") ?: ""), "cod_estado" to "PEN")))
        return respuesta(0, "Su solicitud de afiliación fue registrada; la confirmación se enviará a ${b.s("email")}.")
    }

    // ---- contracts and documents

    private fun contratosDe(c: JsonObject?) = contratos.filter { c != null && it.s("titular") == c.num() }
    private fun contratoDe(b: JsonObject) = contratosDe(cliente(b)).find { it.s("cod_cementerio") == b.s("cod_cementerio") && it.s("cod_contrato") == b.s("cod_contrato") }
    private fun adendaDe(b: JsonObject) = contratoDe(b)?.arr("adendas")?.find { it.s("num_addendum") == b.s("num_addendum") }
    private fun cod(k: JsonObject) = "${k.s("cod_cementerio")}-${k.s("cod_contrato")}"

    private fun contrato(k: JsonObject): Map<String, Any?> {
        val adendas = k.arr("adendas")
        return k.campos("cod_cementerio", "cod_contrato", "cod_plataforma", "dsc_espacio", "cod_cuadrante", "cod_espacio", "flg_cds", "cargocuenta").apply {
            put("adendas", adendas.size)
            put("dsc_servicio_principal", adendas.firstOrNull()?.s("dsc_servicio_principal"))
            put("lista_deudas", adendas.groupBy { simbolo(it.s("cod_moneda")) }.map { (m, l) -> mapOf("dsc_moneda" to m, "imp_deuda_total" to redondeo(l.sumOf(::deuda))) })
            put("lista_adendas", adendas.map { adenda(k, it) })
        }
    }

    private fun adenda(k: JsonObject, a: JsonObject) = k.campos("cod_cementerio", "cod_contrato").apply {
        putAll(a.campos("num_addendum", "dsc_servicio_principal", "flg_cnt_digital", "fch_emision"))
        put("flg_unificado", "NO")
        put("dsc_moneda", simbolo(a.s("cod_moneda")))
        put("imp_deuda_total", deuda(a))
        put("imp_tot_pago", a.arr("cuotas").filter(::pagada).sumOf { it.d("importe") })
        put("lista_cuotas", a.arr("cuotas").mapIndexed { i, q ->
            mapOf("est_cuota" to if (pagada(q)) "CAN" else "PEN", "num_cuota" to i + 1, "fch_vencimiento" to fecha(vence(q)),
                "imp_total" to redondeo(q.d("importe") + mora(q)), "imp_saldo" to if (pagada(q)) 0.0 else q.d("importe"), "imp_mora" to mora(q),
                "ruta_boleta" to if (pagada(q)) url + archivo("/archivos/boletas/BO-${cod(k)}-${a.s("num_addendum")}-${i + 1}.pdf") else null)
        })
    }

    private fun documento(prefijo: String, ruta: String, nombre: String, existe: Boolean): Any {
        if (!existe) throw Fallo("No se encontró el documento solicitado.", "ADVERTENCIA")
        archivo("$prefijo/$ruta/$nombre")
        return mapOf("documento" to nombre, "ruta" to ruta)
    }

    // ---- beneficiaries

    private fun beneficiariosDe(c: JsonObject?) = contratosDe(c).flatMap { k -> beneficiarios.filter { it.s("contrato") == cod(k) } }
    private fun cementerio(x: JsonObject) = x.s("contrato")!!.substringBefore("-")
    private fun nombre(x: JsonObject) = "${x.s("dsc_ape_paterno")} ${x.s("dsc_ape_materno")} ${x.s("dsc_nombres")}"
    private fun parentesco(x: JsonObject) = parentescos.find { it.s("cod_parentesco") == x.s("cod_parentesco") }?.s("dsc_parentesco")
    private fun esOrden(x: JsonObject, tipo: String?, orden: String?) = x.o("inhumado")?.let { it.s("cod_tipo_orden") == tipo && it.s("cod_orden") == orden } == true
    private fun titularDe(x: JsonObject) = contratos.find { cod(it) == x.s("contrato") }?.let { k -> clientes.find { it.num() == k.s("titular") } }

    private fun beneficiarioAdmin(x: JsonObject) = x.campos("num_item", "num_addendum", "cod_beneficiario", "cod_documento_identidad_ben",
        "dsc_documento_identidad_ben", "dsc_ape_paterno", "dsc_ape_materno", "dsc_nombres", "cod_parentesco", "fch_nacimiento").apply {
        put("dsc_parentesco", parentesco(x))
        put("cod_orden", x.o("inhumado")?.s("cod_orden"))
        put("cod_tipo_orden", x.o("inhumado")?.s("cod_tipo_orden"))
        put("cod_cementerio", cementerio(x))
        put("flg_inhumado", si(x.has("inhumado")))
    }

    private fun actualizarBeneficiarios(b: JsonObject): Any {
        val k = contratoDe(b) ?: throw Fallo("El contrato no pertenece al titular.")
        for (r in b.arr("beneficiarios")) {
            val actual = beneficiarios.find { it.s("contrato") == cod(k) && it.s("cod_beneficiario") == r.s("cod_beneficiario") }
            if (r.s("accion") == "eliminar") {
                if (actual != null && !actual.has("inhumado")) beneficiarios.remove(actual)
                continue
            }
            val x = if (r.s("accion") == "actualizar" && actual != null) actual else JsonObject().apply {
                addProperty("contrato", cod(k))
                addProperty("num_item", (beneficiarios.filter { it.s("contrato") == cod(k) }.maxOfOrNull { it["num_item"].asInt } ?: 0) + 1)
                addProperty("num_addendum", r.s("num_addendum") ?: "0")
                addProperty("cod_beneficiario", "B${++correlativo}")
                beneficiarios.add(this)
            }
            for (campo in listOf("cod_documento_identidad_ben", "dsc_documento_identidad_ben", "dsc_ape_paterno", "dsc_ape_materno", "dsc_nombres", "cod_parentesco"))
                x.add(campo, r[campo])
            x.addProperty("fch_nacimiento", r.s("fch_nacimiento")?.let { fecha(LocalDate.parse(it)) })
        }
        k.addProperty("flg_autorizo", b.s("flg_autorizo"))
        return respuesta(0, "Los beneficiarios del contrato fueron actualizados.")
    }

    /** A person looked up by document among beneficiaries, then clients (the titular gets relationship "16"). */
    private fun buscarPersona(b: JsonObject): Any {
        val tipo = b.s("cod_documento_identidad_ben")
        val num = b.s("dsc_documento_identidad_ben")
        beneficiarios.find { it.s("cod_documento_identidad_ben") == tipo && it.s("dsc_documento_identidad_ben") == num }?.let { return beneficiarioAdmin(it) }
        val c = clientes.find { it.s("cod_documento_identidad") == tipo && it.num() == num }
            ?: throw Fallo("No se encontraron datos para el documento ingresado.", "ADVERTENCIA")
        return mapOf("num_item" to 0, "num_addendum" to null, "cod_beneficiario" to "", "cod_documento_identidad_ben" to tipo, "dsc_documento_identidad_ben" to num,
            "dsc_ape_paterno" to c.s("dsc_apellido_paterno"), "dsc_ape_materno" to c.s("dsc_apellido_materno"), "dsc_nombres" to c.s("dsc_nombres"),
            "cod_parentesco" to if (c.num() == b.num()) "16" else null, "dsc_parentesco" to if (c.num() == b.num()) "TITULAR" else null,
            "fch_nacimiento" to null, "cod_orden" to null, "cod_tipo_orden" to null, "cod_cementerio" to null, "flg_inhumado" to "NO")
    }

    private fun seguimiento(x: JsonObject, s: JsonObject) = s.campos(*etapas.values.flatten().toTypedArray()).apply {
        put("cod_beneficiario", x.s("cod_beneficiario"))
        put("cod_tipousoservicio", x.o("servicio")?.s("cod_tipo_uso"))
        put("dsc_beneficiario", nombre(x))
        put("fch_nacimiento", x.s("fch_nacimiento") + " 00:00")
        put("fch_defuncion", s.s("fch_defuncion") + " 00:00")
        put("dsc_parentesco", parentesco(x))
        put("cod_cementerio", cementerio(x))
        put("cod_contrato", x.s("contrato")!!.substringAfter("-"))
        etapas.forEach { (flg, fechas) -> put(flg, si(fechas.all { s.s(it) != null })) }
    }

    private fun buscar(b: JsonObject): Any {
        val filtro = listOf(b.s("dsc_nombres"), b.s("dsc_apellido_paterno"), b.s("dsc_apellido_materno"))
        val encontrados = beneficiarios.filter { it.has("inhumado") }.filter { x ->
            val t = titularDe(x)
            when (b.s("busqueda")) {
                "nombre_beneficiario" -> coincide(listOf(x.s("dsc_nombres"), x.s("dsc_ape_paterno"), x.s("dsc_ape_materno")), filtro)
                "nombre_titular" -> t != null && coincide(listOf(t.s("dsc_nombres"), t.s("dsc_apellido_paterno"), t.s("dsc_apellido_materno")), filtro)
                "documento_titular" -> t != null && t.s("cod_documento_identidad") == b.s("cod_documento_identidad") && t.num() == b.num()
                else -> false
            }
        }
        return encontrados.drop((maxOf(b.i("posicion"), 1) - 1) * POR_PAGINA).take(POR_PAGINA).map { x ->
            x.o("inhumado")!!.campos("num_coord_x", "num_coord_y", "cod_placa", "cod_cuadrante", "cod_espacio", "dsc_plataforma", "cod_plataforma").apply {
                put("ben_ape_pat", x.s("dsc_ape_paterno"))
                put("ben_ape_mat", x.s("dsc_ape_materno"))
                put("ben_ape_nom", x.s("dsc_nombres"))
                put("ben_ape_id", x.s("cod_beneficiario"))
                put("tipo", x.o("inhumado")!!.s("dsc_tiposepultura"))
                put("cod_cementerio", cementerio(x))
            }
        }
    }

    /** Each filter is a prefix, case-insensitive, where "%" stands for any text; an empty filter matches all. */
    private fun coincide(valores: List<String?>, filtros: List<String?>) = valores.zip(filtros).all { (v, f) ->
        Regex(f.orEmpty().trim().split("%").joinToString(".*") { Regex.escape(it) } + ".*", RegexOption.IGNORE_CASE).matches(v.orEmpty())
    }

    private fun servicio(x: JsonObject): Map<String, Any?> {
        val s = x.o("servicio")!!
        val i = x.o("inhumado")
        return mapOf("dsc_nombres_benef" to x.s("dsc_nombres"), "dsc_ape_paterno_benef" to x.s("dsc_ape_paterno"), "dsc_ape_materno_benef" to x.s("dsc_ape_materno"),
            "beneficiario" to nombre(x), "dsc_cementerio" to (camposantos.find { it.s("cod_cementerio") == cementerio(x) }?.s("dsc_nombre") ?: ""),
            "dsc_plataforma" to i?.s("dsc_plataforma"), "cod_placa" to (i?.s("cod_placa") ?: ""), "cod_tipo_uso" to s.s("cod_tipo_uso"),
            "dsc_estado" to s.s("dsc_estado"), "fecha" to fecha(LocalDate.now().plusDays(s["dia"].asLong)), "hora" to s.s("hora"))
    }

    private fun orden(x: JsonObject): Map<String, Any?> {
        val i = x.o("inhumado")!!
        return mapOf("cod_tipo_orden" to i.s("cod_tipo_orden"), "cod_orden" to i.s("cod_orden"), "dsc_apellidopaterno" to x.s("dsc_ape_paterno"),
            "dsc_apellidomaterno" to x.s("dsc_ape_materno"), "dsc_nombre" to x.s("dsc_nombres"), "cod_cementerioaocupar" to cementerio(x),
            "cod_plataformaaocupar" to i.s("cod_plataforma"), "cod_cuadranteaocupar" to i.s("cod_cuadrante"), "cod_espacioaocupar" to i.s("cod_espacio"),
            "dsc_plataforma" to i.s("dsc_plataforma"), "cod_cementerio" to cementerio(x), "cod_contrato" to x.s("contrato")!!.substringAfter("-"))
    }

    // ---- payments

    private fun disponibilidad() = if (datos["pago_disponible"].asBoolean) respuesta(1, "El servicio de pagos se encuentra disponible.")
        else respuesta(0, "El servicio de pagos no se encuentra disponible en este momento, inténtelo más tarde.")

    private fun lineas(k: JsonObject, adendas: List<JsonObject>) =
        adendas.flatMap { a -> a.arr("cuotas").mapIndexedNotNull { i, q -> if (pagada(q)) null else Linea(k, a, i + 1, q) } }

    private fun pendientes(b: JsonObject) = contratosDe(cliente(b)).flatMap { k -> lineas(k, k.arr("adendas")) }
    private fun pendientesCuoi(b: JsonObject) =
        cuoi.filter { it.s("cod_documento_identidad") == b.s("cod_documento_identidad") && it.num() == b.num() }.flatMap { lineas(it, listOf(it)) }

    private fun numMes(q: JsonObject) = vence(q).let { it.year * 100 + it.monthValue }
    private fun contratoAdenda(l: Linea) = "${cod(l.k)}-${l.a.s("num_addendum")}"

    /** Pending cuotas as months to pay, oldest first; `clave` finds the payment links generated for them. */
    private fun meses(lineas: List<Linea>, clave: String) = lineas.groupBy { numMes(it.q) }.toSortedMap().map { (num, ls) ->
        val cabeceras = ls.groupBy(::contratoAdenda).values.mapIndexed { i, grupo -> cabecera(i + 1, grupo) }
        val moneda = ls.map { it.a.s("cod_moneda") }.toSet().singleOrNull() ?: "SOL"
        val link = links["$clave:$num"]
        mapOf("num_proceso_consulta" to num,
            "dsc_proceso_consulta" to YearMonth.of(num / 100, num % 100).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.forLanguageTag("es-PE"))).uppercase(),
            "imp_tipo_cambio" to tipoCambio, "cod_moneda" to moneda,
            "imp_total_mes" to redondeo(cabeceras.sumOf { (if (moneda == "SOL") it["imp_total_soles"] else it["imp_total"]) as Double }),
            "contratos" to cabeceras, "expirationDate" to link?.get("fch_expira"), "link" to link?.get("link"))
    }

    private fun cabecera(i: Int, ls: List<Linea>): Map<String, Any?> {
        val l = ls.first()
        val moneda = l.a.s("cod_moneda")
        val saldo = redondeo(ls.sumOf { it.q.d("importe") })
        val mora = redondeo(ls.sumOf { mora(it.q) })
        return mapOf("num_proceso" to i, "dsc_contrato" to contratoAdenda(l), "fch_vencimiento" to fecha(vence(l.q)), "cod_moneda" to moneda,
            "imp_saldo" to saldo, "imp_mora" to mora, "imp_total" to redondeo(saldo + mora),
            "imp_total_soles" to if (moneda == "DOL") redondeo((saldo + mora) * tipoCambio) else redondeo(saldo + mora),
            "flg_vencido" to si(vence(l.q) < LocalDate.now()),
            "detalle" to ls.map { d ->
                mapOf("cod_articulo" to "CUO", "dsc_articulo" to d.a.s("dsc_servicio_principal"), "dsc_contrato" to contratoAdenda(d), "num_cuota" to d.n.toString(),
                    "fch_vencimiento" to fecha(vence(d.q)), "cod_moneda" to moneda, "imp_saldo" to d.q.d("importe"), "imp_mora" to mora(d.q),
                    "imp_total" to redondeo(d.q.d("importe") + mora(d.q)))
            })
    }

    @Suppress("UNCHECKED_CAST")
    private fun totalSoles(mes: Map<String, Any?>) = redondeo((mes["contratos"] as List<Map<String, Any?>>).sumOf { it["imp_total_soles"] as Double })

    /** Checks the chosen months against the current debt and opens a payment process for them. */
    private fun previo(b: JsonObject, verifica: List<JsonObject>): Any {
        val lineas = pendientes(b)
        val meses = meses(lineas, "")
        val elegidos = verifica.map { v ->
            meses.find { it["num_proceso_consulta"] == v.i("num_proceso_consulta") && abs(it["imp_total_mes"] as Double - v.d("imp_total")) < 0.005 }
                ?: throw Fallo("La deuda seleccionada ha cambiado, vuelva a consultar sus deudas.", "ADVERTENCIA")
        }
        if (elegidos.isEmpty()) throw Fallo("Debe seleccionar al menos una deuda.", "ADVERTENCIA")
        val nums = elegidos.map { it["num_proceso_consulta"] }
        val total = redondeo(elegidos.sumOf(::totalSoles))
        val n = ++correlativo
        procesos[n] = Proceso(b.num(), lineas.filter { numMes(it.q) in nums }.map { it.q }, total)
        return mapOf("num_proceso_pago" to n, "imp_total_soles" to total, "tipo_cambio" to tipoCambio,
            "time" to System.currentTimeMillis().toString(), "token" to UUID.randomUUID().toString())
    }

    private fun proceso(b: JsonObject, num: Int) = procesos[num]?.takeIf { it.usuario == b.num() && it.estado == "PENDIENTE" }
        ?: throw Fallo("El pedido $num no se encuentra pendiente de pago.")

    /** Records the payment the app reports as approved: its months' cuotas become paid. */
    private fun aprobar(b: JsonObject, num: Int): Any {
        val p = proceso(b, num)
        if (b.s("cod_estado") != "EXITO" || abs(b.d("imp_soles") - p.total) > 0.005) throw Fallo("El pago no coincide con el pedido $num.")
        p.estado = "PAGADO"
        p.cuotas.forEach { it.addProperty("pagada", true) }
        return mapOf("num_proceso_pago" to num.toString(), "route_file" to archivo("/portal/comprobantes/CP-$num.pdf").removePrefix("/portal/"))
    }

    private fun rechazar(b: JsonObject, num: Int): Any {
        proceso(b, num).estado = "RECHAZADO"
        return mapOf("num_proceso_pago" to num.toString())
    }

    /** A payment link for one month of initial-instalment debt; the same month gets the same link back. */
    private fun generarLink(b: JsonObject): Any {
        val num = b.i("num_proceso_consulta")
        links["cuoi:${b.num()}:$num"]?.let { return it }
        val mes = meses(pendientesCuoi(b), "").find { it["num_proceso_consulta"] == num } ?: throw Fallo("No se encontró la deuda seleccionada.", "ADVERTENCIA")
        val n = ++correlativo
        return mapOf("num_proceso_pago" to n, "imp_total_soles" to totalSoles(mes), "tipo_cambio" to tipoCambio,
            "link" to url + archivo("/pagolink/CUOI$n"), "orderId" to "CUOI$n",
            "fch_expira" to LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))).also { links["cuoi:${b.num()}:$num"] = it }
    }

    // ---- helpers

    private fun cliente(b: JsonObject) = clientes.find { it.s("cod_documento_identidad") == b.s("cod_documento_identidad") && it.num() == b.num() }
    private fun noCliente(): Nothing = throw Fallo("El documento ingresado no se encuentra registrado como cliente.", "ADVERTENCIA")
    private fun respuesta(r: Int, mensaje: String) = mapOf("respuesta" to r, "mensaje" to mensaje)
    private fun codigo() = (1..4).joinToString("") { azar.nextInt(10).toString() }
    private fun archivo(ruta: String) = ruta.also { archivos.add(it) }
    private fun si(v: Boolean) = if (v) "SI" else "NO"
    private fun simbolo(moneda: String?) = if (moneda == "DOL") "US$" else "S/"
    private fun fecha(d: LocalDate): String = d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
    private fun redondeo(v: Double) = Math.round(v * 100) / 100.0
    private fun vence(q: JsonObject): LocalDate = YearMonth.now().plusMonths(q["mes"].asLong).atDay(15)
    private fun pagada(q: JsonObject) = q["pagada"].asBoolean
    private fun mora(q: JsonObject) = if (!pagada(q) && vence(q) < LocalDate.now()) redondeo(q.d("importe") * 0.02) else 0.0
    private fun deuda(a: JsonObject) = redondeo(a.arr("cuotas").filterNot(::pagada).sumOf { it.d("importe") + mora(it) })

    /** Masks all but the first two characters and the end (the last three, or the email's domain). */
    private fun ocultar(v: String): String {
        val fin = v.indexOf('@').takeIf { it > 0 } ?: maxOf(v.length - 3, 0)
        return v.take(2) + "*".repeat(maxOf(fin - 2, 0)) + v.substring(maxOf(fin, minOf(2, v.length)))
    }

    private fun lista(k: String) = datos.getAsJsonArray(k).map { it.asJsonObject }
    private fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.d(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
    private fun JsonObject.i(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asInt ?: 0
    private fun JsonObject.o(k: String): JsonObject? = get(k)?.takeUnless { it.isJsonNull }?.asJsonObject
    private fun JsonObject.arr(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
    private fun JsonObject.num() = s("dsc_documento_identidad") ?: ""
    private fun JsonObject.campos(vararg k: String): MutableMap<String, Any?> = k.associateWithTo(LinkedHashMap()) { get(it) }

    private companion object {
        const val POR_PAGINA = 2
    }
}

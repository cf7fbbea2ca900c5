/*
 * Stand-in for the app's REST backend (the server behind network/ApiService), written from the
 * app's calls: the paths, bodies and envelope (GenericResponse) that ApiService, the data sources and
 * the entities use. It also serves the files the app opens on other hosts (documents, images, legal
 * pages). Every answer is computed from backend-data.json (beside this file) and from the requests.
 *
 * Host -> path prefix on this server (the app's URLs keep their path after the host):
 *   api.example         -> /api         (burial records; the API itself is at the root)
 *   archivos.example    -> /archivos    (statements, digital contracts, certificates, cuota receipts)
 *   portal.example      -> /portal      (payment receipts; /legal/acuerdo pages)
 *   app.example, apcgf.example -> /app, /apcgf (/legal/acuerdo pages)
 *   api.service.example -> /api         (popup images)
 *   novedades.example   -> /novedades   (news images)
 *   media.example       -> /media       (cemetery photos, plans, maintenance)
 * Repeated slashes in a path count as one. Payment links point at this server (/pagolink/<orderId>).
 * Cards are approved by the payment gateway, not here: aprobado* only records a payment the app
 * reports for a process this server opened with previo* (same user and amount).
 */
package pe.com.symerix.campofe.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

/**
 * Use: `val backend = BackendStub.start()`, point the app's hosts at `backend.url`, then
 * `backend.stop()`. Each instance starts from the data file with fresh state.
 */
class BackendStub private constructor(private val server: HttpServer) {

    val url = "http://127.0.0.1:${server.address.port}"
    private var rutas = BackendRutas(url)
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The last verification code "sent" to this document number (password recovery, email change). */
    fun codigoEnviado(numeroDocumento: String): String? = rutas.codigos[numeroDocumento]

    /** While true, every token is refused, even one just issued (a test's own call; off again on reiniciar). */
    @Volatile var rechazaTokens = false

    /** The attention requests registered so far, as the app sent them, each with its num_solicitud. */
    fun solicitudes(): List<JsonObject> = rutas.solicitudes.toList()

    /** Back to the state of the data file, as at start. */
    fun reiniciar() { rutas = BackendRutas(url); rechazaTokens = false }

    fun stop() = server.stop(0)

    private fun atender(ex: HttpExchange) {
        ex.use {
            // From the raw text: a path that starts with "//" would otherwise be read as a host.
            val ruta = ex.requestURI.toString().substringBefore("?").replace(Regex("/+"), "/")
            val clave = "${ex.requestMethod} $ruta"
            val accion = rutas.acciones[clave]
            when {
                accion != null -> {
                    if (ruta in rutas.conToken && (rechazaTokens || !rutas.tokenValido(ex.requestHeaders.getFirst("Authorization")))) {
                        responder(ex, 401, gson.toJson(envoltura(null, "No autorizado", "ERROR")))
                    } else {
                        val texto = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                        try {
                            val cuerpo = if (texto.isBlank()) JsonObject() else JsonParser.parseString(texto).asJsonObject
                            responder(ex, 200, gson.toJson(envoltura(accion(cuerpo), null, null)))
                        } catch (f: BackendRutas.Fallo) {
                            responder(ex, 200, gson.toJson(envoltura(null, f.message, f.tipo)))
                        } catch (e: RuntimeException) {
                            responder(ex, 500, gson.toJson(envoltura(null, "Error interno: $e", "ERROR")))
                        }
                    }
                }
                ex.requestMethod == "GET" && ruta.endsWith("/legal/acuerdo") -> {
                    val q = ex.requestURI.toString().substringAfter("?", "").split("&").associate {
                        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
                    }
                    val html = rutas.acuerdo(q["num_acuerdo"] ?: "", emptyMap())
                    if (html == null) responder(ex, 404, "")
                    else responder(ex, 200, "<html><body${if (q["flg_alternativo"] == "SI") " style=\"background:#121212;color:#eee\"" else ""}>$html</body></html>", "text/html; charset=utf-8")
                }
                ex.requestMethod == "GET" && ruta in rutas.archivos ->
                    if (ruta.endsWith(".png")) responder(ex, 200, png(), "image/png")
                    else if (ruta.endsWith(".pdf")) responder(ex, 200, pdf(ruta.substringAfterLast("/")), "application/pdf")
                    else responder(ex, 200, rutas.paginaLink(ruta), "text/html; charset=utf-8")
                rutas.acciones.keys.any { it.substringAfter(" ") == ruta } -> responder(ex, 405, "")
                else -> responder(ex, 404, "")
            }
        }
    }

    private fun envoltura(data: Any?, mensaje: String?, tipo: String?) = linkedMapOf(
        "error" to mensaje?.let { linkedMapOf("codigo" to "1", "mensaje" to it, "tipo" to "TEXT", "esError" to true, "tipomensaje" to tipo) },
        "gb_respuesta" to (mensaje == null),
        "cod_ret_out" to if (mensaje == null) 0 else 1,
        "cod_ope_out" to if (mensaje == null) 0 else 1,
        "msg_ope_out" to (mensaje ?: "OK"),
        "data" to data
    )

    private fun responder(ex: HttpExchange, codigo: Int, cuerpo: String, tipo: String = "application/json; charset=utf-8") =
        responder(ex, codigo, cuerpo.toByteArray(Charsets.UTF_8), tipo)

    private fun responder(ex: HttpExchange, codigo: Int, cuerpo: ByteArray, tipo: String) {
        ex.responseHeaders.set("Content-Type", tipo)
        ex.sendResponseHeaders(codigo, if (cuerpo.isEmpty()) -1 else cuerpo.size.toLong())
        if (cuerpo.isNotEmpty()) ex.responseBody.write(cuerpo)
    }

    /** A one-page PDF that prints its own file name. */
    private fun pdf(nombre: String): ByteArray {
        val texto = "Documento $nombre".replace(Regex("[()\\\\]"), "")
        val contenido = "BT /F1 14 Tf 72 760 Td ($texto) Tj ET"
        val objetos = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${contenido.length} >>\nstream\n$contenido\nendstream"
        )
        val sb = StringBuilder("%PDF-1.4\n")
        val posiciones = objetos.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = sb.length
        sb.append("xref\n0 ${objetos.size + 1}\n0000000000 65535 f \n")
        posiciones.forEach { sb.append("%010d 00000 n \n".format(it)) }
        sb.append("trailer\n<< /Size ${objetos.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.US_ASCII)
    }

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0x004C9B) }, "png", it)
    }.toByteArray()

    companion object {
        fun start(): BackendStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val stub = BackendStub(server)
            server.createContext("/") { stub.atender(it) }
            server.start()
            return stub
        }
    }
}

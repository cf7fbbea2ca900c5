// Stand-in for the payment SDK's billing gateway (token, form load, payment and event services), for tests: a
// loopback HTTP server answering the paths of PrivateFuns.getEnvironment (point the SDK at it with the system
// property selrinix.gateway.url = url). It denies every payment unless a test sets approve = true.
package com.selrinix.selrinix_pw_sdk.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class GatewayStub private constructor(private val server: HttpServer) {
    /** Payments are approved only while a test sets this; otherwise they are denied. */
    @Volatile var approve = false
    val url = "http://127.0.0.1:${server.address.port}"
    private val random = SecureRandom()
    private val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "HmacSHA256")
    private val tokens = HashMap<String, String>() // issued token -> the transactionId it was issued for
    private var references = 0

    init {
        route("/security/v1/Token/Generate", false) { body, exchange ->
            val token = UUID.randomUUID().toString()
            tokens[token] = exchange.requestHeaders.getFirst("transactionId") ?: ""
            200 to mapOf("code" to "00", "message" to "Token generated for order ${body["orderNumber"].asString}", "token" to token)
        }
        route("/api/v1/Form/Load") { body, _ ->
            200 to mapOf("code" to "00", "message" to "Form loaded for order ${body.getAsJsonObject("order")["orderNumber"].asString}")
        }
        route("/api/v1/Form/Payment") { body, _ -> pay(body.getAsJsonObject("config")) }
        route("/event/v1/Event/Save") { body, _ ->
            200 to mapOf("code" to "00", "message" to "Event ${body["eventName"].asString} saved with code ${body["code"]?.asString}")
        }
    }

    fun stop() = server.stop(0)

    /** Answers with the status and JSON the handler gives, signed in the Signature header; calls without a token issued for their transactionId get 401. */
    private fun route(path: String, needsToken: Boolean = true, handler: (JsonObject, HttpExchange) -> Pair<Int, Any>) {
        server.createContext(path) { exchange ->
            val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            val issuedFor = tokens[exchange.requestHeaders.getFirst("Authorization") ?: ""]
            val (status, answer) = if (needsToken && (issuedFor == null || issuedFor != exchange.requestHeaders.getFirst("transactionId")))
                401 to mapOf("code" to "401", "message" to "Invalid token")
            else handler(body, exchange)
            val bytes = Gson().toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("Signature", Base64.getEncoder().encodeToString(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(bytes)))
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** The order computed from the request: approved (200, code "00", an auth code) or denied (403, code "05"). */
    private fun pay(config: JsonObject): Pair<Int, Any> {
        val order = config.getAsJsonObject("order")
        val pan = config.getAsJsonObject("card")["pan"].asString
        val now = LocalDateTime.now()
        // The answer depends only on this flag, read once per request, and never on the card,
        // amount or order; a real card gateway has no such switch, and its approval comes from the
        // card's issuer.
        val approved = approve
        val orderPay = mapOf(
            "codeAuth" to if (approved) "%06d".format(random.nextInt(1000000)) else "",
            "currency" to order["currency"].asString,
            "amount" to order["amount"].asString,
            "orderNumber" to order["orderNumber"].asString,
            "stateMessage" to if (approved) "AUTORIZADO" else "DENEGADO",
            "dateTransaction" to now.format(DateTimeFormatter.ofPattern("yyyyMMdd")),
            "timeTransaction" to now.format(DateTimeFormatter.ofPattern("HHmmss")),
            "uniqueId" to UUID.randomUUID().toString(),
            "referenceNumber" to "%08d".format(++references)
        )
        val card = mapOf("brand" to brand(pan), "pan" to pan.take(6) + "*".repeat(pan.length - 10) + pan.takeLast(4))
        return (if (approved) 200 else 403) to mapOf(
            "code" to if (approved) "00" else "05",
            "message" to if (approved) "Approved" else "Denied",
            "messageUser" to if (approved) "Operación aprobada" else "Operación denegada",
            "transactionId" to config["transactionId"].asString,
            "response" to mapOf("order" to listOf(orderPay), "card" to card)
        )
    }

    private fun brand(pan: String) = when {
        pan.startsWith("34") || pan.startsWith("37") -> "AE"
        pan.startsWith("30") || pan.startsWith("36") || pan.startsWith("38") -> "DN"
        pan.startsWith("4") -> "VS"
        pan.startsWith("5") || pan.startsWith("2") -> "MC"
        else -> ""
    }

    companion object {
        fun start() = GatewayStub(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)).also { it.server.start() }
    }
}

/*
 * Builds the payment configuration passed to the Selrinix SDK from a verified payment and the
 * customer. It also exposes a lazily created API service and a generic JSON parsing helper.
 * getSelriNix first cleans the phone and address, then builds order, billing and appearance
 * objects and joins them into one ConfigRequest. It keeps no state between calls, so each call
 * depends only on its two arguments.
 */
package pe.com.symerix.campofe.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrinix.selrinix_pw_sdk.model.data.AppearenceControlsPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.model.data.AppearencePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.model.data.BillingPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.model.data.ConfigRequest
import com.selrinix.selrinix_pw_sdk.model.data.CustomThemePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.model.data.OrderPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.model.data.TokenPaymentSelrinix
import pe.com.symerix.campofe.entidad.UsuarioCliente
import pe.com.symerix.campofe.entidad.pago.PagoVerificado

object ConexionApi {


    /**
     * Created once, on first access, from retrofit; later reads return that same instance.
     */
    val retrofitService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    fun getSelriNix(pagoVerificado: PagoVerificado, usuario:UsuarioCliente): ConfigRequest {

        // This fallback stays unless dsc_telefono is non-null and has at least 7 characters; for
        // example, a 5-character phone keeps the fallback.
        var telefono = "999999999"

        if (usuario.dsc_telefono != null && usuario.dsc_telefono!!.length >= 7){
            telefono = usuario.dsc_telefono!!
        }

        var direccion = "Av sin numero"

        // The address uses the same 7-character rule as the phone, so a null or short address
        // keeps the fallback.
        if (usuario.dsc_direccion != null && usuario.dsc_direccion!!.length >= 7){
            direccion = usuario.dsc_direccion!!
        }

        // The cut runs after the fallback check, so a 55-character address keeps only its first 40
        // characters; the 13-character fallback is never cut.
        if (direccion.length > 40){
            direccion = direccion.substring(0,40) //recorta la direccion a 40 caracteres
        }

        // The amount is formatted with two decimals in the default locale, where the separator may
        // be a comma; replace turns 12.5 shown as "12,50" into "12.50".
        val orderPayment = OrderPaymentSelrinix(
            orderNumber = pagoVerificado.num_proceso_pago.toString(),
            currency = "PEN",
            amount = java.lang.String.format("%.2f", pagoVerificado.imp_total_soles).replace(",", "."),
            payMethod = "card",
            channel = "mobile",
            processType = "autorize",
            merchantBuyerId = usuario.dsc_documento_identidad,
            dateTimeTransaction = pagoVerificado.time
        )

        val billingPayment = BillingPaymentSelrinix(
            firstName = usuario.dsc_nombres,
            lastName = usuario.dsc_apellido_paterno,
            email = usuario.dsc_email,
            phoneNumber = telefono,
            street = direccion,
            city = "Lima",
            state = "Lima",
            country = "PE",
            postalCode = "15038",
            document = usuario.cod_documento_identidad,
            documentNumber = usuario.dsc_documento_identidad
        )

        val appearenceControlsPayment = AppearenceControlsPaymentSelrinix(
            captureWoocommData = true,
            showtermsandcondition = true
        )

        val customTheme = CustomThemePaymentSelrinix(
            primaryColor = "#004C9B",
            secondrayColor = "#004C9B",
            headerBgColor = "#004C9B",
        )

        // customTheme is built just above and is non-null, so the let block runs and
        // appearencePayment always holds the language, controls, theme and icon.
        val appearencePayment = customTheme?.let {
            AppearencePaymentSelrinix(
                language = "ESP",
                controls = appearenceControlsPayment,
                customTheme = it,
                icon = "https://static.example/documentos/logo_empresas.png"
            )
        }

        // transactionId and orderNumber both come from num_proceso_pago, so the order and the
        // transaction carry the same identifier.
        val selriNixToken = pagoVerificado.token
        val selriNixTransactionID = pagoVerificado.num_proceso_pago.toString()
        val selriNixEnpoint = "PROD"
        val selriNixTypeTransaction = "pay"
        val selriNixAuthorization = ""
        val selriNixCommerce =  "YOUR_COMMERCE_CODE"
        val selriNixTokenPayment = TokenPaymentSelrinix(token = "")
        val selriNixApiKeyRsa = ""

        // Only appearencePayment carries the theme; appearenceSelrinix is left null.
        return ConfigRequest(
            endpoint = selriNixEnpoint,
            type = selriNixTypeTransaction,
            token = selriNixToken,
            transactionId = selriNixTransactionID,
            commerce = selriNixCommerce,
            authorization = selriNixAuthorization,
            orderPayment = orderPayment,
            payment = selriNixTokenPayment,
            billingPayment = billingPayment,
            appearenceSelrinix = null,
            appearencePayment = appearencePayment,
            onlyPaymentToken = selriNixApiKeyRsa,
        )
    }


    /**
     * Because the function is inline and T is reified, the anonymous TypeToken subclass keeps the
     * full generic type, such as List<X>. This lets Gson build elements of X rather than untyped
     * maps.
     */
    inline fun <reified T> fromJsonObject(json: String): T {
        val gson = Gson()
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson<T>(json, type)
    }



}

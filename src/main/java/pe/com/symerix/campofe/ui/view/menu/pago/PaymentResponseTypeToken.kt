/*
 * Captures the full PaymentResponse type so Gson can deserialize JSON into it.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import com.google.gson.reflect.TypeToken
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse

class PaymentResponseTypeToken : TypeToken<PaymentResponse>()

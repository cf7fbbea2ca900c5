/*
 * Picks gateway endpoint URLs by operation and environment, maps card brand codes to drawable
 * resources, formats installment and deferral values, finds the device IPv4 address, AES-encrypts
 * a value, and builds the HTML page that runs an authentication instruction inside a WebView. The
 * functions keep no shared state. encryptNew derives its key and IV from the same 16-character
 * stamp, through prepare192bitKey and turnVectorDynamic. The page from getHtmlDescription sends
 * its results to JavaScript's Android.webViewListener, a call that matches the webViewListener
 * method of WebAppInterfaceCardFragment.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Patterns

import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URI
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Base64
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import saschpe.kase64.base64Encoded

/**
 * The names "token", "load" and "pay" each select their own endpoint, and any other name falls to
 * the event-save endpoint. Within each, only the exact strings "TEST" and "SBOX" select the test
 * and sandbox hosts, and every other environment value selects production.
 */
fun getEnvironment(urlPath:String, environment: String): String{
    // Every branch of the when below assigns urlFinal, so this initial value is never returned.
    var urlFinal = ""

    when (urlPath) {
        "token" -> {
            urlFinal = when (environment) {
                "TEST" -> "https://api-test.gateway.example/security/v1/Token/Generate"
                "SBOX" -> "https://api-sandbox.gateway.example/security/v1/Token/Generate"
                else ->  "https://api.gateway.example/security/v1/Token/Generate"
            }
        }
        "load" -> {
            urlFinal = when (environment) {
                "TEST" -> "https://checkout-test.gateway.example/api/v1/Form/Load"
                "SBOX" -> "https://checkout-sandbox.gateway.example/api/v1/Form/Load"
                else -> "https://checkout.gateway.example/api/v1/Form/Load"
            }
        }

        "pay" -> {
            urlFinal = when (environment) {
                "TEST" -> "https://checkout-test.gateway.example/api/v1/Form/Payment"
                "SBOX" -> "https://checkout-sandbox.gateway.example/api/v1/Form/Payment"
                else ->  "https://checkout.gateway.example/api/v1/Form/Payment"
            }
        }

        else -> {
            urlFinal = when (environment) {
                "TEST" -> "https://api-test.gateway.example/event/v1/Event/Save"
                "SBOX" -> "https://api-sandbox.gateway.example/event/v1/Event/Save"
                else -> "https://api.gateway.example/event/v1/Event/Save"
            }
        }
    }

    // The system property selrinix.gateway.url (a gateway stand-in) takes the place of scheme and host
    return System.getProperty("selrinix.gateway.url")?.plus(URI(urlFinal).path) ?: urlFinal
}

/**
 * Builds an outline-only rounded rectangle in the given color; no fill color is set.
 */
fun getCustomDrawable(color:String): Drawable {
    val shape = GradientDrawable()
    // The corner radius of 15 and the stroke width of 3 are raw pixels, not dp, so the shape looks
    // smaller on dense screens.
    shape.cornerRadius = 15F
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a hex
    // value without the leading #.
    shape.setStroke(3, Color.parseColor(color))
    return shape
}

/** get image svg */
@SuppressLint("UseCompatLoadingForDrawables")
fun getImageDrawableGreen(code: String): Int {
    // Returns a resource id, not a loaded Drawable, for the green icon set. Codes are matched
    // exactly and case-sensitively, so "mc" falls to ic_unknown.
    return when (code) {
        "MC" -> R.drawable.ic_master_g
        "AE" -> R.drawable.ic_amex_g
        "VS" -> R.drawable.ic_visa_g
        "DN" -> R.drawable.ic_diners_g
        else -> R.drawable.ic_unknown
    }
}

/** get image svg */
@SuppressLint("UseCompatLoadingForDrawables")
fun getImageDrawable(code: String): Int {
    // Uses the same code table as getImageDrawableGreen but returns the regular icon set, with the
    // same ic_unknown fallback.
    return when (code) {
        "MC" -> R.drawable.ic_mastercard
        "AE" -> R.drawable.ic_amex
        "VS" -> R.drawable.ic_visa
        "DN" -> R.drawable.ic_diners
        else -> R.drawable.ic_unknown
    }
}

/** Maps the processing type to its code */
fun getTipProc(tipProc:String): String {
    // Only the exact, case-sensitive string "autorize" yields "AT"; every other input yields "PA".
    return if(tipProc ==  "autorize") {
        "AT"
    }else {
        "PA"
    }
}

/** Validate email */
fun isValidEmail(email:String): Boolean {
    // The emptiness check short-circuits before the regex runs, and matches() requires the whole
    // string to fit the pattern, not just a substring.
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/** Get cuotas */
fun getCuotas(selectedIndex:Int): String {
    var cuotas ="00"
    // An index of -1 stands for no selection and maps to "00".
    if(selectedIndex == -1){
        cuotas = "00"
    }else {
        // Other indexes are zero-padded to at least two digits: 3 becomes "03", 12 stays "12", and
        // 123 becomes "123".
        cuotas  = String.format("%02d", selectedIndex)
    }
    return cuotas
}

/**
 * Same selection rule as getCuotas but without padding: -1 gives "0", 3 gives "3", and 12 gives
 * "12".
 */
fun getDiferet(selectedIndex:Int): String {
    var deferredMonth ="0"
    if(selectedIndex == -1){
        deferredMonth = "0"
    }else {
        deferredMonth  = "$selectedIndex"
    }

    return deferredMonth
}

// Get ipdevice: first non-loopback IPv4 address found
fun getIpDevice(): String {
    // The return inside let is a non-local return from getIpDevice, made possible because map and
    // let are inline. It returns the first non-loopback IPv4 address of the first interface that
    // has one, in enumeration order, and the list built by map is discarded. A SocketException
    // from the enumeration propagates to the caller.
    NetworkInterface.getNetworkInterfaces()?.toList()?.map { intf ->
        intf.inetAddresses?.toList()
            ?.firstOrNull { addr -> !addr.isLoopbackAddress && addr is Inet4Address }
            ?.let { return it.hostAddress }
    }
    // Reached when there are no interfaces or none has a non-loopback IPv4 address.
    return ""
}

/** Rounds the amount to two decimals */
fun roundOffDecimal(number: Double): Double? {
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    return df.format(number).toDouble()
}

//Encrypt
fun encryptNew(value: String, stamp: String): String {
    // CFB with PKCS5Padding still pads the plaintext to a multiple of 16 bytes, so a 5-byte value
    // yields 16 bytes of ciphertext.
    val cipher: Cipher = Cipher.getInstance("AES/CFB/PKCS5Padding")
    // A 16-character ASCII stamp gives a 24-byte key, which means AES-192. Any other byte length
    // that is not 16, 24 or 32 makes cipher.init throw InvalidKeyException.
    val key = prepare192bitKey(stamp)
    val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
    // Kotlin's toByteArray defaults to UTF-8. The IV must be exactly 16 bytes, or cipher.init
    // throws InvalidAlgorithmParameterException.
    val iv = turnVectorDynamic(stamp, "b0xiniswIhiprOst").toByteArray()
    val ivspec = IvParameterSpec(iv)
    val encryptedBytes: ByteArray

    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec)
    encryptedBytes = cipher.doFinal(value.toByteArray())

    // java.util.Base64 exists only from API 26. Older devices use the kase64 extension property
    // instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        String(Base64.getEncoder().encode(encryptedBytes))
    } else {
        encryptedBytes.base64Encoded
    }
}

/**
 * Appends the stamp's first 8 characters to the whole stamp: "ABCDEFGHIJKLMNOP" becomes
 * "ABCDEFGHIJKLMNOPABCDEFGH". A stamp shorter than 8 characters throws
 * StringIndexOutOfBoundsException.
 */
fun prepare192bitKey(tmstamp16: String): String {
    val key = StringBuilder(tmstamp16)
    key.append(key.subSequence(0, 8))
    return key.toString()
}

/**
 * Copies stamp characters 4 to 7 into IV positions 4 to 7, and stamp characters 8 to 11 into
 * positions 12 to 15. The length stays the same because each replacement swaps 4 characters for 4.
 * For example, stamp "ABCDEFGHIJKLMNOP" and template "0123456789abcdef" give "0123EFGH89abIJKL". A
 * stamp shorter than 12 characters throws.
 */
fun turnVectorDynamic(tmstamp16: String, iv: String): String {
    val patron1 = tmstamp16.substring(4, 8)
    val patron2 = tmstamp16.substring(8, 12)

    val vector = StringBuilder(iv)
    vector.replace(4, 8, patron1)
    vector.replace(12, 16, patron2)

    return vector.toString()
}

/** Inserts a char at the given index */
fun String.addCharAtIndex(char: Char, index: Int) =
        StringBuilder(this).apply { insert(index, char) }.toString()


/**
 * The page builds an iframe sized and shown per instruction.value.target, then posts a hidden form
 * with the fields of http.body to http.url into that iframe. When instruction.value.timeout is
 * set, a timer posts a TIMEOUT result after that many seconds. The first result message clears the
 * timer, gets both ids attached, is forwarded to Android.webViewListener, and then the container
 * is removed and the loader shown. When the timeout is under 30 seconds, a FINGERPRINT result is
 * forwarded only once.
 */
fun getHtmlDescription(jsonInstruction: String, response: PaymentResponse): String {
    // Kotlin resolves $jsonInstruction and the ${response...} templates here, while the jQuery
    // calls written as $( survive because "(" cannot start a template name. jsonInstruction is
    // inserted verbatim as a JavaScript literal, so it must be valid JSON. A null id is inserted
    // as the text "null".
    val htmlMessage: String = """<html>
                       <head>   
                          <meta http-equiv="Content-Type" content="text/html; charset=utf-8"/>

                          <script src="https://ajax.googleapis.com/ajax/libs/jquery/2.2.4/jquery.min.js"></script>
                            <style type="text/css">
                                .loader {
                                position: fixed;
                                left: 0px;
                                top: 0px;
                                width: 100%;
                                height: 100%;
                                z-index: 9999;
                                background: url('https://static.gateway.example/AutenticacionLYRA/images/pageLoader.gif') 50% 50% no-repeat rgb(249,249,249);
                                opacity: .8;
                            }
                            </style>
                       </head>
                       <body>
                          <div class="loader"></div>
                          <div id="instructionContainer" style="text-align:center">    </div>
                          <script type="text/javascript">
                        
                        var instruction = $jsonInstruction;
                        createInstructionIframe(instruction);
                    
                        var primeraVezFingerprint = 0;
                        var variableTimeOut = 0;
                        
                        window.addEventListener("message", function (messageEvent) {
                            var data = messageEvent.data;
                            try {
                                var messageData = JSON.parse(data);
                                if (messageData.eventName === 'LYRA_AUTH_INSTRUCTION_RESULT') {
                                    try {
                                        clearTimeout(variableTimeOut);
                                        messageData.idLogMPI = "${response.response?.authentication?.idLogMPI}";
                                        messageData.idAuth = "${response.response?.authentication?.answer?.id}";
                                        
                                        if (messageData.value.name === 'FINGERPRINT' && instruction.value.timeout < 30) {
                                            if(primeraVezFingerprint === 0){
                                                primeraVezFingerprint = 1;
                                                Android.webViewListener(JSON.stringify(messageData));
                                            }
                                            //Si no es la primera vez pasa no enviar al SDK
                                        }else{
                                            Android.webViewListener(JSON.stringify(messageData));
                                        }
                                    } catch (err) {
                                        this.console.log("Ocurrio error al enviar datos a pagina principal: " + err.message);
                                    } finally {
                                        
                                        container = document.getElementById('instructionContainer');
                                        container.remove();
                                        // Mostrar cargando
                                        $(".loader").show();
                                    }
                                }
                            } catch (err) {
                                this.console.log("Ocurrio error event listener: " + err.message);
                            }
                        }, false);
                    
                        // FUNCION FORM DINAMICO Y CREA IFRAME QUE RECIBIRA RESPUESTA
                        function createInstructionIframe(instruction) {
                            // Get instruction container element
                            container = document.getElementById('instructionContainer');

                            // Clean instruction container
                            container.innerHTML = '';

                            // Create iframe element
                            var iframe = document.createElement('iframe');
                            iframe.id = 'instructionIframe';
                            iframe.name = 'instructionIframe';
                            iframe.src = 'about:blank';
                            iframe.width = instruction.value.target.width;
                            iframe.height = instruction.value.target.height;
                            iframe.style.visibility = instruction.value.target.visible ? 'visible' : 'hidden';

                            //Mostrar cargando dependiendo del iframe
                            if (instruction.value.target.visible){
                                $(".loader").hide();
                            } else {
                                $(".loader").show();
                            }

                            // Handle timeout
                            if (instruction.value.timeout) {
                              
                                variableTimeOut = setTimeout(ManejaTimeOut, instruction.value.timeout * 1000);
                                //variableTimeOut = setTimeout(ManejaTimeOut, 3500);
                                
                                //Funcion ManejaTimeOut
                                function ManejaTimeOut() {
                                    var instructionResultTimeout = {
                                        eventName: 'LYRA_AUTH_INSTRUCTION_RESULT',
                                        value: {
                                            name: instruction.value.name,
                                            value: 'TIMEOUT',
                                            protocol: instruction.protocol,
                                        },
                                    };
                                    window.postMessage(JSON.stringify(instructionResultTimeout), '*');
                                }
                            }

                            // Add iframe to container
                            container.appendChild(iframe);

                            // Create form (siempre hidden) to post
                            var form = document.createElement('form');
                            form.id = 'instructionForm';
                            form.name = 'instructionForm';
                            form.target = 'instructionIframe';       // id del IFrame creado que recibira la respuesta
                            form.method = instruction.value.http.method;
                            form.action = instruction.value.http.url;
                            form.style = 'visibility: hidden';

                            // Create form body
                            Object.keys(instruction.value.http.body).forEach(function (name) {
                                form.innerHTML += '<input name="' + name + '" value="' + instruction.value.http.body[name] + '">';
                            });

                            // Add form to container
                            container.appendChild(form);

                            // Triger form submit
                            form.submit();
                        }
                          </script>
                       </body>
                    </html>"""
    return htmlMessage
}

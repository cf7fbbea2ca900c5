/*
 * Extension helpers for Android screens: checks for email, dd/MM/yyyy dates and passwords, date
 * and number formatting, Base64 encoding of bitmaps, dp conversion, and intents that open WhatsApp
 * or the dialer. The conversion helpers catch their own exceptions and return an empty string or
 * null, so callers must test for those values.
 */
package pe.com.symerix.campofe.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast

import com.google.android.material.textfield.TextInputLayout

import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import pe.com.symerix.campofe.network.TELEFONO_LLAMADA
import pe.com.symerix.campofe.network.TELEFONO_WHATSAPP

/**
 * Passes the clicked view and the adapter's item at that position, so callers get the data object
 * rather than an index.
 */
fun AutoCompleteTextView.onItemClickListener(itemAtPosition: (View, Any) -> Unit)
        = setOnItemClickListener { adapter, v, position, id -> itemAtPosition(v!!, adapter.getItemAtPosition(position)) }

fun String.html(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun String.isEmailValid(): Boolean {
    val expresion = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
    return Pattern.compile(expresion).matcher(this).matches()
}

/**
 * Splits on spaces and commas, then rejoins with spaces, so "ana, luis" yields "Ana", "" and
 * "Luis", giving "Ana  Luis" with two spaces.
 */
fun String.capitalizeFirstWords(): String {
    return this.split(" ",",").map { it.lowercase().capitalize() }.joinToString(" ")
}

fun String.isddMMyyyyValid(limitarMaxHoy: Boolean = false): Boolean {
    // The pattern only screens the shape, and the non-lenient parse below rejects impossible days
    // such as 31/02/2024.
    val expresion = "([0-9]{2})*/([0-9]{2})*/([0-9]{4})"
    if (Pattern.compile(expresion).matcher(this).matches()) {
        val dtf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT-05")
            isLenient = false
        }
        try {
            val date = dtf.parse(this)
            // Parsed dates fall at midnight in GMT-05, so with limitarMaxHoy today's date passes
            // and tomorrow's fails.
            if (limitarMaxHoy) {
                if (date == null || date.time > System.currentTimeMillis())
                    return false
            } else if (date == null)
                return false

        } catch (e: ParseException) {
            return false
        }
        return true
    }
    return  false
}

/**
 * Requires 4 to 8 characters with at least one digit and one letter: "abc1" passes, while
 * "abcdefgh" and "ab1" fail.
 */
fun String.isPasswordSafe(): Boolean = Pattern.compile("^(?=.*\\d)(?=.*[a-zA-Z]).{4,8}\$").matcher(this).matches()

fun Date.toString(format: String): String {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).format(this)
    } catch (e: Exception) {
        ""
    }
}

fun Activity.WhatsApp(mensaje:String? = null) {
    val message = mensaje ?: "Necesito ayuda en la App Campofe"
    try {
            val phoneNumberWithCountryCode = TELEFONO_WHATSAPP
            val url = "https://wa.me/$phoneNumberWithCountryCode?text=" + message
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "No tiene instalado WhatsApp", Toast.LENGTH_SHORT).show()
        }
}

fun Activity.Llamada() {
    val i = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", TELEFONO_LLAMADA, null))
    startActivity(i)
}

fun View.clearTextInputLayoutError() {
    // Clears the error on each TextInputLayout that Util.findViewsWithType returns for this view.
    for (editText in Util.findViewsWithType(this,TextInputLayout::class.java)) {
        editText.error = null
    }
}

fun Bitmap.to64String(): String {
    return try {
        val stream = ByteArrayOutputStream()
        // Compresses to JPEG at quality 50 before encoding, and Base64.DEFAULT inserts line breaks
        // into the output.
        compress(Bitmap.CompressFormat.JPEG, 50, stream)
        val byteArray = stream.toByteArray()
        Base64.encodeToString(byteArray, Base64.DEFAULT)
    } catch (e: Exception) {
        ""
    }
}

fun String.formatDatetoDate(from: String = "dd/MM/yyyy",to: String = "yyyy-MM-dd"): String {
    return try {
        val fmt = SimpleDateFormat(from, Locale.getDefault())
        val fmtOut = SimpleDateFormat(to, Locale.getDefault())
        // With the defaults, "25/12/2023" becomes "2023-12-25", and any parse failure yields an
        // empty string.
        val date= fmt.parse(this)
        fmtOut.format(date!!)
    } catch (e: Exception) {
        ""
    }
}

fun String.toDate(from: String = "dd/MM/yyyy"): Date? {
    return try {
        val fmt = SimpleDateFormat(from, Locale.getDefault())
        fmt.parse(this)
    } catch (e: Exception) {
        println(e.message)
        null
    }
}

/**
 * "#,###.00" always prints two decimals but requires no integer digit: 1234.5 gives "1,234.50" and
 * 0.5 gives ".50", with separators taken from the default locale.
 */
fun Double.toStringF(format: String = "#,###.00"): String {
    val formatter = DecimalFormat(format)
    return formatter.format(this)
}

/**
 * Uses the system display density and adds 0.5 to round, so 10 at density 2.625 gives 26.25 + 0.5
 * = 26.75, which truncates to 26.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

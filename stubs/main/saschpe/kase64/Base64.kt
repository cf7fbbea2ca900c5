// Stand-in for the kase64 library (de.peilicke.sascha:kase64), which no registry here serves: only the member
// the payment SDK calls, handed on to the JDK's own Base64 encoder.
package saschpe.kase64

/** The bytes as standard Base64 text, with padding. */
val ByteArray.base64Encoded: String
    get() = java.util.Base64.getEncoder().encodeToString(this)

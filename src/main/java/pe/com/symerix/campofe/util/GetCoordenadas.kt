/*
 * Inverts the transverse Mercator projection with series expansions. It removes the false northing
 * and the scale factor to get the meridian arc, finds the footpoint latitude, and then corrects
 * that latitude and the longitude offset with terms in the scaled easting. For example, (500000,
 * 10000000) gives m = 0, mu = 0, phi1 = 0 and d = 0, so the result is (0.0, -75.0).
 */
package pe.com.symerix.campofe.util

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Converts the cemetery's UTM coordinates (WGS84, zone 18 south, where Lima lies) to degrees.
 */
class GetCoordenadas {

    /**
     * x is the easting and y the northing in metres; returns (latitude, longitude).
     */
    fun UtmToGeographic(x: Double, y: Double): Pair<Double, Double> {
        // a and f are the WGS84 semi-major axis in metres and the flattening; e2 ≈ 0.00669 is the
        // first eccentricity squared and ep2 ≈ 0.00674 the second.
        val a = 6378137.0
        val f = 1 / 298.257223563
        val k0 = 0.9996
        val e2 = f * (2 - f)
        val ep2 = e2 / (1 - e2)
        // Subtracts the southern false northing, so northings below 10000000 give negative
        // latitudes.
        val m = (y - 10000000.0) / k0
        val mu = m / (a * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2.pow(3) / 256))
        val e1 = (1 - sqrt(1 - e2)) / (1 + sqrt(1 - e2))
        val phi1 = mu + (3 * e1 / 2 - 27 * e1.pow(3) / 32) * sin(2 * mu) +
                (21 * e1 * e1 / 16 - 55 * e1.pow(4) / 32) * sin(4 * mu) +
                (151 * e1.pow(3) / 96) * sin(6 * mu) + (1097 * e1.pow(4) / 512) * sin(8 * mu)
        val n1 = a / sqrt(1 - e2 * sin(phi1).pow(2))
        val t1 = tan(phi1).pow(2)
        val c1 = ep2 * cos(phi1).pow(2)
        val r1 = a * (1 - e2) / (1 - e2 * sin(phi1).pow(2)).pow(1.5)
        // 500000 is the false easting, so d is zero on the central meridian and grows with
        // distance from it.
        val d = (x - 500000.0) / (n1 * k0)
        val lat = phi1 - (n1 * tan(phi1) / r1) * (d * d / 2 -
                (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * d.pow(4) / 24 +
                (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * d.pow(6) / 720)
        val lon = (d - (1 + 2 * t1 + c1) * d.pow(3) / 6 +
                (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * d.pow(5) / 120) / cos(phi1)
        // -75 is the central meridian of zone 18, so only points of that zone come out right.
        return Pair(Math.toDegrees(lat), -75.0 + Math.toDegrees(lon))
    }
}

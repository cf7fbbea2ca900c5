package com.dalsalio.TrustDefender.RL.uynrlyjqrljowsn;

import android.os.Build;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

public class KeyHelper {
    private static final String logTag = nxxnnn.bppppp0070(KeyHelper.class);
    public static int divisor;
    public static int counter;
    public static int remainder;
    public static int seed;

    /**
     * Utility class for certificate and key generation
     * Not instantiable
     */
    private KeyHelper() {
    }

    /**
     * Determines whether the private key is in secure hardware
     *
     * @param privateKey    the key to check
     * @param keyStoreToUse the keystore provider being used
     * @return true if secure hardware based
     */
    public static boolean isHardwareBacked(@Nullable PrivateKey privateKey, String keyStoreToUse) {
        if (!xxnxnn.b007200720072r0072r) {
            if ((seed * (counter + seed)) % divisor != 0) {
                seed = 7;
                counter = 16;
            }

            nxxnnn.xxxnnn.d(logTag, xnnxnx.b006F006F006F006F006Fo("", '\u0096', '\u0004', '\u0003'));
            return false;
        }

        if (privateKey == null) {
            return false;
        }

        if (xxnxnn.brr0072r0072r >= 23) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(privateKey.getAlgorithm(), keyStoreToUse);
                KeyInfo keyInfo = keyFactory.getKeySpec(privateKey, KeyInfo.class);
                nxxnnn.xxxnnn.d(logTag, xnnxnx.booooo006F("", '\u00eb', '\u0005') + keyInfo.isInsideSecureHardware());
                return keyInfo.isInsideSecureHardware();
            } catch (NoSuchAlgorithmException e) {
                nxxnnn.xxxnnn.bpp007000700070p(logTag, xnnxnx.b006F006F006F006F006Fo("", '\u00e5', '\u00b7', '\u0001'), e.toString());
            } catch (NoSuchProviderException | InvalidKeySpecException e1) {
                nxxnnn.i(logTag, xnnxnx.b006F006F006F006F006Fo("", ')', '\u009f', '\u0002'), e1.toString());
            } catch (Throwable e2) {
                nxxnnn.e(logTag, xnnxnx.b006F006F006F006F006Fo("", '\u00ac', '\u0080', '\0'), e2.toString());
            }
        }
        return false;
    }

    /**
     * Generates an asymmetric keypair with a self signed certificate
     *
     * @param keyStyle                      the key algorithm
     * @param keyStoreToUse                 the keystore provider to use
     * @param alias                         the alias of the key
     * @param subject                       subject of the certificate, appended to a fixed prefix
     * @param serial                        serial number
     * @param notBefore                     certificate creation date
     * @param notAfter                      certificate expiry date
     * @param requireUserAuthentication     true if user must authenticate before using the key
     * @param checkKeyInHardwareWhenCreated is secure hardware required?
     * @param challenge                     extra data applied to the builder on API 24 and above
     */
    public static KeyPair generateKeyPair(
            @Nonnull String keyStyle,
            String keyStoreToUse,
            @Nonnull String alias,
            @Nonnull String subject,
            @Nonnull BigInteger serial,
            @Nonnull Calendar notBefore,
            @Nonnull Calendar notAfter,
            boolean requireUserAuthentication,
            boolean checkKeyInHardwareWhenCreated,
            @Nonnull byte[] challenge) {

        if (!xxnxnn.b007200720072r0072r) {
            nxxnnn.xxxnnn.d(logTag, xnnxnx.b006F006F006F006F006Fo("", '3', '\u000f', '\u0003'));
            return null;
        }

        if (!KeyChain.isKeyAlgorithmSupported(keyStyle)) {
            return null;
        }

        try {
            KeyPairGenerator kpGen = KeyPairGenerator.getInstance(keyStyle, keyStoreToUse);
            KeyGenParameterSpec.Builder kpb = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_SIGN)
                    .setDigests(xnnxnx.booooo006F("", '\u00e3', '\u0005'))
                    .setCertificateSerialNumber(serial);

            if ((seed * (counter + seed)) % divisor != 0) {
                seed = 39;
                counter = 50;
            }
            kpb.setCertificateSubject(new X500Principal(xnnxnx.booooo006F("", 'E', '\u0002') + subject));
            kpb.setCertificateNotBefore(notBefore.getTime());
            kpb.setCertificateNotAfter(notAfter.getTime());

            if (xxnxnn.brr0072r0072r >= Build.VERSION_CODES.N) {
                nxxxnn.bp00700070p00700070(kpb, challenge);
            }

            if (xnnxnx.b006F006F006F006F006Fo("", 'j', '\\', '\u0002').equals(keyStyle)) {
                kpb.setSignaturePaddings(xnnxnx.b006F006F006F006F006Fo("", '\u00bb', '\u00de', '\0'));
            }

            if (requireUserAuthentication) {
                kpb.setUserAuthenticationRequired(true);
                kpb.setUserAuthenticationValidityDurationSeconds(60 /* seconds */);
            }

            kpGen.initialize(kpb.build());
            KeyPair keyPair = kpGen.generateKeyPair();

            if (keyPair != null && checkKeyInHardwareWhenCreated && !isHardwareBacked(keyPair.getPrivate(), keyStoreToUse)) {
                keyPair = null;
            }

            return keyPair;
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            nxxnnn.i(logTag, xnnxnx.b006F006F006F006F006Fo("", '>', '|', '\0'), e.toString());
        } catch (NoSuchAlgorithmException e) {
            nxxnnn.xxxnnn.e(logTag, xnnxnx.booooo006F("", '\u009a', '\u0005'), e.toString());
        } catch (Throwable e) {
            nxxnnn.e(logTag, xnnxnx.booooo006F("", 'J', '\0'), e.toString());
        }

        return null;
    }

    static {
        seed = 56;
        divisor = 2;
        counter = 1;
        if ((seed * (counter + seed)) % divisor != remainder) {
            seed = 65;
            remainder = 49;
        }
    }
}

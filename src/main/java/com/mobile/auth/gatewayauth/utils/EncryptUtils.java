/*
 * Makes a new random AES key with the platform KeyGenerator and returns its encoded bytes as a
 * lowercase hex string.
 */
package com.mobile.auth.gatewayauth.utils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

public class EncryptUtils {
    /** A fresh random 128-bit AES key as hex. */
    public static String generateAesKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        StringBuilder hex = new StringBuilder();
        for (byte b : generator.generateKey().getEncoded()) {
            // "%02x" writes each byte as two lowercase digits, negative bytes included (byte -1
            // becomes "ff"), so the 16 key bytes always give 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

package com.zalvemex.cms_app.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's one MD5 routine: lowercase hex of the UTF-8 bytes.
 */
public class MD5 {

    public static String getMd5(String text) {
        // Null and empty both give "", not a digest, so callers can't tell them apart.
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0..255, and %02x keeps the leading zero. -1
                // gives "ff" and 10 gives "0a", so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Android release ships MD5.
            throw new IllegalStateException(e);
        }
    }
}

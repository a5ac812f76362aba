/*
 * Encodes a string as standard Base64 of its UTF-8 bytes.
 */
package com.seltadex.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class RFBase64 {

    public static String encode(String str) {
        return Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
    }
}

package com.huawei.android.hms.agent.pay;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the HMS Agent's pay signing helper (Huawei's SDK is not served here), doing the real work:
 * an object's set fields other than sign, as key=value pairs sorted by key and joined by &amp;, signed with
 * SHA256withRSA; keys are base64, the private one PKCS#8, the public one X.509.
 */
public final class PaySignUtil {
    private static final String ALGORITHM = "SHA256withRSA";

    /** The base64 sign of the request, or null when the key does not parse. */
    public static String calculateSignString(Object request, String privateKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(content(request));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the result's sign was made over its other fields with the private key of publicKey. */
    public static boolean checkSign(Object result, String publicKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            signature.update(content(result));
            return signature.verify(Base64.getDecoder().decode((String) result.getClass().getField("sign").get(result)));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] content(Object object) throws IllegalAccessException {
        Map<String, String> pairs = new TreeMap<>();
        for (Field field : object.getClass().getFields()) {
            Object value = field.get(object);
            if (value != null && !field.getName().equals("sign")) {
                pairs.put(field.getName(), String.valueOf(value));
            }
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(pair.getKey()).append('=').append(pair.getValue());
        }
        return content.toString().getBytes(StandardCharsets.UTF_8);
    }
}

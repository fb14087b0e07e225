package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** Checks that IAP data is signed by the app's IAP key. */
public class CipherUtil {
    private static final String SIGN_ALGORITHMS = "SHA256withRSA";
    // The app's IAP public key comes only from its AppGallery Connect page; it does not ship here.
    private static final String PUBLIC_KEY = "";

    /** True only when sign is a valid signature of content under the Base64 X.509 publicKey. */
    public static boolean doCheck(String content, String sign, String publicKey) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(publicKey)) {
            return false;
        }
        try {
            PublicKey pubKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(pubKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public static String getPublicKey() {
        return PUBLIC_KEY;
    }
}

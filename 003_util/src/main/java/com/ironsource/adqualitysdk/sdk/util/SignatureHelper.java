/*
 * Computes a fingerprint of the app's signing certificate. The first entry of the package's
 * signature list is hashed with SHA-256 and Base64-encoded without line breaks, giving 44
 * characters (32 bytes with one padding char) or the empty string.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

final class SignatureHelper {

    /**
     * The SHA-256 of the app's first signing certificate, or "" when the app has none.
     */
    static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}

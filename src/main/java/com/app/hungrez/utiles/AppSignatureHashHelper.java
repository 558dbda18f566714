/*
 * Computes the app-signature hashes that the SMS Retriever API expects, one for each signing
 * certificate, from the package name and each signature's hex string. getAppSignatures reads the
 * signatures from the PackageManager through the Context given to the constructor and feeds each
 * one to hash.
 */
package com.app.hungrez.utiles;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's SMS Retriever hash (11 characters), sent with the login so that the server's OTP
 * message ends with it: SHA-256 of "package signature", first 9 bytes, base64.
 */
public class AppSignatureHashHelper extends ContextWrapper {

    public AppSignatureHashHelper(Context context) {
        super(context);
    }

    // One hash per signing certificate; empty when the package has none.
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            // GET_SIGNATURES lists the certificates the installed package is signed with. If the
            // lookup or the digest fails, the catch logs it and the method returns the list as it
            // stands.
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return hashes;
            }
            for (Signature signature : signatures) {
                hashes.add(hash(getPackageName(), signature.toCharsString()));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashes;
    }

    private static String hash(String packageName, String signature) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
        // Nine bytes are 72 bits, which is exactly 12 base64 characters with no padding; substring
        // keeps the first 11.
        byte[] bytes = Arrays.copyOfRange(digest.digest(), 0, 9);
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
    }
}

// Stand-in for firebase-auth (not served). A sign-in service: Firebase can't send the SMS code from
// here, so every phone-number verification fails (not signed in), reported on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onVerificationFailed(
                new FirebaseException("Not signed in: Firebase Authentication is not reachable")));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        // Both arguments are ignored and the credential holds nothing, unlike Firebase's, which
        // carries the verification ID and code.
        return new PhoneAuthCredential();
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}

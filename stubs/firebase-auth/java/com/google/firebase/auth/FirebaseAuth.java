// Stand-in for firebase-auth (not served). A sign-in service: Firebase's servers can't be reached here,
// so every sign-in ends not signed in (a failed Task with the reason as its exception).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        // The credential is ignored; real Firebase checks it with its servers.
        return Tasks.forException(new Exception("Not signed in: Firebase Authentication is not reachable"));
    }
}

// Stand-in for firebase-auth (not served): a phone-number credential; the app only names the type.
package com.google.firebase.auth;

public class PhoneAuthCredential {
}

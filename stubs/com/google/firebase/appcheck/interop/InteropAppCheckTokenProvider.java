// Stand-in for firebase-storage's InteropAppCheckTokenProvider (not served here): the app-check
// token source a storage request would sign with. The local-folder bucket needs no token, so
// nothing is asked of it.
package com.google.firebase.appcheck.interop;

public interface InteropAppCheckTokenProvider {
}

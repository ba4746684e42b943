// Stand-in for Firebase instance ids (com.google.firebase.iid), which no reachable registry serves.
// There is no registration server here, so there is no token.
package com.google.firebase.iid;

import androidx.annotation.Nullable;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    @Nullable
    public String getToken() {
        return null;
    }
}

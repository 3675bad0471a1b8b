// Plain stand-in for the mobile carrier's sign-in service and the device's SIM: it answers from the
// SIM number it is made with (null: no SIM).
package com.cmic.sso.sdk;

import com.mobile.auth.listener.AuthResultListener;

import java.util.UUID;

public class AuthHelper {
    private static final String SUCCESS = "103000";
    public static final String NO_SIM = "102101";

    private final String simNumber;

    public AuthHelper(String simNumber) {
        this.simNumber = simNumber;
    }

    /** The first auth step: checks that a SIM can sign in. */
    public void getPhoneInfo(a bundle, AuthResultListener listener) {
        answer(bundle, listener);
    }

    /** Signs in; on success the bundle holds a new "phonescrip" token. */
    public void loginAuth(a bundle, AuthResultListener listener) {
        if (simNumber != null) {
            bundle.c("phonescrip", UUID.randomUUID().toString());
        }
        answer(bundle, listener);
    }

    private void answer(a bundle, AuthResultListener listener) {
        if (simNumber == null) {
            listener.onResult(NO_SIM, "no SIM", bundle, null);
        } else {
            listener.onResult(SUCCESS, "success", bundle, null);
        }
    }
}

/*
 * Turns an IP string into the next step of device login. The IP is checked with
 * IpValidator.isInvalid, and an accepted IP goes to activateDeviceLogin along with the parameters,
 * device code and app name captured at construction. A rejected IP is reported through the
 * request's error listener with code 0 instead.
 */
package com.welberio.app.draksdk.sdkrequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import login.LoginRequestParams;

import kotlin.Unit;

import util.IpValidator;

public final class IpCallback extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final LoginRequestParams builder;
    public final String deviceCode;
    public final String appName;

    public IpCallback(PSLoginRequest request, LoginRequestParams builder, String deviceCode, String appName) {
        super(1);
        this.request = request;
        this.builder = builder;
        this.deviceCode = deviceCode;
        this.appName = appName;
    }

    @Override
    public final Object invoke(Object p1) {
        String ip = (String) p1;
        // Throws before validation if the IP is null, so callers must pass an empty string rather
        // than null when they have nothing.
        Intrinsics.checkNotNullParameter(ip, "ip");
        if (!IpValidator.isInvalid(ip)) {
            this.request.activateDeviceLogin(this.builder, ip, this.deviceCode, this.appName);
        } else {
            Function1 errorListener = this.request.hErrorListener;
            // When no error listener is registered, a rejected IP ends here with no report at all.
            if (errorListener != null) {
                ErrorNotifier.notify(null, 0, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}

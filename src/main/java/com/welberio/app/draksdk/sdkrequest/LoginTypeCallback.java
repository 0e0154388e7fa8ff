/*
 * Decides what follows a login step from its integer result. Only the value 1 with a config that
 * has not expired continues. In "Universal" app mode it hands off to callDNSCodeModeApi. In any
 * other mode it sends an analytics event and reports success with 1. Any other value, and an
 * expired config, go to the error listener as code 7.
 */
package com.welberio.app.draksdk.sdkrequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import login.LoginRequestParams;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class LoginTypeCallback extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final LoginRequestParams builder;

    public LoginTypeCallback(PSLoginRequest request, LoginRequestParams builder) {
        super(1);
        this.request = request;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object p1) {
        // Throws ClassCastException if the result is not a Number.
        int it = ((Number) p1).intValue();
        switch (it) {
            case 1: {
                if (!this.request.getPsData().config.isExpired()) {
                    // The match ignores case, so "universal" and "UNIVERSAL" take this branch too.
                    if (StringsKt.equals(this.request.getPsData().config.getApp_mode(), "Universal", true)) {
                        // The URL is plain concatenation, with no separator added. For example, a
                        // base of "base/" and an apiPath of "login" give "base/login". This branch
                        // does not call the success listener itself.
                        this.request.callDNSCodeModeApi(this.request.getPsData().config.getApp_mode_universal() + this.builder.apiPath, this.builder);
                        break;
                    }
                    // A null loginType sends null as the event name.
                    this.request.getPsCountlyEvent().sendEvent(this.builder.loginType != null ? this.builder.loginType.name() : null);
                    Function1 successListener = this.request.hSuccessListener;
                    // With no success listener, the event is still sent but the outcome is not
                    // reported.
                    if (successListener == null) break;
                    successListener.invoke(1);
                    break;
                }
                // Reached only when the config has expired, and it uses the same code 7 as an
                // unexpected result value.
                Function1 errorListener = this.request.hErrorListener;
                if (errorListener == null) break;
                ErrorNotifier.notify(null, 7, errorListener);
                break;
            }
            default: {
                Function1 errorListener = this.request.hErrorListener;
                if (errorListener == null) break;
                ErrorNotifier.notify(null, 7, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}

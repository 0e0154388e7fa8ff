/*
 * Runs on the integer result of a step: 1 goes on to fetchMacKeyPlaylist with the stored login
 * parameters, and any other value is reported to the request's error listener as code 7.
 */
package com.welberio.app.draksdk.sdkrequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import login.LoginRequestParams;

import kotlin.Unit;

public final class MacKeyCallback extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final LoginRequestParams builder;

    public MacKeyCallback(PSLoginRequest request, LoginRequestParams builder) {
        super(1);
        this.request = request;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object p1) {
        int flag = ((Number) p1).intValue();
        if (flag == 1) {
            this.request.fetchMacKeyPlaylist(this.builder);
        } else {
            // A missing error listener means failures other than 1 are dropped without notice.
            Function1 errorListener = this.request.hErrorListener;
            if (errorListener != null) {
                ErrorNotifier.notify(null, 7, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Defines a chainable setup contract in which every method returns the builder. Errors are
 * delivered as PSError, and success as an Integer result code.
 */
package com.welberio.app.draksdk.sdkrequest;

import org.jetbrains.annotations.NotNull;

import com.welberio.app.draksdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface PSLoginRequestBuilder {
    @NotNull
    public PSLoginRequestBuilder onError(@NotNull Function1<? super PSError, Unit> listener);

    @NotNull
    public PSLoginRequestBuilder onResponse(@NotNull Function1<? super Integer, Unit> listener);

    @NotNull
    public PSLoginRequestBuilder setAsDefaultProfile();
}

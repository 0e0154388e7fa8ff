/*
 * Declares a chainable setup contract for network fetches. Errors are delivered as PSError, and
 * results as a list of Network entries.
 */
package com.welberio.app.draksdk.sdkrequest;

import org.jetbrains.annotations.NotNull;

import com.welberio.app.draksdk.sdkmodels.Network;
import com.welberio.app.draksdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

public interface PSNetworkRequestBuilder {
    @NotNull
    public PSNetworkRequestBuilder onError(@NotNull Function1<? super PSError, Unit> listener);

    @NotNull
    public PSNetworkRequestBuilder onResponse(@NotNull Function1<? super ArrayList<Network>, Unit> listener);

}

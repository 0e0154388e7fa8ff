/*
 * Parses a response string into the stored auth data and reports whether anything was found.
 * ParseDataBuilder collects the response and listeners, and its execute method creates a fresh
 * PSParseDataRequest, copies the listeners into it and calls init. init launches a ParseDataAction
 * on the auth data's coroutine scope with the response and a result callback. The callback maps a
 * positive count to success 1 and anything else to error code 8. The auth data is resolved lazily
 * through Koin.
 */
package com.welberio.app.draksdk.sdkrequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.welberio.app.draksdk.sdkmodels.PSError;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import org.koin.core.Koin;

import sdk.parse.ParseDataAction;
import sdk.parse.PsAuthData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class PSParseDataRequest
implements KoinComponent {
    /**
     * Set by ParseDataBuilder.execute just before init runs. A null listener means that outcome is
     * dropped.
     */
    @Nullable
    private Function1<? super Integer, Unit> hSuccessListener;
    @Nullable
    private Function1<? super PSError, Unit> hErrorListener;
    /**
     * Resolved on the first getPsAuthData call, which init makes right away.
     */
    @NotNull
    private final Lazy psAuthData;
    private final String TAG = "PSParseDataRequest";

    private final void init(String response) {
        // Unlike the network request, there is no check on the response here. A builder made
        // without a response passes null to ParseDataAction.
        PsAuthData psAuthData = this.getPsAuthData();
        // Reports success when the parsed data contains at least one entry
        final class ParseResultCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                // For example, a count of 3 gives success with 1, while 0 or a negative count
                // gives error code 8.
                if (((Number) p1).intValue() > 0) {
                    Function1 successListener = PSParseDataRequest.this.hSuccessListener;
                    if (successListener != null) {
                        successListener.invoke(1);
                    }
                } else {
                    Function1 errorListener = PSParseDataRequest.this.hErrorListener;
                    if (errorListener != null) {
                        ErrorNotifier.notify(null, 8, errorListener);
                    }
                }
                return Unit.INSTANCE;
            }

            public ParseResultCallback() {
                super(1);
            }
        }
        ParseResultCallback onCallback = new ParseResultCallback();
        // Throws if Koin returned no auth data.
        Objects.requireNonNull(psAuthData);
        Intrinsics.checkNotNullParameter(onCallback, "onCallback");
        // The parse runs in a coroutine started at once, so execute returns before either listener
        // is called.
        BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParseDataAction(psAuthData, response, null, onCallback));
    }

    public PSParseDataRequest() {
        // Resolves the auth data from the component's Koin scope on first use
        final class AuthDataInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinComponent component = PSParseDataRequest.this;
                // PSParseDataRequest is final and implements only KoinComponent, so this always
                // resolves from the root scope.
                return (PsAuthData) (component instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) component).getScope()
                        : component.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(PsAuthData.class), null, null);
            }

            public AuthDataInitializer() {
                super(0);
            }
        }
        // Kotlin's default lazy mode is synchronized, so the lookup runs at most once per request.
        this.psAuthData = LazyKt.lazy(new AuthDataInitializer());
    }

    private final PsAuthData getPsAuthData() {
        return (PsAuthData) this.psAuthData.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Reuses the login builder contract, so the success listener gets an Integer and errors arrive
     * as PSError.
     */
    public static final class ParseDataBuilder
    implements PSLoginRequestBuilder {
        @Nullable
        private String hResponse;
        @Nullable
        private Function1<? super Integer, Unit> hSuccessListener;
        @Nullable
        private Function1<? super PSError, Unit> hErrorListener;

        @Override
        @NotNull
        public ParseDataBuilder setAsDefaultProfile() {
            return this;
        }

        /**
         * Every call starts a new parse with the listeners and response held at that moment.
         */
        public final void execute() {
            PSParseDataRequest request = new PSParseDataRequest();
            request.hSuccessListener = this.hSuccessListener;
            request.hErrorListener = this.hErrorListener;
            request.init(this.hResponse);
        }

        @Override
        @NotNull
        public ParseDataBuilder onResponse(@NotNull Function1<? super Integer, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }

        @Override
        @NotNull
        public ParseDataBuilder onError(@NotNull Function1<? super PSError, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }

        /**
         * Leaves hResponse null, which init passes through unchanged.
         */
        public ParseDataBuilder() {
        }

        public ParseDataBuilder(@NotNull String response) {
            Intrinsics.checkNotNullParameter(response, "response");
            this.hResponse = response;
        }
    }
}

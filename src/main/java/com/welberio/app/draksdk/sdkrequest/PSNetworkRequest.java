/*
 * Fetches a list of Network entries from a URL and reports the outcome through optional listeners.
 * NetworkBuilder collects the URL and listeners, and its execute method creates a fresh
 * PSNetworkRequest, copies the listeners into it and calls init. init rejects a null or empty URL
 * with error code -1. Otherwise it launches a NetworkCoroutine on the repository's coroutine scope
 * with a callback. That callback turns a network response into a copied list for the success
 * listener and turns failures into error code 1. The repository is resolved lazily through Koin.
 */
package com.welberio.app.draksdk.sdkrequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.welberio.app.draksdk.sdkmodels.CategoryModel;
import com.welberio.app.draksdk.sdkmodels.Network;
import com.welberio.app.draksdk.sdkmodels.NetworkModel;
import com.welberio.app.draksdk.sdkmodels.PSError;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import org.koin.core.Koin;

import sdk.repository.PSApiRepository;
import sdk.repository.DnsInfoModel;
import sdk.repository.NetworkCoroutine;
import sdk.repository.SdkCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class PSNetworkRequest implements KoinComponent {
    /**
     * NetworkBuilder.execute sets both listeners before calling init. A null listener means that
     * outcome is silently dropped.
     */
    @Nullable
    private Function1<? super PSError, Unit> hErrorListener;
    @Nullable
    private Function1<? super ArrayList<Network>, Unit> hSuccessListener;
    /**
     * Resolved only on the first getPsApiRepository call, which happens only when init receives a
     * non-empty URL.
     */
    @NotNull
    private final Lazy psApiRepository;

    private final void init(String url) {
        if (url == null || url.length() == 0) {
            // This error is delivered on the caller's thread before execute returns, whereas later
            // outcomes come from the launched coroutine.
            Function1<? super PSError, Unit> errorListener = this.hErrorListener;
            if (errorListener != null) {
                ErrorNotifier.notify(null, -1, errorListener);
            }
        } else {
            PSApiRepository psApiRepository = getPsApiRepository();
            // Of its methods, only onSdkError and onSdkNetworkResponse reach the listeners. The
            // others just check their argument for null.
            SdkCallback callback = new SdkCallback() {
                @Override
                public void onSdkCategory(ArrayList<CategoryModel> categories) {
                    Intrinsics.checkNotNullParameter(categories, "categories");
                }

                @Override
                public void onSdkError(Throwable t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    // The listener is read when the error arrives, not when the request starts.
                    Function1 errorListener = PSNetworkRequest.this.hErrorListener;
                    if (errorListener != null) {
                        ErrorNotifier.notify(t, 1, errorListener);
                    }
                }

                @Override
                public void onSdkNetworkResponse(NetworkModel model) {
                    Intrinsics.checkNotNullParameter(model, "Network");
                    Function1 successListener = PSNetworkRequest.this.hSuccessListener;
                    if (successListener != null) {
                        // The listener gets its own list, so changes it makes do not affect the
                        // model's list. A response without the "files" array gives an empty list.
                        successListener.invoke(model.getNetworkList() == null ? new ArrayList<>() : new ArrayList<>(model.getNetworkList()));
                    }
                }

                @Override
                public void onSdkResponseInInputStream(InputStream inputStream) {
                    Intrinsics.checkNotNullParameter(inputStream, "inputStream");
                }

                @Override
                public void onSdkResponseWithDns(Object response, DnsInfoModel dnsInfoModel) {
                    Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
                }

                @Override
                public void onSdkToken(String token) {
                    Intrinsics.checkNotNullParameter(token, "token");
                }

                @Override
                public void onSdkResponse(Object response) {
                }
            };
            // Throws if Koin returned no repository.
            Objects.requireNonNull(psApiRepository);
            Intrinsics.checkNotNullParameter(callback, "callback");
            // CoroutineStart.DEFAULT schedules the work at once, so execute returns without
            // waiting, and results arrive later through the callback.
            BuildersKt.launch(psApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkCoroutine(callback, psApiRepository, url, null));
        }
    }

    public PSNetworkRequest() {
        // Resolves the repository from the component's Koin scope on first use
        final class ApiRepositoryInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KoinComponent component = PSNetworkRequest.this;
                // PSNetworkRequest is final and implements only KoinComponent, so the lookup
                // always goes through the root scope of its Koin instance.
                return (PSApiRepository) (component instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) component).getScope()
                        : component.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(PSApiRepository.class), null, null);
            }

            public ApiRepositoryInitializer() {
                super(0);
            }
        }
        // Kotlin's default lazy mode is synchronized, so concurrent first calls still resolve the
        // repository only once.
        this.psApiRepository = LazyKt.lazy(new ApiRepositoryInitializer());
    }

    private final PSApiRepository getPsApiRepository() {
        return (PSApiRepository) this.psApiRepository.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Holds the request setup until execute is called. Every setter returns the same builder so
     * calls can be chained.
     */
    public static final class NetworkBuilder
    implements PSNetworkRequestBuilder {
        @Nullable
        private Function1<? super PSError, Unit> hErrorListener;
        @Nullable
        private Function1<? super ArrayList<Network>, Unit> hSuccessListener;
        @Nullable
        private String hUrl;

        /**
         * Leaves the URL null, so execute reports error code -1 without making a network call.
         */
        public NetworkBuilder() {
        }

        public NetworkBuilder(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.hUrl = url;
        }

        /**
         * Each call builds a new, independent request with the listeners set at that moment.
         * Calling it twice starts two fetches.
         */
        public final void execute() {
            PSNetworkRequest request = new PSNetworkRequest();
            request.hSuccessListener = this.hSuccessListener;
            request.hErrorListener = this.hErrorListener;
            request.init(this.hUrl);
        }

        @Override
        @NotNull
        public NetworkBuilder onError(@NotNull Function1<? super PSError, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }

        @Override
        @NotNull
        public NetworkBuilder onResponse(@NotNull Function1<? super ArrayList<Network>, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }
    }
}

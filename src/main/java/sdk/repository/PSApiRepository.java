/*
 * Turns the SDK's provider calls into coroutines on one IO scope. Plain GETs go through
 * commonGetAPI and form POSTs through dnsGetAPI; each is a resumable state machine that keeps its
 * arguments in its continuation across the await. Category and description calls first check the
 * request fields they need. notifyError posts failures to onSdkError on the main thread, and
 * failureOf keeps cancellation out of that path.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkmodels.tmdb_models.TmdbModel;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import params.RequestParams;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.KotlinExtensions;
import retrofit2.Response;

/**
 * Sends the SDK's provider requests through ApiService on its own IO scope. Responses reach the
 * callbacks on the main thread through ResponseCollector and ResponseDispatchCoroutine; failures
 * reach onSdkError there too. Cancelling the scope's children drops every pending request.
 */
public final class PSApiRepository {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope and its other requests, and
     * Dispatchers.IO runs the network awaits off the main thread.
     */
    @NotNull
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    @NotNull
    public final ApiService apiService;

    public PSApiRepository(@NotNull ApiService apiService) {
        this.apiService = apiService;
    }

    /** Plain GET; the body text goes to callback.onSdkResponse. */
    public final void callGetAPI(@NotNull SdkCallback callback, @NotNull String url) {
        // The Call is created on the caller's thread before launching; only awaiting it happens
        // inside the coroutine.
        Call<ResponseBody> call = apiService.getStreams(url);
        launch((scope, continuation) -> commonGetAPI(call, this, callback, continuation));
    }

    /** Xtream request: the POST form first, its GET form (getUrl) when the POST fails. */
    public final void callDnsAPI(@NotNull String postUrl, @NotNull MultipartBody body, @NotNull String getUrl, @NotNull SdkCallback callback) {
        // isReturnError starts false, so a POST that fails from here always falls back to the GET
        // at getUrl.
        DnsInfoModel dns = new DnsInfoModel(0, postUrl, body, getUrl, postUrl);
        launch((scope, continuation) -> dnsGetAPI(this, dns, false, callback, continuation));
    }

    /** The categories of request.streamType, then (CategoryLoginCallback) its streams. */
    public final void callCategoryAPI(@NotNull RequestParams request, @NotNull SdkCallback callback) {
        // All five fields must be non-null. Otherwise nothing is sent and the error is reported
        // synchronously on the calling thread, not through notifyError.
        if (request.loginType != null && request.baseUrl != null && request.streamType != null && request.username != null && request.password != null) {
            new CategoryApiCall(callback, this, request).invoke(request.loginType, request.baseUrl, request.streamType, request.username, request.password);
        } else {
            callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
        }
    }

    /** The info of one stream (request.streamId) of request.streamType. */
    public final void callDescriptionApi(@NotNull RequestParams request, @NotNull SdkCallback callback) {
        if (request.loginType != null && request.baseUrl != null && request.streamType != null && request.username != null && request.password != null && request.streamId != null) {
            new DescriptionApiCall(callback, this, request).invoke(request.loginType, request.baseUrl, request.streamType, request.username, request.password, request.streamId);
        } else {
            callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
        }
    }

    public final void callTmdbAPI(@NotNull String apiKey, @NotNull String tmdbId, @NotNull PSStreamType streamType, @NotNull Function1<Throwable, Unit> onError, @NotNull Function1<TmdbModel, Unit> onSuccess) {
        new TmdbLaunchAction(this, onError, onSuccess).invoke(apiKey, tmdbId, streamType);
    }

    /**
     * Awaits the call, then hands the response to ResponseCollector. Resumes through
     * CommonGetContinuation, which passes null arguments and keeps the callback itself.
     */
    @Nullable
    public static Object commonGetAPI(@Nullable Call<ResponseBody> call, @NotNull PSApiRepository owner, @Nullable SdkCallback callback, @NotNull Continuation<? super Unit> completion) {
        CommonGetContinuation continuation;
        // A continuation whose label has the sign bit set is reused as a re-entry: the bit is
        // cleared and its saved state picked up. Any other completion, the launcher's included, is
        // wrapped in a new CommonGetContinuation.
        if (completion instanceof CommonGetContinuation && (((CommonGetContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (CommonGetContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CommonGetContinuation(owner, (Continuation) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = continuation.result;
        // Label 0 starts the request. Label 1 re-enters after the await, with result holding the
        // response or the failure. Label 2 re-enters after the collector suspended and only
        // finishes.
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.callback = callback;
                continuation.label = 1;
                try {
                    // awaitResponse yields the Response even for an HTTP error status. Only a
                    // thrown failure counts as an error here, so a 404 response still goes to
                    // ResponseCollector.
                    result = KotlinExtensions.awaitResponse(call, continuation);
                } catch (Throwable error) {
                    // A call that fails before it suspends throws here instead of resuming
                    result = ResultKt.createFailure(error);
                }
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Restores the callback saved in state 0; call is not needed again.
                callback = continuation.callback;
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // An error ends the call at once with the label left at 1, and the report itself is
        // launched separately on the main thread.
        Throwable error = failureOf(result);
        if (error != null) {
            continuation.owner.notifyError(callback, error);
            return Unit.INSTANCE;
        }
        continuation.label = 2;
        // A one-element flow whose collection hands the response to the collector; if collecting
        // suspends, this call re-enters at case 2.
        result = FlowKt.flowOf(result).collect(new ResponseCollector(callback), continuation);
        return result == suspended ? suspended : Unit.INSTANCE;
    }

    /**
     * Posts dns.postBody to dns.postUrl and hands a successful response to ResponseCollector. A
     * failed POST is reported when isReturnError is set, else retried as a GET of dns.getUrl.
     * Resumes through DnsGetContinuation, which keeps the arguments itself.
     */
    @Nullable
    public static Object dnsGetAPI(@NotNull PSApiRepository owner, @Nullable DnsInfoModel dns, boolean isReturnError, @Nullable SdkCallback callback, @NotNull Continuation<? super Unit> completion) {
        DnsGetContinuation continuation;
        // The same sign-bit re-entry check as commonGetAPI, here for DnsGetContinuation.
        if (completion instanceof DnsGetContinuation && (((DnsGetContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (DnsGetContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new DnsGetContinuation(owner, (Continuation) completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // All four arguments are saved because case 1 reloads them from the continuation.
                continuation.repository = owner;
                continuation.dns = dns;
                continuation.callback = callback;
                continuation.isReturnError = isReturnError;
                continuation.label = 1;
                try {
                    // Building the POST call also sits inside the try, so an exception there
                    // becomes a failure result, just like a network error.
                    result = KotlinExtensions.awaitResponse(owner.apiService.postForm(dns.postUrl, dns.postBody), continuation);
                } catch (Throwable error) {
                    // A call that fails before it suspends throws here instead of resuming
                    result = ResultKt.createFailure(error);
                }
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                owner = continuation.repository;
                dns = continuation.dns;
                callback = continuation.callback;
                isReturnError = continuation.isReturnError;
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Throwable error = failureOf(result);
        // Only a response with a 2xx status goes on to ResponseCollector; a failure or any other
        // status falls through.
        if (error == null && ((Response) result).isSuccessful()) {
            continuation.label = 2;
            result = FlowKt.flowOf(result).collect(new ResponseCollector(callback), continuation);
            return result == suspended ? suspended : Unit.INSTANCE;
        }
        if (isReturnError) {
            // A non-2xx response without a thrown failure is wrapped in an HttpException, so
            // onSdkError always receives a Throwable.
            owner.notifyError(callback, error != null ? error : new HttpException((Response) result));
        } else {
            // The retry is a separate launch through callGetAPI, so this coroutine ends now and
            // the GET's outcome reaches the same callback. For example, a POST answered with 500
            // while isReturnError is false leads to a plain GET of getUrl.
            owner.callGetAPI(callback, dns.getUrl);
        }
        return Unit.INSTANCE;
    }

    /** The failure a resumed result carries, null for a value; a cancellation is rethrown. */
    @Nullable
    static Throwable failureOf(@Nullable Object result) {
        // throwOnFailure throws the Throwable that a failure result carries and does nothing for a
        // plain value.
        try {
            ResultKt.throwOnFailure(result);
            return null;
        } catch (CancellationException cancelled) {
            // Rethrowing cancellation lets the coroutine end as cancelled instead of calling
            // onSdkError for a dropped request.
            throw cancelled;
        } catch (Throwable error) {
            return error;
        }
    }

    private void notifyError(SdkCallback callback, Throwable error) {
        // Launched in the repository scope on the main dispatcher, so the callback runs on the
        // main thread, and a pending report is dropped if the scope's children are cancelled
        // before it runs.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            callback.onSdkError(error);
            return Unit.INSTANCE;
        });
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // EmptyCoroutineContext leaves the scope's IO dispatcher in charge of the request.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}

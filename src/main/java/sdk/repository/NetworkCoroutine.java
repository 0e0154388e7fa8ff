/*
 * Runs a network-list request as a resumable state machine keyed by label. invoke makes a fresh
 * copy through create and starts it, and invokeSuspend awaits the Retrofit call in state 0 and
 * takes the resumed result in state 1. In state 2 it waits for launchOnMain to hand the outcome to
 * the callback.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkcore.DrakSDKKt;
import com.welberio.app.draksdk.sdkmodels.NetworkModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.KotlinExtensions;

/**
 * Launch block of a network-list request: fetches the list at url, then on the main thread hands
 * it to onSdkNetworkResponse, or the failure to onSdkError.
 */
public final class NetworkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request, 1 while awaiting the response, 2 while the main-thread delivery runs;
     * any other value is rejected.
     */
    int label;
    public final SdkCallback callback;
    public final PSApiRepository repository;
    public final String url;

    public NetworkCoroutine(SdkCallback callback, PSApiRepository repository, String url, Continuation<? super NetworkCoroutine> completion) {
        super(2, (Continuation) completion);
        this.callback = callback;
        this.repository = repository;
        this.url = url;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                try {
                    // Retrofit's await yields the body and turns an HTTP error status into an
                    // HttpException failure, so only a successful list reaches
                    // onSdkNetworkResponse.
                    result = KotlinExtensions.await(this.repository.apiService.getNetwork(this.url), this);
                } catch (Throwable error) {
                    // A call that fails before it suspends throws here instead of resuming
                    result = ResultKt.createFailure(error);
                }
                // When the await suspends, control returns here and later re-enters at case 1 with
                // the response or failure as result.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // failureOf rethrows a cancellation, so a dropped request calls neither callback.
        Throwable error = PSApiRepository.failureOf(result);
        Object model = result;
        this.label = 2;
        // Passing this as the continuation means a delivery that suspends resumes in state 2,
        // which only checks that the delivery did not fail.
        Object delivered = DrakSDKKt.launchOnMain((scope, continuation) -> {
            if (error != null) {
                this.callback.onSdkError(error);
            } else {
                this.callback.onSdkNetworkResponse((NetworkModel) model);
            }
            return Unit.INSTANCE;
        }, this);
        return delivered == suspended ? suspended : Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each launch gets its own copy starting at label 0, so the states of separate runs never
        // mix.
        return (Continuation<Unit>) (Continuation) new NetworkCoroutine(this.callback, this.repository, this.url, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NetworkCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

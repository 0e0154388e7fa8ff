/*
 * One-shot coroutine body that reads the body of a Retrofit response as text and passes it to the
 * callback's onSdkResponse. create makes a fresh copy bound to a new completion, and invoke runs
 * that copy at once, so each launch works on its own instance. The body is closed whether the
 * callback returns or throws.
 */
package sdk.repository;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

@DebugMetadata(c = "com.drak.draksdk.sdkretrofit.PSApiRepository$commonGetAPI$3$1", f = "PSApiRepository.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
@SourceDebugExtension({"SMAP\nPSApiRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PSApiRepository.kt\ncom/xplay/one/draksdk/sdkretrofit/PSApiRepository$commonGetAPI$3$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,352:1\n1#2:353\n*E\n"})
public final class ResponseDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response<ResponseBody> response;
    public final SdkCallback callback;

    public ResponseDispatchCoroutine(Response<ResponseBody> response, SdkCallback sdkCallback, Continuation<? super ResponseDispatchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.response = response;
        this.callback = sdkCallback;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A failed resume value is thrown here, before the body is touched.
            ResultKt.throwOnFailure(result);
            Closeable closeable = this.response.body();
            Unit unit;
            try {
                ResponseBody body = (ResponseBody) closeable;
                // Passes null when there is no body, which is what Retrofit gives for unsuccessful
                // responses. Otherwise string() reads the whole body into memory in one go.
                this.callback.onSdkResponse(body != null ? body.string() : null);
                unit = Unit.INSTANCE;
            } catch (Throwable error) {
                // On failure the body is closed with the error attached, and the error then leaves
                // the method through the outer catch.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(closeable, error);
                }
            }
            // On the normal path the body is closed only after the callback has returned.
            CloseableKt.closeFinally(closeable, null);
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ResponseDispatchCoroutine(this.response, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Gets the scope and the completion, but create does not use the scope argument.
        return ((ResponseDispatchCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

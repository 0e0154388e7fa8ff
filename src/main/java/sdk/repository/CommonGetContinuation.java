/*
 * Holds the paused state of the repository's commonGetAPI suspend call. When the awaited work
 * finishes it resumes that call, passing itself back so the call goes on from the recorded label.
 */
package sdk.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.drak.draksdk.sdkretrofit.PSApiRepository",
        f = "PSApiRepository.kt",
        i = {0},
        l = {304, 306},
        m = "commonGetAPI",
        n = {"callback"},
        s = {"L$0"}
)
public final class CommonGetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PSApiRepository owner;
    // The callback kept across the pause, so commonGetAPI can still report to it after resuming.
    public SdkCallback callback;

    public CommonGetContinuation(PSApiRepository owner, Continuation<? super CommonGetContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // result holds the value or failure from the awaited step, and label is marked before the
        // call is entered again.
        this.label |= Integer.MIN_VALUE;
        return PSApiRepository.commonGetAPI(null, this.owner, null, this);
    }
}

/*
 * Keeps the state of the repository's dnsGetAPI suspend call while it waits, then enters that call
 * again with itself so it can carry on.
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
        i = {0, 0, 0, 0},
        l = {314, 316},
        m = "dnsGetAPI",
        n = {"this", "dns", "callback", "isReturnError"},
        s = {"L$0", "L$1", "L$2", "Z$0"}
)
public final class DnsGetContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final PSApiRepository owner;
    // Together with dns, callback and isReturnError, this field keeps the call's working values
    // across a pause, so they last between its two suspension points.
    public PSApiRepository repository;
    public DnsInfoModel dns;
    public SdkCallback callback;
    public boolean isReturnError;

    public DnsGetContinuation(PSApiRepository owner, Continuation<? super DnsGetContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // result carries the outcome of the awaited step into the call as it is entered again.
        this.label |= Integer.MIN_VALUE;
        return PSApiRepository.dnsGetAPI(this.owner, null, false, null, this);
    }
}

/*
 * Flow collector that takes each Retrofit Response it is given and starts a
 * ResponseDispatchCoroutine through launchOnMain, handing it the response and the stored callback.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkcore.DrakSDKKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class ResponseCollector<T> implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        Object result = DrakSDKKt.launchOnMain(new ResponseDispatchCoroutine(response, callback, null), continuation);
        // Returns the suspension marker when the launched work paused, so collection waits.
        // Otherwise the emit finishes with Unit.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public ResponseCollector(SdkCallback callback) {
        this.callback = callback;
    }


    public final SdkCallback callback;
}

/*
 * Runs as a two-argument suspend block: it builds the TMDB URL from apiKey, tmdbId and streamType,
 * awaits the repository's Retrofit call, then passes the model or the error to the callbacks
 * inside DrakSDKKt.launchOnMain. Field label records how far the block has got, so each resumption
 * continues after the last suspension point. invoke builds a fresh copy with create and starts it,
 * so every launch begins at label 0.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkcore.DrakSDKKt;
import com.welberio.app.draksdk.sdkmodels.tmdb_models.TmdbModel;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.KotlinExtensions;

import urls.ApiUrls;

/**
 * Launch block of a TMDB lookup: fetches the movie (VOD) or TV details of tmdbId, then on the main
 * thread hands them to onSuccess, or the failure to onError.
 */
public final class TmdbInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request, 1 while the await is pending, 2 while the callback dispatch is
     * pending; any other value throws.
     */
    int label;
    public final String apiKey;
    public final String tmdbId;
    public final PSStreamType streamType;
    public final PSApiRepository repository;
    public final Function1<Throwable, Unit> onError;
    public final Function1<TmdbModel, Unit> onSuccess;

    public TmdbInfoCoroutine(String apiKey, String tmdbId, PSStreamType streamType, PSApiRepository repository, Function1<Throwable, Unit> onError, Function1<TmdbModel, Unit> onSuccess, Continuation<? super TmdbInfoCoroutine> completion) {
        super(2, (Continuation) completion);
        this.apiKey = apiKey;
        this.tmdbId = tmdbId;
        this.streamType = streamType;
        this.repository = repository;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before awaiting, so a resumption carrying the response lands in case 1
                // instead of repeating the request.
                this.label = 1;
                try {
                    result = KotlinExtensions.await(this.repository.apiService.getTmdbInfo(ApiUrls.tmdbUrl(this.apiKey, this.tmdbId, this.streamType)), this);
                } catch (Throwable error) {
                    // A call that fails before it suspends throws here instead of resuming
                    result = ResultKt.createFailure(error);
                }
                // The await suspended: the response comes back later through invokeSuspend with
                // label 1.
                if (result == suspended) {
                    return suspended;
                }
                break;
            // Resumed with the response or a failure; there is no throwOnFailure here, so a failed
            // request reaches onError below instead of escaping.
            case 1:
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both an immediate result and a resumed one arrive here; a non-null error selects
        // onError, otherwise the value is cast to TmdbModel for onSuccess.
        Throwable error = PSApiRepository.failureOf(result);
        Object model = result;
        // Set before dispatching, so the resumption after the callbacks ends in case 2 with Unit.
        this.label = 2;
        Object delivered = DrakSDKKt.launchOnMain((scope, continuation) -> {
            if (error != null) {
                this.onError.invoke(error);
            } else {
                this.onSuccess.invoke((TmdbModel) model);
            }
            return Unit.INSTANCE;
        }, this);
        return delivered == suspended ? suspended : Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Copies every captured value into a new instance; the launch value is not used.
        return (Continuation<Unit>) (Continuation) new TmdbInfoCoroutine(this.apiKey, this.tmdbId, this.streamType, this.repository, this.onError, this.onSuccess, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TmdbInfoCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

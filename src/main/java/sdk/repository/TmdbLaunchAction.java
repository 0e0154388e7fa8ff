/*
 * Starts a TMDB lookup for an API key, a TMDB id and a stream type. The lookup runs as a coroutine
 * in the repository's scope and gets the success and error handlers kept here.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkmodels.tmdb_models.TmdbModel;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TmdbLaunchAction extends Lambda implements Function3 {
    public final PSApiRepository repository;
    public final Function1<Throwable, Unit> onError;
    public final Function1<TmdbModel, Unit> onSuccess;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        String apiKey = (String) p1;
        String tmdbId = (String) p2;
        PSStreamType streamType = (PSStreamType) p3;
        // Null arguments are rejected before anything is launched. The value returned is the
        // launched Job, so a caller can cancel the lookup. The empty context adds nothing to the
        // scope's own context, and DEFAULT schedules the coroutine at once.
        Intrinsics.checkNotNullParameter(apiKey, "tmdbApiKey");
        Intrinsics.checkNotNullParameter(tmdbId, "tmdbId");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        // Launches the TMDB request in the repository's coroutine scope
        return kotlinx.coroutines.BuildersKt.launch(this.repository.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TmdbInfoCoroutine(apiKey, tmdbId, streamType, this.repository, onError, onSuccess, null));
    }

    public TmdbLaunchAction(PSApiRepository repository, Function1<Throwable, Unit> onError, Function1<TmdbModel, Unit> onSuccess) {
        super(3);
        this.repository = repository;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}

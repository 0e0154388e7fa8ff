/*
 * Asks for the detail record of one stream id and sends whatever comes back straight to the
 * caller's callback, with no parsing or follow-up step. ONESTREAM logins send a GET built from the
 * stored token, the stream type name and the id. Other login types post a multipart form to the
 * player API with the username, the password, the stream type's info action and an id field.
 * Alongside it they pass a GET URL built from the same values.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdknums.PSLoginType;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import params.RequestParams;

import urls.ApiUrls;

@SourceDebugExtension({"SMAP\nPSApiRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PSApiRepository.kt\ncom/xplay/one/draksdk/sdkretrofit/PSApiRepository$callDescriptionApi$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,352:1\n1#2:353\n*E\n"})
public final class DescriptionApiCall extends Lambda implements Function6 {
    public final RequestParams request;
    public final PSApiRepository repository;
    public final SdkCallback callback;

    public DescriptionApiCall(SdkCallback callback, PSApiRepository repository, RequestParams request) {
        super(6);
        this.request = request;
        this.repository = repository;
        this.callback = callback;
    }

    public final void invoke(@NotNull PSLoginType loginType, @NotNull String url, @NotNull PSStreamType streamType, @NotNull String unm, @NotNull String pwd, @NotNull String streamId) {
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(unm, "unm");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(streamId, "streamId");

        // The token is read from request, not from the parameters. Without it nothing is sent and
        // the missing-credential error is reported.
        if (loginType == PSLoginType.ONESTREAM) {
            Object result = null;
            String token = this.request.token;
            if (token != null) {
                this.repository.callGetAPI(this.callback, ApiUrls.oneStreamDescriptionUrl(url, token, streamType.getOsName(), streamId));
                result = Unit.INSTANCE;
            }

            if (result == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            String playerUrl = ApiUrls.playerApiUrl(url);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", unm).addFormDataPart("password", pwd)
                    .addFormDataPart("action", streamType.getInfo());
            // The id parameter name depends on the stream type
            String idParam;
            // Example: SERIES with streamId 42 adds series_id=42 and CATCHUP adds stream_id=42.
            // Any other type falls through to vod_id=42.
            switch (streamType) {
                case SERIES:
                    idParam = "series_id";
                    break;
                case CATCHUP:
                    idParam = "stream_id";
                    break;
                default:
                    idParam = "vod_id";
                    break;
            }
            MultipartBody body = builder.addFormDataPart(idParam, streamId).build();

            // The caller's callback is passed on directly, whereas the category flow wraps it.
            repository.callDnsAPI(playerUrl, body, ApiUrls.descriptionUrl(url, unm, pwd, streamType, streamId), this.callback);
        }
    }

    // Generic entry point taking the login type, URL, stream type, username, password and stream
    // id, in that order.
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        this.invoke((PSLoginType) p1, (String) p2, (PSStreamType) p3, (String) p4, (String) p5, (String) p6);
        return Unit.INSTANCE;
    }
}

/*
 * Starts a category fetch for a login type, and the callback it picks goes on to the stream fetch
 * once the categories parse. For ONESTREAM it sends a GET built from the token stored in request,
 * and the username and password go unused. Any other login type posts a multipart form with the
 * username, password and category action to the player API. Both paths wrap the caller's callback,
 * so the caller gets the categories first and then either the streams or an error.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdknums.PSLoginType;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import params.RequestParams;

import urls.ApiUrls;

@SourceDebugExtension({"SMAP\nPSApiRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PSApiRepository.kt\ncom/xplay/one/draksdk/sdkretrofit/PSApiRepository$callCategoryAPI$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,352:1\n1#2:353\n*E\n"})
public final class CategoryApiCall extends Lambda implements Function5 {
    // This request is shared with the follow-up callback, so the stream step reads the same login
    // type, URL and credentials.
    public final RequestParams request;
    public final PSApiRepository repository;
    public final SdkCallback callback;

    public CategoryApiCall(SdkCallback callback, PSApiRepository repository, RequestParams request) {
        super(5);
        this.request = request;
        this.repository = repository;
        this.callback = callback;
    }

    public final void invoke(@NotNull PSLoginType loginType, @NotNull String baseUrl, @NotNull PSStreamType streamType, @NotNull String un, @NotNull String pwd) {
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(un, "un");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        // Example: with loginType ONESTREAM and request.token null, no request is sent and the
        // missing-credential error is reported instead.
        if (loginType == PSLoginType.ONESTREAM) {
            Object result = null;
            String token = this.request.token;
            if (token != null) {

                String url = ApiUrls.oneStreamCategoryUrl(baseUrl, token, streamType.getOsName());
                this.repository.callGetAPI(new CategoryLoginRetryCallback(this.callback, this.repository, this.request), url);
                result = Unit.INSTANCE;
            }

            // result stays null only when the token was absent, because a request that was made
            // sets it to Unit.
            if (result == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        } else {
            String url = ApiUrls.playerApiUrl(baseUrl);
            String action = streamType.getCategory();
            Intrinsics.checkNotNullParameter(action, "action");
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", un).addFormDataPart("password", pwd).addFormDataPart("action", action).build();
            // The POST and the equivalent GET URL are both passed with the same action.
            // CategoryLoginCallback later reuses request for the stream step.
            repository.callDnsAPI(url, body, ApiUrls.actionUrl(baseUrl, un,
                    pwd, streamType.getCategory()), new CategoryLoginCallback(this.callback, this.repository, this.request));
        }

    }

    // Generic entry point that casts the five arguments in the order login type, base URL, stream
    // type, username, password. A wrongly typed argument throws ClassCastException.
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        this.invoke((PSLoginType) p1, (String) p2, (PSStreamType) p3, (String) p4, (String) p5);
        return Unit.INSTANCE;
    }
}

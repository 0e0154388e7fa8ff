/*
 * Takes the raw category reply, parses it, reports the categories to the wrapped callback and then
 * starts the stream request with the same request parameters. Errors go straight through to the
 * wrapped callback. The other callback methods only check their argument for null and otherwise
 * ignore it.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkmodels.CategoryModel;
import com.welberio.app.draksdk.sdkmodels.NetworkModel;
import com.welberio.app.draksdk.sdknums.PSLoginType;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import params.RequestParams;

import parsing.CategoryParser;

public final class CategoryLoginCallback implements SdkCallback {
    /**
     * The caller's callback, which gets the categories and the errors and is also handed on to the
     * stream step.
     */
    public final SdkCallback callback;
    public final PSApiRepository repository;
    public final RequestParams request;

    public CategoryLoginCallback(SdkCallback callback, PSApiRepository repository, RequestParams request) {
        this.callback = callback;
        this.repository = repository;
        this.request = request;
    }


    public void onSdkResponse(@Nullable Object response) {
        // A null list from the parser means the reply could not be turned into categories. In that
        // case the stream step is skipped and the parsing error below is reported.
        ArrayList<CategoryModel> categories = CategoryParser.parseCategories(response);
        Object result = null;
        if (categories != null) {
            callback.onSdkCategory(categories);

            PSLoginType loginType = request.loginType;
            String baseUrl = request.baseUrl;
            PSStreamType streamType = request.streamType;
            String username = request.username;
            String password = request.password;
            StreamApiCall streamStart = new StreamApiCall(callback, repository, request);
            Intrinsics.checkNotNullParameter(streamStart, "function");
            // All five request fields must be set. If any of them is null, the stream step is
            // skipped and a missing-credential error follows the categories already delivered.
            if (loginType != null && baseUrl != null && streamType != null && username != null && password != null) {
                result = streamStart.invoke((Object) loginType, (Object) baseUrl, (Object) streamType, (Object) username, (Object) password);
            }
            if (result == null) {
                callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
            // Marks the parsed case as handled, so a credential error is not followed by a second,
            // parsing error.
            result = Unit.INSTANCE;
        }

        if (result == null) {
            this.callback.onSdkError(new NullPointerException("Data parsing Exception"));
        }

    }

    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.callback.onSdkError(t);
    }

    public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    public void onSdkNetworkResponse(@NotNull NetworkModel network) {
        Intrinsics.checkNotNullParameter(network, "Network");
    }

    public void onSdkCategory(@NotNull ArrayList categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
    }

    public void onSdkToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    public void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }
}

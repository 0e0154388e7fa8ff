package sdk.repository;

import com.welberio.app.draksdk.sdkmodels.CategoryModel;
import com.welberio.app.draksdk.sdkmodels.NetworkModel;

import java.io.InputStream;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Public interface should be implemented by the API user
 */
public interface SdkCallback {
    /**
     * Delivers the API response.
     *
     * @param response API response
     */
    void onSdkResponse(@Nullable Object response);

    /**
     * Delivers the API response together with its DNS details.
     *
     * @param response API response
     * @param dnsInfoModel DNS details
     */
    void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel);
    /**
     * Delivers the API response as a stream.
     *
     * @param inputStream response stream
     */
    void onSdkResponseInInputStream(@NotNull InputStream inputStream);
    /**
     * Delivers an error.
     *
     * @param t the error that occurred
     */
    void onSdkError(@NotNull Throwable t);
    /**
     * Delivers parsed network data.
     *
     * @param network network data
     */
    void onSdkNetworkResponse(@NotNull NetworkModel network);
    /**
     * Delivers parsed categories.
     *
     * @param categories category list
     */
    void onSdkCategory(@NotNull ArrayList<CategoryModel> categories);
    /**
     * Delivers the API token.
     *
     * @param token API token
     */
    void onSdkToken(@NotNull String token);
}

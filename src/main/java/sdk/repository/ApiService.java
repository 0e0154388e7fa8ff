/*
 * Declares the Retrofit calls the repository makes, and each one returns a Call that has not run
 * yet. Every method takes its full address through @Url, so callers build the URLs themselves.
 * Replies come back as parsed models, raw bytes or text.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkmodels.NetworkModel;
import com.welberio.app.draksdk.sdkmodels.tmdb_models.TmdbModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    @NotNull
    Call<NetworkModel> getNetwork(@Url @NotNull String url);

    /**
     * This is the only POST, and its body is sent as given, for example the multipart login forms
     * that the call classes build.
     */
    @POST
    @NotNull
    Call<ResponseBody> postForm(@Url @NotNull String url, @Body @NotNull RequestBody body);

    @GET
    @NotNull
    Call<ResponseBody> getStreams(@Url @NotNull String url);

    @GET
    @NotNull
    Call<ResponseBody> getVodInfo(@Url @NotNull String url);

    @GET
    @NotNull
    Call<TmdbModel> getTmdbInfo(@Url @NotNull String url);

    @GET
    @NotNull
    Call<String> getText(@Url @NotNull String url);

}

package urls;

import com.welberio.app.Config;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;

/**
 * The provider URLs the repository calls. Xtream providers answer on player_api.php (POST form or
 * the equivalent GET query); OneStream providers take a token; TMDB answers under tmdbBaseUrl.
 */
public final class ApiUrls {
    /** TMDB API root; the drak.backend setting points it at this machine (Config.mConfig.local). */
    @NotNull
    public static String tmdbBaseUrl = "https://api.themoviedb.org/3/";

    private ApiUrls() {
    }

    @NotNull
    public static String playerApiUrl(@NotNull String baseUrl) {
        return trimSlash(baseUrl) + "/player_api.php";
    }

    @NotNull
    public static String actionUrl(@NotNull String baseUrl, @NotNull String username, @NotNull String password, @NotNull String action) {
        return playerApiUrl(baseUrl) + "?username=" + encode(username) + "&password=" + encode(password) + "&action=" + action;
    }

    /** The GET form of a description request: SERIES sends series_id, CATCHUP stream_id, others vod_id. */
    @NotNull
    public static String descriptionUrl(@NotNull String baseUrl, @NotNull String username, @NotNull String password, @NotNull PSStreamType streamType, @NotNull String streamId) {
        String idParam = streamType == PSStreamType.SERIES ? "series_id" : streamType == PSStreamType.CATCHUP ? "stream_id" : "vod_id";
        return actionUrl(baseUrl, username, password, streamType.getInfo()) + "&" + idParam + "=" + encode(streamId);
    }

    /** The provider's XMLTV guide. */
    @NotNull
    public static String xmltvUrl(@NotNull String baseUrl, @NotNull String username, @NotNull String password) {
        return trimSlash(baseUrl) + "/xmltv.php?username=" + encode(username) + "&password=" + encode(password);
    }

    @NotNull
    public static String oneStreamCategoryUrl(@NotNull String baseUrl, @NotNull String token, @NotNull String osName) {
        return trimSlash(baseUrl) + "/api/" + osName + "/categories?token=" + encode(token);
    }

    @NotNull
    public static String oneStreamStreamUrl(@NotNull String baseUrl, @NotNull String token, @NotNull String osName) {
        return trimSlash(baseUrl) + "/api/" + osName + "/streams?token=" + encode(token);
    }

    @NotNull
    public static String oneStreamDescriptionUrl(@NotNull String baseUrl, @NotNull String token, @NotNull String osName, @NotNull String streamId) {
        return trimSlash(baseUrl) + "/api/" + osName + "/info?token=" + encode(token) + "&id=" + encode(streamId);
    }

    /** Movie details for VOD, TV details for every other type. */
    @NotNull
    public static String tmdbUrl(@NotNull String apiKey, @NotNull String tmdbId, @NotNull PSStreamType streamType) {
        return Config.mConfig.local(tmdbBaseUrl) + (streamType == PSStreamType.VOD ? "movie/" : "tv/") + encode(tmdbId) + "?api_key=" + encode(apiKey);
    }

    private static String trimSlash(String baseUrl) {
        return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

package params;

import com.welberio.app.draksdk.sdknums.PSLoginType;
import com.welberio.app.draksdk.sdknums.PSStreamType;

import org.jetbrains.annotations.Nullable;

/**
 * What one provider request needs: the login (Xtream credentials or a OneStream token), the
 * provider's base URL, the kind of content and, for a description, the stream id. PSApiRepository
 * checks that the fields a call needs are set before it sends anything.
 */
public final class RequestParams {
    @Nullable
    public String token;
    @Nullable
    public PSLoginType loginType;
    @Nullable
    public String baseUrl;
    @Nullable
    public PSStreamType streamType;
    @Nullable
    public String username;
    @Nullable
    public String password;
    @Nullable
    public String streamId;
}

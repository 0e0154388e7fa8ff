/*
 * Immutable value holding an index, a POST URL with its request body, a GET URL and a DNS id
 * string. Callbacks receive it through onSdkResponseWithDns. equals and hashCode both use all five
 * fields.
 */
package sdk.repository;

import com.welberio.app.draksdk.sdkdatabase.dao_builder.ToStringAppender;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DnsInfoModel {
    public final int index;
    @NotNull
    public final String postUrl;
    @NotNull
    public final RequestBody postBody;
    @NotNull
    public final String getUrl;
    @NotNull
    public final String dnsId;

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, scaling by 31 at each step: index first, then
        // postUrl and postBody, then getUrl, with dnsId added last and not scaled. Any change to
        // the fields that equals compares must be made here too, so that equal objects keep the
        // same hash.
        int indexHash = this.index * 31;
        int postUrlHash = HashCombiner.combine(postUrl, indexHash, 31);
        int postBodyHash = (postBody.hashCode() + postUrlHash) * 31;
        int getUrlHash = HashCombiner.combine(getUrl, postBodyHash, 31);
        return dnsId.hashCode() + getUrlHash;
    }

    @Override
    @NotNull
    public final String toString() {
        return ToStringAppender.appendLast(new StringBuilder("DnsInfoModel(index=").append(index).append(", postUrl=").append(postUrl)
                .append(", postBody=").append(postBody).append(", getUrl=").append(getUrl).append(", dnsId="), dnsId, ')');
    }

    /**
     * Takes the body as a MultipartBody but stores it as a RequestBody. Each String and the body
     * are checked for null and rejected before any field is set.
     */
    public DnsInfoModel(int index, @NotNull String postUrl, @NotNull MultipartBody postBody, @NotNull String getUrl, @NotNull String dnsId) {
        Intrinsics.checkNotNullParameter(postUrl, "postUrl");
        Intrinsics.checkNotNullParameter(postBody, "postBody");
        Intrinsics.checkNotNullParameter(getUrl, "getUrl");
        Intrinsics.checkNotNullParameter(dnsId, "dnsId");
        this.index = index;
        this.postUrl = postUrl;
        this.postBody = postBody;
        this.getUrl = getUrl;
        this.dnsId = dnsId;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DnsInfoModel)) {
            return false;
        }
        DnsInfoModel other = (DnsInfoModel) o;
        // The int is compared first, then the four object fields that hashCode also mixes in.
        if (index != other.index) {
            return false;
        }
        if (!Intrinsics.areEqual(postUrl, other.postUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(postBody, other.postBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(getUrl, other.getUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(dnsId, other.dnsId)) {
            return false;
        }
        return true;
    }
}

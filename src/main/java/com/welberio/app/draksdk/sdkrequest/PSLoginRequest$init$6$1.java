package com.welberio.app.draksdk.sdkrequest;

import com.welberio.app.draksdk.sdkmodels.CategoryModel;
import com.welberio.app.draksdk.sdkmodels.NetworkModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import login.LoginRequestParams;

import org.json.JSONObject;

import sdk.parse.PsAuthData;

import sdk.repository.DnsInfoModel;
import sdk.repository.SdkCallback;

import kotlin.Unit;

import util.JsonHelper;

/**
 * Callback for the IP lookup. Only onSdkResponse and onSdkError act; the other callbacks only
 * null-check their argument.
 */
public final class PSLoginRequest$init$6$1
implements SdkCallback {
    public final LoginRequestParams $builder;
    public final String $deviceCode;
    public final String $appName;
    public final PSLoginRequest this$0;

    @Override
    public void onSdkResponse(Object obj) {
        PsAuthData psAuthData = this.this$0.getPsAuthData();
        PSLoginRequest request = this.this$0;
        LoginRequestParams params = this.$builder;
        String deviceCode = this.$deviceCode;
        String appName = this.$appName;
        IpCallback callback = new IpCallback(request, params, deviceCode, appName);
        Objects.requireNonNull(psAuthData);
        Intrinsics.checkNotNullParameter(callback, "onCallback");
        try {
            // A response that is not a String is handled like a missing response and gives an
            // empty IP.
            String response = obj instanceof String ? (String) obj : null;
            Unit result = null;
            if (response != null) {
                callback.invoke(JsonHelper.getString(new JSONObject(response), "ip"));
                result = Unit.INSTANCE;
            }
            // No readable response: report an empty IP
            if (result == null) {
                callback.invoke("");
            }
        } catch (Exception e) {
            // A JSON parse failure reaches the callback as an empty IP rather than being reported
            // as an error.
            callback.invoke("");
        }
    }

    @Override
    public void onSdkResponseInInputStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    @Override
    public void onSdkError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "t");
        Function1 errorListener = this.this$0.hErrorListener;
        if (errorListener != null) {
            // Transport failures report error code 1, so callers can tell them apart from the code
            // 0 an invalid IP gives.
            ErrorNotifier.notify(th, 1, errorListener);
        }
    }

    @Override
    public void onSdkResponseWithDns(Object obj, DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    @Override
    public void onSdkCategory(ArrayList<CategoryModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "categories");
    }

    public PSLoginRequest$init$6$1(PSLoginRequest pSLoginRequest, LoginRequestParams loginRequestParams, String string, String string2) {
        this.this$0 = pSLoginRequest;
        this.$builder = loginRequestParams;
        this.$deviceCode = string;
        this.$appName = string2;
    }

    @Override
    public void onSdkToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public void onSdkNetworkResponse(NetworkModel Network) {
        Intrinsics.checkNotNullParameter(Network, "Network");
    }
}

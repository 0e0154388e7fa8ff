/*
 * Handles the raw reply of an IP lookup call and feeds its result into the login flow.
 * onSdkResponse parses the reply as JSON, reads its "ip" field and passes that to a new
 * IpCallback. The IpCallback either continues the device login or reports error code 0. A failure
 * of the call itself arrives in onSdkError and goes to the request's error listener as code 1. The
 * remaining SdkCallback methods only check that their argument is non-null.
 */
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

public final class IpLookupCallback
implements SdkCallback {
    public final LoginRequestParams builder;
    public final String deviceCode;
    public final String appName;
    public final PSLoginRequest request;

    @Override
    public void onSdkResponse(Object response) {
        PsAuthData psAuthData = this.request.getPsAuthData();
        // A fresh IpCallback is built on each response from this object's stored values, so every
        // reply is judged on its own.
        IpCallback callback = new IpCallback(this.request, this.builder, this.deviceCode, this.appName);
        // Throws if the request has no auth data, before any part of the reply is read.
        Objects.requireNonNull(psAuthData);
        Intrinsics.checkNotNullParameter(callback, "onCallback");
        try {
            // A reply that is not a String, including null, leaves json null and falls through to
            // the empty-IP case below.
            String json = response instanceof String ? (String) response : null;
            Unit result = null;
            if (json != null) {
                callback.invoke(JsonHelper.getString(new JSONObject(json), "ip"));
                result = Unit.INSTANCE;
            }
            // No readable response: report an empty IP
            if (result == null) {
                callback.invoke("");
            }
        } catch (Exception e) {
            // Malformed JSON lands here, and the empty string lets IpCallback decide on the
            // outcome and the error code.
            callback.invoke("");
        }
    }

    @Override
    public void onSdkResponseInInputStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    @Override
    public void onSdkError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Function1 errorListener = this.request.hErrorListener;
        if (errorListener != null) {
            // The throwable goes along with code 1, so the listener sees why the call failed.
            ErrorNotifier.notify(t, 1, errorListener);
        }
    }

    @Override
    public void onSdkResponseWithDns(Object response, DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    @Override
    public void onSdkCategory(ArrayList<CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
    }

    /**
     * The values stored here are handed unchanged to each IpCallback this object creates.
     */
    public IpLookupCallback(PSLoginRequest request, LoginRequestParams builder, String deviceCode, String appName) {
        this.request = request;
        this.builder = builder;
        this.deviceCode = deviceCode;
        this.appName = appName;
    }

    @Override
    public void onSdkToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public void onSdkNetworkResponse(NetworkModel network) {
        Intrinsics.checkNotNullParameter(network, "Network");
    }
}

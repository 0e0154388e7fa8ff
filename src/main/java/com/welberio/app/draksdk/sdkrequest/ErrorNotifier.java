package com.welberio.app.draksdk.sdkrequest;

import com.welberio.app.draksdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the PSError for an error code (and its cause, when there is one) and hands it to the
 * listener on the calling thread.
 */
public final class ErrorNotifier {
    private ErrorNotifier() {
    }

    public static void notify(@Nullable Throwable t, int code, @NotNull Function1<? super PSError, Unit> listener) {
        String message = t != null && t.getMessage() != null ? t.getMessage() : messageFor(code);
        listener.invoke(new PSError(code, message, t));
    }

    private static String messageFor(int code) {
        switch (code) {
            case -1: return "Url is empty";
            case 0: return "Invalid IP address";
            case 1: return "Request failed";
            case 7: return "Login refused or config expired";
            case 8: return "No data found";
            default: return "Error " + code;
        }
    }
}

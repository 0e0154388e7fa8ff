package com.welberio.app.utils;

import com.google.gson.Gson;
import com.welberio.app.Setting.Prefs;
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel;

import constants.PrefKeys;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The user's session, kept in {@link Prefs}: the active (subscribed) flag, the saved connection
 * (logged in once one is saved) and the text size. Refreshed media types are announced on
 * {@link #getRefreshSubject()}, shared by every Session.
 */
public class Session {
    private static final Subject<String> REFRESH_SUBJECT = PublishSubject.create();

    public boolean isActive() {
        return Prefs.getBoolean(PrefKeys.KEY_IS_ACTIVE, false);
    }

    public void setActive(boolean active) {
        Prefs.put(PrefKeys.KEY_IS_ACTIVE, active);
    }

    public boolean isLoggedIn() {
        return getConnection() != null;
    }

    public void saveConnection(ConnectionInfoModel connection) {
        Prefs.put(PrefKeys.KEY_CONNECTION, new Gson().toJson(connection));
    }

    public ConnectionInfoModel getConnection() {
        String json = Prefs.getString(PrefKeys.KEY_CONNECTION, null);
        return json == null ? null : new Gson().fromJson(json, ConnectionInfoModel.class);
    }

    public boolean isTextSizeSmall() {
        return Prefs.getBoolean(PrefKeys.KEY_TEXT_SIZE_SMALL, false);
    }

    public Subject<String> getRefreshSubject() {
        return REFRESH_SUBJECT;
    }
}

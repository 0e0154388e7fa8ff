/*
 * Carries refresh flags and a media type to the refresh screen through a Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: six booleans,
 * one byte each, then mediaType. Adding or reordering a field therefore means changing both
 * methods. mediaType holds an enum name, such as PSStreamType.LIVE.name, or null.
 */
package com.welberio.app.models;

import android.os.Parcel;
import android.os.Parcelable;

/** What FetchDataActivity refreshes and where it goes afterwards; passed as "FETCH_DATA_MODEL". */
public class FetchDataModel implements Parcelable {
    public boolean fromMain;
    public boolean jumpToDashboard;
    public boolean refreshAll;
    public boolean refreshEpg;
    public boolean fromDashboard;
    public boolean fromSetting;
    public String mediaType;

    public FetchDataModel() {
    }

    protected FetchDataModel(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes only 0 or 1.
        fromMain = in.readByte() != 0;
        jumpToDashboard = in.readByte() != 0;
        refreshAll = in.readByte() != 0;
        refreshEpg = in.readByte() != 0;
        fromDashboard = in.readByte() != 0;
        fromSetting = in.readByte() != 0;
        // A null mediaType written by writeString comes back as null here.
        mediaType = in.readString();
    }

    public boolean isRefreshAll() {
        return refreshAll;
    }

    public void setRefreshAll(boolean refreshAll) {
        this.refreshAll = refreshAll;
    }

    public boolean isJumpToDashboard() {
        return jumpToDashboard;
    }

    public void setJumpToDashboard(boolean jumpToDashboard) {
        this.jumpToDashboard = jumpToDashboard;
    }

    public boolean isRefreshEpg() {
        return refreshEpg;
    }

    public void setRefreshEpg(boolean refreshEpg) {
        this.refreshEpg = refreshEpg;
    }

    public boolean isFromDashboard() {
        return fromDashboard;
    }

    public boolean isFromSetting() {
        return fromSetting;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (fromMain ? 1 : 0));
        dest.writeByte((byte) (jumpToDashboard ? 1 : 0));
        dest.writeByte((byte) (refreshAll ? 1 : 0));
        dest.writeByte((byte) (refreshEpg ? 1 : 0));
        dest.writeByte((byte) (fromDashboard ? 1 : 0));
        dest.writeByte((byte) (fromSetting ? 1 : 0));
        dest.writeString(mediaType);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by its name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<FetchDataModel> CREATOR = new Creator<FetchDataModel>() {
        @Override
        public FetchDataModel createFromParcel(Parcel in) {
            return new FetchDataModel(in);
        }

        @Override
        public FetchDataModel[] newArray(int size) {
            return new FetchDataModel[size];
        }
    };
}

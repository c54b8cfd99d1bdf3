/*
 * Parcels as an empty record: writeToParcel writes nothing and createFromParcel reads nothing but
 * returns a fresh instance, so writing and reading stay in step and the item adds no bytes to an
 * intent.
 */
package com.welmelix.nokat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A status item that can travel in an intent's parcelable list.
 */
public class EbarModel implements Parcelable {

    public static final Creator<EbarModel> CREATOR = new Creator<EbarModel>() {
        @Override
        public EbarModel createFromParcel(Parcel in) {
            return new EbarModel();
        }

        @Override
        public EbarModel[] newArray(int size) {
            return new EbarModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

package com.privilia.core.fileupload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a FileUrlRequestItem back in the order its writeToParcel wrote it.
 */
public final class FileUrlRequestItemCreator implements Parcelable.Creator<FileUrlRequestItem> {
    @Override
    public final FileUrlRequestItem createFromParcel(Parcel parcel) {
        return new FileUrlRequestItem(parcel);
    }

    @Override
    public final FileUrlRequestItem[] newArray(int size) {
        return new FileUrlRequestItem[size];
    }
}

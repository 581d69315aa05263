/*
 * Parcelable.Creator for the app's parcelables, by code: 0 reads an ActivityResultData, 1 an
 * IntentSenderPayload, each from a Parcel, and makes arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {
    public final byte code;

    public PayloadCreator(byte code) {
        this.code = code;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return code == 0 ? new ActivityResultData(source) : new IntentSenderPayload(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return code == 0 ? new ActivityResultData[size] : new IntentSenderPayload[size];
    }
}

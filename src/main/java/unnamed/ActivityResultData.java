/*
 * What an activity started for its result gave back: the result code and the data Intent, which
 * may be null. PayloadCreator code 0 reads it back from a Parcel.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResultData implements Parcelable {

    public static final Creator<ActivityResultData> CREATOR = new PayloadCreator((byte) 0);

    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResultData(Parcel input) {
        this(input.readInt(), input.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(input));
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}

/*
 * Parcelable carrier for an IntentSender, an optional Intent and two ints. writeToParcel and the
 * Parcel constructor form a pair, and CREATOR rebuilds instances through it.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Parcelable holding an IntentSender, an optional Intent and two int values.
 */
public final class IntentSenderPayload implements Parcelable {

    public static final Creator<IntentSenderPayload> CREATOR = new PayloadCreator((byte) 1);

    public final IntentSender sender;
    public final Intent intent;
    public final int flags;
    public final int requestCode;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the constructor: sender, intent,
        // flags, requestCode.
        dest.writeParcelable(sender, flags);
        dest.writeParcelable(intent, flags);
        // this.flags is the stored field; the parameter of the same name is used only for the
        // nested parcelables above.
        dest.writeInt(this.flags);
        dest.writeInt(this.requestCode);
    }

    public IntentSenderPayload(Parcel input) {
        IntentSender sender = input.readParcelable(IntentSender.class.getClassLoader());
        // A parcel without a sender throws NullPointerException here, while the intent that
        // follows may be null.
        Objects.requireNonNull(sender);
        Intent intent = input.readParcelable(Intent.class.getClassLoader());
        this.sender = sender;
        this.intent = intent;
        this.flags = input.readInt();
        this.requestCode = input.readInt();
    }
}

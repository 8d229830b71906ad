// Stand-in for EasyPermissions' AppSettingsDialog: the texts and request code the holder activity shows.
package t7;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    /** The host activity that gets the result; not parcelled. */
    public final Object o;
    /** The host's context; not parcelled. */
    public final Context p;
    public final String rationale;
    public final String title;
    public final String positiveText;
    public final String negativeText;
    /** The request code. */
    public final int m;

    public b_2(Object host, String rationale, String title, String positiveText, String negativeText, int requestCode) {
        this.o = host;
        // A host that is not an Activity gives a null context here; AppSettingsDialog takes a
        // Fragment's context and throws for other hosts.
        this.p = host instanceof Activity ? (Context) host : null;
        this.rationale = rationale;
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.m = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Theme and intent flags are not written, unlike the library's.
        dest.writeString(rationale);
        dest.writeString(title);
        dest.writeString(positiveText);
        dest.writeString(negativeText);
        dest.writeInt(m);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(null, in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}

// Stand-in for play-services' base binder proxy: the remote binder h and its interface descriptor i.
package q3;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    public final IBinder h;
    public final String i;

    public a_2(IBinder remote, String descriptor) {
        this.h = remote;
        this.i = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return h;
    }
}

// Stand-in for Firebase's FirebaseRemoteConfigSettings and its builder.
package e6;

public class j_2 {
    public final long b;

    public j_2(a_2 builder) {
        b = builder.a;
    }

    public static class a_2 {
        /** Minimum fetch interval in seconds. */
        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}

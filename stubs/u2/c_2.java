// Stand-in for the ads SDK's NativeAdOptions and its builder.
package u2;

public class c_2 {
    public static class a_2 {
        /** build. */
        public c_2 a() {
            return new c_2();
        }
    }
}

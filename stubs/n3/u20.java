// Stand-in for the ads SDK's wrapper of a native-ad loaded listener (never called: nothing loads).
package n3;

public class u20 {
    public u20(u2.b_2.c_2 listener) {
    }
}

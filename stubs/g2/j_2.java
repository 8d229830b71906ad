// Stand-in for the ads SDK's LoadAdError; this stand-in only ever answers "no fill".
package g2;

public class j_2 {
    public final int a;
    public final String b;

    public j_2(int code, String message) {
        a = code;
        b = message;
    }

    /** The answer to every load: code 3, no ad to show. */
    public static j_2 noFill() {
        return new j_2(3, "No fill.");
    }
}

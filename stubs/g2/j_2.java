// Stand-in for the ads SDK's LoadAdError; this stand-in only ever answers "no fill".
package g2;

public class j_2 {
    /** The answer to every load: no ad to show. */
    public static j_2 noFill() {
        return new j_2();
    }
}

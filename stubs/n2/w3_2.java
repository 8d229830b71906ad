// Stand-in for the ads SDK's ad size parcel (app-open ads fill the screen).
package n2;

public class w3_2 {
    /** The app-open size. */
    public static w3_2 c() {
        return new w3_2();
    }
}

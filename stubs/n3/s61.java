// Stand-in for ExoPlayer's Util under its short name.
package n3;

import java.util.Objects;

public final class s61 {
    /** areEqual. */
    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

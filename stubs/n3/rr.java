// Stand-in for the ads SDK's flag group of background loading.
package n3;

public class rr {
    public static final xp d = new xp(Boolean.FALSE);
}

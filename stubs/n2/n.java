// Stand-in for the ads SDK's client singleton holding its API entry.
package n2;

public class n {
    public static final n f = new n();
    public final l_2 b = new l_2();
}

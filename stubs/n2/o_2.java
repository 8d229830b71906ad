// Stand-in for the ads SDK's client singleton holding its flag reader.
package n2;

public class o_2 {
    public static final o_2 d = new o_2();
    public final n3.hq c = new n3.hq();
}

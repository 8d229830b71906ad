// Stand-in for the ads SDK's AdRequest and its builder.
package g2;

public class e_2 {
    public final n2.f2_2 a;

    public e_2(a_2 builder) {
        a = new n2.f2_2();
    }

    public static class a_2 {
    }
}

// Stand-in for Firebase's activate step after a fetch: the fetched values become the active ones.
package e6;

public class c_2 implements b4.a_2 {
    private final e_2 config;

    public c_2(e_2 config) {
        this.config = config;
    }

    @Override
    public Object b(b4.i_2 fetched) {
        config.active = config.e.e.values;
        // Always TRUE, unlike Firebase's activate.
        return b4.l_2.forResult(Boolean.TRUE);
    }
}

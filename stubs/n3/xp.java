// Stand-in for the ads SDK's feature flag: a switch with its default value.
package n3;

public class xp {
    public final Object a;

    public xp(Object defaultValue) {
        a = defaultValue;
    }

    /** The flag's value: the stand-in keeps every default. */
    public Object e() {
        return a;
    }
}

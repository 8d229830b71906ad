// Stand-in for Play services' TaskCompletionSource.
package b4;

public class j_2<T> {
    public final i_2<T> a = new i_2<>();

    /** setResult. */
    public void b(T result) {
        a.set(result, null);
    }

    public void setException(Exception e) {
        a.set(null, e);
    }
}

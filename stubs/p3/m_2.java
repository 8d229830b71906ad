// Stand-in for play-services-appset's app set ID client: b is the on-device client AppSetIdCallback falls back to.
package p3;

public class m_2 {
    /** An app set ID client: a() is getAppSetIdInfo. */
    public interface a_2 {
        b4.i_2 a();
    }

    public final a_2 b;

    public m_2(a_2 fallback) {
        this.b = fallback;
    }
}

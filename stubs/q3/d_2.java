// Stand-in for play-services' client telemetry features: a the telemetry feature, b all of them.
package q3;

public final class d_2 {
    public static final c3.d_2 a = new c3.d_2("CLIENT_TELEMETRY", 1);
    public static final c3.d_2[] b = {a};
}

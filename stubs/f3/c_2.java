// Stand-in for play-services' ClientSettings; the stand-in client needs none.
package f3;

public final class c_2 {
}

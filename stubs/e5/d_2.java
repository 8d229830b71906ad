// Stand-in for Play Core's AppUpdateManagerFactory: the shared update component.
package e5;

public final class d_2 {
    public static e_2 h;
}

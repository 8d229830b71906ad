// Stand-in for play-services' Feature: a named, versioned API feature.
package c3;

public final class d_2 {
    /**
     * Both arguments are dropped; play-services' Feature keeps them for getName and getVersion.
     */
    public d_2(String name, long version) {
    }
}

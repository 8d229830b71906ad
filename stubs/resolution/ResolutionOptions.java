// Stand-in for Play Core's AppUpdateOptions: the kind of update flow asked for.
package resolution;

public final class ResolutionOptions {
    /**
     * Takes no update type, unlike AppUpdateOptions.defaultOptions(int).
     */
    public static ResolutionOptions defaultOptions() {
        return new ResolutionOptions();
    }
}

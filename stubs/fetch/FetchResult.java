// Stand-in for Play services' Task, as a finished remote-config fetch, under a readable name (b4.i_2 is it).
package fetch;

public interface FetchResult {
    boolean isSuccessful();
}

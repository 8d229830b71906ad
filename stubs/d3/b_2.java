// Stand-in for play-services' ApiException: a failed call with its status h.
package d3;

public class b_2 extends Exception {
    public final Status h;

    public b_2(Status status) {
        super(status.i + ": API call failed");
        this.h = status;
    }
}

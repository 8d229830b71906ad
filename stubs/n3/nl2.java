// Stand-in for ExoPlayer's LoadEventInfo under its short name: the load an event is about.
package n3;

public class nl2 {
}

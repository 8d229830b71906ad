// Stand-in for ExoPlayer's DrmSessionEventListener under its short name: none of its events is called here.
package n3;

public interface uj2 {
}

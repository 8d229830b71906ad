// Stand-in for ExoPlayer's MediaLoadData under its short name: the data an event carries on.
package n3;

public class if2 {
}

// Stand-in for ExoPlayer's MediaPeriodId under its short name: one id per media period.
package n3;

public class vl2 {
}

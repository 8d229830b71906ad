// Stand-in for AndroidX's ViewPropertyAnimatorCompat under its short name: only named as l0.v_2's map values.
package l0;

public class y {
}

// Stand-in for the Play Core library's provider interface: makes one of its objects.
package k5;

public interface v_2 {
    Object zza_4();
}

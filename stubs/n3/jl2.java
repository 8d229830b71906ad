// Stand-in for ExoPlayer's CompositeMediaSource under its short name: its dispatchers and its children's periods.
package n3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class jl2 {
    public final dm2 c = new dm2();
    public final tj2 d = new tj2(0, null);
    public final Map<Object, List<vl2>> childPeriods = new HashMap<>();

    /** getMediaPeriodIdForChildMediaPeriodId: the id if that child made the period, else null. */
    public vl2 q(Object childId, vl2 mediaPeriodId) {
        List<vl2> periods = childPeriods.get(childId);
        return periods != null && periods.contains(mediaPeriodId) ? mediaPeriodId : null;
    }
}

// Stand-in for the toggle switch widget: a platform Switch that reports each toggle to one listener.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class ToggleSwitch extends Switch {
    public interface OnToggledListener {
        void onToggled(ToggleSwitch toggleSwitch, boolean isOn);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggledListener(OnToggledListener listener) {
        setOnCheckedChangeListener((button, isOn) -> listener.onToggled(this, isOn));
    }
}

// Stand-in for AppCompat's activity base under readable names: the platform action bar behind the
// library's action bar type, and a fragment manager that the layouts' <fragment> tags fill.
package base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.m_2;
import androidx.fragment.app.x_2;

public class ActivityHost extends Activity {
    private x_2 fragmentManager;
    private e.w actionBar;

    public e.a_2 getHostActionBar() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new e.w(getActionBar());
        }
        return actionBar;
    }

    public e.a_2 getTitleBar() {
        return getHostActionBar();
    }

    public e.a_2 getToolbar() {
        return getHostActionBar();
    }

    public e.a_2 getTopBar() {
        return getHostActionBar();
    }

    public x_2 getFragmentManagerCompat() {
        if (fragmentManager == null) {
            fragmentManager = new x_2(this);
        }
        return fragmentManager;
    }

    /** FragmentActivity's own name for getFragmentManagerCompat, as a fragment's host is asked. */
    public x_2 t() {
        return getFragmentManagerCompat();
    }

    /** A layout's <fragment android:name="..." android:id="..."/> becomes a fragment of this host. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.name, android.R.attr.id});
        String className = a.getString(0);
        int id = a.getResourceId(1, View.NO_ID);
        a.recycle();
        try {
            m_2 fragment = (m_2) Class.forName(className).getDeclaredConstructor().newInstance();
            View view = getFragmentManagerCompat().addFromLayout(fragment, id);
            view.setId(id);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make fragment " + className, e);
        }
    }

    @Override
    protected void onStart() {
        androidx.lifecycle.r_2.p.b(getApplication());
        super.onStart();
        // Fragments hear only of start and resume here; FragmentActivity also dispatches pause,
        // stop and destroy to them.
        getFragmentManagerCompat().dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFragmentManagerCompat().dispatchResume();
    }
}

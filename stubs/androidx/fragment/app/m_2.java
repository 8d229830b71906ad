// Stand-in for AndroidX's Fragment: the lifecycle methods under their obfuscated names, called by
// x_2 in the order a real fragment manager calls them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.ActivityHost;

public class m_2 {
    /** The manager this fragment was added to. */
    public x_2 y;
    /** The arguments. */
    public Bundle m_3;
    /** Set by each lifecycle method that ran its base part. */
    public boolean J;
    /** The fragment's view. */
    public View L;
    public int id;
    public String tag;
    public ActivityHost host;
    boolean activityCreated;

    /** onAttach(Activity). */
    public void E(Activity activity) {
        J = true;
    }

    /** onCreate. */
    public void G(Bundle savedInstanceState) {
        J = true;
    }

    /** onCreateView. */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated. */
    public void C(Bundle savedInstanceState) {
        J = true;
    }

    /** onResume. */
    public void P() {
        J = true;
    }

    /** onActivityResult. */
    public void D(int requestCode, int resultCode, Intent data) {
    }

    /** requireActivity. */
    public final ActivityHost j() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** setArguments. */
    public void f0(Bundle args) {
        m_3 = args;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        j().startActivityForResult(intent, requestCode);
    }
}

/*
 * Stand-in for the shrunk androidx Fragment the app was built against: android.app.Fragment does
 * the work, under the shrunk names that the app's fragments call and override.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f0(savedInstanceState);
    }

    /** onCreate. */
    public void f0(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return j0(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        A0();
    }

    /** onResume. */
    public void A0() {
    }

    /** getActivity. */
    public final Activity l() {
        return getActivity();
    }

    /** getString. */
    public final String L(int resId) {
        return getString(resId);
    }
}

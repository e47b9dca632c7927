/*
 * Stand-in for the androidx Fragment the app was built against (the library is served only as an
 * AAR, which Maven puts on no class path): android.app.Fragment does the work.
 */
package androidx.fragment.app;

/**
 * Extends the framework Fragment, unlike the androidx class, which does not.
 */
public class Fragment extends android.app.Fragment {
}

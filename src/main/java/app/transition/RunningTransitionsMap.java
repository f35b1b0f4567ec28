package app.transition;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The transitions running on each scene root.
 */
public final class RunningTransitionsMap extends HashMap<ViewGroup, ArrayList<Transition>> {
}

// Stand-in for AndroidX Navigation's NavHostFragment: a fragment whose view is a container in
// which its NavController shows the destinations of a graph (res/xml), through the child
// FragmentManager.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {

    private static final String KEY_GRAPH = "graph";

    private NavController navController;

    public static NavHostFragment create(int graphResId) {
        NavHostFragment host = new NavHostFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_GRAPH, graphResId);
        host.setArguments(args);
        return host;
    }

    // The controller of the host that holds this fragment, found through its parents.
    public static NavController findNavController(Fragment fragment) {
        for (android.app.Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container takes this fragment's own id, so the child fragments find it.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(getId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController = new NavController(getChildFragmentManager(), getId(), getActivity());
        navController.setGraph(getArguments().getInt(KEY_GRAPH));
    }
}

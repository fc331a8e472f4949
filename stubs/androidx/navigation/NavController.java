// Stand-in for AndroidX Navigation's NavController: reads a graph from res/xml (navigation >
// fragment android:id android:name > action android:id app:destination) and shows each
// destination's fragment in the host's container.
package androidx.navigation;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

public class NavController {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Context context;

    // destination id -> fragment class name
    private final Map<Integer, String> destinations = new HashMap<Integer, String>();
    // destination id -> (action id -> destination id)
    private final Map<Integer, Map<Integer, Integer>> actions = new HashMap<Integer, Map<Integer, Integer>>();
    private int currentDestination;

    public NavController(FragmentManager fragmentManager, int containerId, Context context) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.context = context;
    }

    // Reads the graph and shows its start destination.
    public void setGraph(int graphResId) {
        int startDestination = 0;
        int fragmentId = 0;
        try {
            XmlResourceParser parser = context.getResources().getXml(graphResId);
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("navigation")) {
                    startDestination = attributeId(parser, "startDestination");
                } else if (tag.equals("fragment")) {
                    fragmentId = attributeId(parser, "id");
                    destinations.put(fragmentId, attributeValue(parser, "name"));
                    actions.put(fragmentId, new HashMap<Integer, Integer>());
                } else if (tag.equals("action")) {
                    actions.get(fragmentId).put(attributeId(parser, "id"), attributeId(parser, "destination"));
                }
            }
            parser.close();
        } catch (Exception ex) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, ex);
        }
        show(startDestination);
    }

    // Follows the current destination's action to its destination.
    public void navigate(int actionId) {
        Integer destination = actions.get(currentDestination).get(actionId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action " + actionId
                    + " is unknown to the current destination " + currentDestination);
        }
        show(destination);
    }

    private void show(int destination) {
        Fragment fragment = Fragment.instantiate(context, destinations.get(destination));
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        currentDestination = destination;
    }

    // The value of the graph element's attribute of that name (any namespace) as a resource id.
    private static int attributeId(XmlResourceParser parser, String name) {
        return parser.getAttributeResourceValue(attributeIndex(parser, name), 0);
    }

    private static String attributeValue(XmlResourceParser parser, String name) {
        return parser.getAttributeValue(attributeIndex(parser, name));
    }

    private static int attributeIndex(XmlResourceParser parser, String name) {
        int i = 0;
        while (!parser.getAttributeName(i).equals(name)) {
            i++;
        }
        return i;
    }
}

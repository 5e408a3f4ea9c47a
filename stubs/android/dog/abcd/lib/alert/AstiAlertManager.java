// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.alert;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Keeps track of the alerts that were shown, without keeping them alive. */
public class AstiAlertManager {

    private static final AstiAlertManager INSTANCE = new AstiAlertManager();

    private final Set<AstiAlertBase> alerts = Collections.newSetFromMap(new WeakHashMap<>());

    public static AstiAlertManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(AstiAlertBase alert) {
        alerts.add(alert);
    }
}

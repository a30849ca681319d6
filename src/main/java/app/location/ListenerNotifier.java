package app.location;

/**
 * Told when the location service ends a callback request by itself (it expired or delivered all
 * its updates).
 */
public interface ListenerNotifier {
    void onRemoved();
}

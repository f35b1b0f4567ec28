/*
 * Stand-in for the app set ID client of play-services-appset (not served here): it hands out the
 * service that requests are sent to.
 */
package U2;

import android.content.Context;

public final class AppSetClient {
    private final AppSetService service;

    public AppSetClient(Context context) {
        service = new AppSetService(context);
    }

    public Object getService() {
        return service;
    }
}

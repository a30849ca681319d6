package app.api;

import android.content.Context;

/**
 * Stand-in for Google Play services' API descriptor (the served one builds a client that binds to
 * Play services, which these machines lack): a name and the builder of the in-process client that
 * runs the API's calls.
 */
public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    /** Builds the client that GoogleApi hands to each call. */
    public interface ClientBuilder {
        Object buildClient(Context context);
    }

    final String name;
    final ClientBuilder clientBuilder;

    public Api(String name, ClientBuilder clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}

/*
 * getInstance builds one Retrofit client on first use, reading the base URL from resources through
 * App; create() hands out service proxies on that client.
 */
package shared.app.core.network;

import com.ixtetix.app.App;
import com.ixtetix.app.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services on the app's server, whose address is the string resource server_url.
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that two first calls at the same time still build only one client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            // Needs App.onCreate to have run first. Retrofit requires the URL to end in "/", or
            // the builder throws.
            instance = new ApiClient(App.getInstance().getString(R.string.server_url));
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}

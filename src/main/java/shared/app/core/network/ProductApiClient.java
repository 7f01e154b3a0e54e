/*
 * Returns the shared ApiClient itself, so product calls use the same base URL.
 */
package shared.app.core.network;

/**
 * The product list lives on the same server as every other call.
 */
public class ProductApiClient {
    public static ApiClient getInstance() {
        return ApiClient.getInstance();
    }
}

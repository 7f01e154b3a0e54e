package shared.app.core.network;

import com.ixtetix.app.http.RequestBodyBuilder;

/**
 * Request fields built into a JSON body, as RequestBodyBuilder does.
 */
public class RequestParams extends RequestBodyBuilder {
}

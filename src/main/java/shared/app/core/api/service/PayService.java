/*
 * Retrofit POST calls for the pay flow: list products, create an order, then query its state. Each
 * sends a JSON body and emits the Gson-parsed reply through RxJava.
 */
package shared.app.core.api.service;

import com.ixtetix.app.entity.OrderData;
import com.ixtetix.app.entity.PayData;
import com.ixtetix.app.entity.PayResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayService {
    @POST("pay/products")
    Observable<PayData> getProducts(@Body RequestBody body);

    @POST("pay/order")
    Observable<OrderData> createOrder(@Body RequestBody body);

    @POST("pay/query")
    Observable<PayResult> queryPayResult(@Body RequestBody body);
}

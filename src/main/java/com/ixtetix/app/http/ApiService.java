/*
 * Retrofit turns each annotated method into a POST whose path is resolved against ApiClient's base
 * URL, and emits the Gson-parsed reply once through RxJava.
 */
package com.ixtetix.app.http;

import com.ixtetix.app.data.BankOcrResult;
import com.ixtetix.app.data.CommenOcrResult;
import com.ixtetix.app.entity.LoginData;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's recognition and login calls; every body is JSON built by RequestBodyBuilder.
 */
public interface ApiService {
    @POST("ocr/bankcard")
    Observable<BankOcrResult> uploadBankCard(@Body RequestBody body);

    @POST("ocr/general")
    Observable<CommenOcrResult> identifyCommen(@Body RequestBody body);

    /**
     * The reply is typed Object so Gson accepts any JSON shape; LoginActivity only needs to know
     * that the call succeeded.
     */
    @POST("login/code")
    Observable<Object> sendCode(@Body RequestBody body);

    @POST("login/mobile")
    Observable<LoginData> mobileLogin(@Body RequestBody body);
}

/*
 * ToolbarActivity creates this presenter by reflection and passes the screen to attachView.
 * uploadbankInfo then returns the bank card call, wrapped in the base library's NetworkTransformer
 * bound to that screen.
 */
package com.ixtetix.app.presenter;

import android.app.Activity;

import com.ixtetix.app.data.BankOcrResult;
import com.ixtetix.app.http.ApiService;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import shared.app.core.network.ApiClient;

/**
 * Uploads a bank card photo for recognition.
 */
public class IdentifyRuseltPresenter implements IBasePresenter {
    private Activity view;

    @Override
    public void attachView(Activity view) {
        this.view = view;
    }

    /**
     * Nothing is sent until the caller subscribes, since Retrofit observables are cold; before
     * attachView, view is null and null goes to the transformer.
     */
    public Observable<BankOcrResult> uploadbankInfo(RequestBody body) {
        return ApiClient.getInstance().create(ApiService.class).uploadBankCard(body)
                .compose(new NetworkTransformer<BankOcrResult>(view));
    }
}

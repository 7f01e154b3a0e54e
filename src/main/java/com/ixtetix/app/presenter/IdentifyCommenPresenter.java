/*
 * ToolbarActivity creates this presenter by reflection and passes the screen to attachView.
 * identifyCommen then returns the general recognition call, wrapped in the base library's
 * NetworkTransformer bound to that screen.
 */
package com.ixtetix.app.presenter;

import android.app.Activity;

import com.ixtetix.app.data.CommenOcrResult;
import com.ixtetix.app.http.ApiService;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import shared.app.core.network.ApiClient;

/**
 * Uploads a photo for general recognition.
 */
public class IdentifyCommenPresenter implements IBasePresenter {
    private Activity view;

    @Override
    public void attachView(Activity view) {
        this.view = view;
    }

    /**
     * Nothing is sent until the caller subscribes, since Retrofit observables are cold; before
     * attachView, view is null and null goes to the transformer.
     */
    public Observable<CommenOcrResult> identifyCommen(RequestBody body) {
        return ApiClient.getInstance().create(ApiService.class).identifyCommen(body)
                .compose(new NetworkTransformer<CommenOcrResult>(view));
    }
}

// Stand-in for the softgarden base library's request transformer: the request runs off the main thread,
// answers on it, with a progress dialog on the given screen meanwhile (unless showLoading is false).
package com.softgarden.baselibrary.network;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetworkTransformer<T> implements ObservableTransformer<T, T> {
    private final Context context;
    private final boolean showLoading;

    public NetworkTransformer(Context context) {
        this(context, true);
    }

    public NetworkTransformer(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> request = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ProgressDialog dialog = showLoading ? new ProgressDialog(context) : null;
        return dialog == null ? request : request.doOnSubscribe(d -> dialog.show()).doFinally(dialog::dismiss);
    }
}

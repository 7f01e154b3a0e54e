// Stand-in for the softgarden base library's network observer: each value goes to onSuccess.
package com.softgarden.baselibrary.network;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxCallback<T> implements Observer<T> {
    public abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        Log.e("RxCallback", "request failed", t);
    }

    @Override
    public void onComplete() {
    }
}

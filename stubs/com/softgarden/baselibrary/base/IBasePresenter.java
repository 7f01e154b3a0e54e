// Stand-in for the softgarden base library's presenter type: the activity hands itself to its presenter.
package com.softgarden.baselibrary.base;

import android.app.Activity;

public interface IBasePresenter {
    void attachView(Activity view);
}

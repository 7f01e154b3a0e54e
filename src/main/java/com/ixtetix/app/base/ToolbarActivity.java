/*
 * Every screen subclass inherits one fixed onCreate order: a vertical root, an optional toolbar,
 * the layout below it, view binding, a presenter made by reflection, and only then initialize().
 * Because binding and presenter creation come first, initialize() may use bound views and
 * getPresenter(); setToolbar runs before any of that.
 */
package com.ixtetix.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.basetoolbar.BaseToolbar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen: puts getLayoutId() under the toolbar that setToolbar returns (none when it
 * returns null), binds the views, creates the presenter named by the type argument when that is a
 * class, then calls initialize().
 */
public abstract class ToolbarActivity<P extends IBasePresenter> extends AppCompatActivity {
    private P presenter;

    public abstract int getLayoutId();

    public abstract void initialize();

    @Nullable
    public BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // setToolbar is called before the layout is inflated or views are bound, so an override
        // can use the intent and resources but no bound view.
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(this));
        if (builder != null) {
            root.addView(builder.build());
        }
        // attachToRoot true adds the layout below the toolbar inside root, and the layout's root
        // params are read as LinearLayout params.
        getLayoutInflater().inflate(getLayoutId(), root, true);
        setContentView(root);
        // Binding must follow setContentView, since ButterKnife finds the views in the content
        // just set.
        ButterKnife.bind(this);
        presenter = createPresenter();
        initialize();
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        // A direct subclass such as one declared with ToolbarActivity<IdentifyCommenPresenter>
        // yields a ParameterizedType here; a raw subclass like LoginActivity yields a plain Class,
        // so argument is null and no presenter is made.
        Type type = getClass().getGenericSuperclass();
        Type argument = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        if (!(argument instanceof Class) || ((Class<?>) argument).isInterface()) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor; without one the
            // ReflectiveOperationException becomes an IllegalStateException that ends onCreate.
            P created = ((Class<P>) argument).newInstance();
            created.attachView(this);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}

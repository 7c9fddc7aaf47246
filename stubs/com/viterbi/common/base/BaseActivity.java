package com.viterbi.common.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/** Stand-in for the maker's base activity. */
public abstract class BaseActivity<V, P extends BasePresenter> extends FragmentActivity implements View.OnClickListener {
    protected Context mContext = this;
    protected V binding;
    protected P presenter;

    /** Each field of owner's binding gets the view whose id is its snake-case name. */
    static <V> V bind(Object owner, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Object binding = type.newInstance();
            for (Field field : type.getFields()) {
                String id = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
                field.set(binding, root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName())));
            }
            return (V) binding;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        binding = bind(this, findViewById(android.R.id.content));
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void hideLoadingDialog() {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}

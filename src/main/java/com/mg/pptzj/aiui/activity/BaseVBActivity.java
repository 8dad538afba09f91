package com.mg.pptzj.aiui.activity;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseActivity whose content is a view binding: the VB given as type argument is created with its
 * static inflate(LayoutInflater) and its root becomes the content view before initView.
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends BaseActivity {

    private VB binding;

    @Override
    protected void initContentView() {
        binding = createBinding();
        setContentView(binding.getRoot());
    }

    /**
     * The layout comes from the binding, so there is no layout id.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    private VB createBinding() {
        // Walks up from the subclass to the class that names BaseVBActivity with its VB argument.
        Class<?> type = getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseVBActivity.class) {
                Class<?> bindingClass = (Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0];
                try {
                    return (VB) bindingClass.getMethod("inflate", LayoutInflater.class)
                            .invoke(null, getLayoutInflater());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " names no ViewBinding type");
    }

    public VB getBinding() {
        return binding;
    }

    public VB getViewBinding() {
        return getBinding();
    }
}

/*
 * Holds the attached view only through a weak reference, so getMvpView returns null after
 * detachView or once the view has been garbage collected.
 */
package com.melrovo.traffic.warning.base;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private WeakReference<T> mReference;

    @Override
    public void attachView(T view) {
        mReference = new WeakReference<T>(view);
    }

    @Override
    public void detachView() {
        if (mReference != null) {
            mReference.clear();
            mReference = null;
        }
    }

    public boolean isViewAttached() {
        if (mReference != null && mReference.get() != null) {
            return true;
        }
        return false;
    }

    public T getMvpView(){
        // Callers must check the result for null before using it.
        return isViewAttached() ? mReference.get():null;
    }

}

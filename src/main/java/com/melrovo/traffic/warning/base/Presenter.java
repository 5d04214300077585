package com.melrovo.traffic.warning.base;

/**
 * MVP 中主持人的基类接口
 */
public interface Presenter<V extends MvpView> {
    /**
     * Set or attach the view to this presenter
     */
    void attachView(V view);


    /**
     * Detach the view from this presenter
     */
    void detachView();
}

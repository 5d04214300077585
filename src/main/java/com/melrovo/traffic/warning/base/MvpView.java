package com.melrovo.traffic.warning.base;

/**
 * MVP 中view的接口 基础设置的view层接口
 */
public interface MvpView {

}

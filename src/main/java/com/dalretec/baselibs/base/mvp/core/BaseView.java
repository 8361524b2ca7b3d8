package com.dalretec.baselibs.base.mvp.core;

/**
 * Description:MVP 中 View 的基类型
 */
public interface BaseView {
}

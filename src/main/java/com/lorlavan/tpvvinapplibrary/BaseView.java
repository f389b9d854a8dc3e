package com.lorlavan.tpvvinapplibrary;

/**
 * A screen of the library.
 */
public interface BaseView {

    void close();
}

/*
 * Stand-in for com.parse.internal.AsyncCallback (early Parse Twitter sign-in API), which no
 * served Parse artifact has.
 */
package com.parse.internal;

public interface AsyncCallback {
    void onSuccess(Object response);

    void onCancel();

    void onFailure(Throwable error);
}

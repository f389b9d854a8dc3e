package com.lorlavan.tpvvinapplibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a use case on its own thread and hands its result to the callback on the main thread.
 */
public class UseCaseHandler {

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public void execute(final UseCase useCase, final UseCase.RequestValues values, final UseCase.UseCaseCallback callback) {
        useCase.useCaseCallback = new UseCase.UseCaseCallback() {
            @Override
            public void onSuccess(final Object response) {
                mainThread.post(() -> callback.onSuccess(response));
            }

            @Override
            public void onError(final Object error) {
                mainThread.post(() -> callback.onError(error));
            }
        };
        new Thread(() -> useCase.executeUseCase(values)).start();
    }
}

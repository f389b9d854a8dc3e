package com.lorlavan.tpvvinapplibrary;

/**
 * One call of the library (signature request, direct payment). UseCaseHandler runs it and sets
 * useCaseCallback, which the use case tells its one result.
 */
public abstract class UseCase {

    protected UseCaseCallback useCaseCallback;

    protected abstract void executeUseCase(RequestValues requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback {

        void onSuccess(Object response);

        void onError(Object error);
    }
}

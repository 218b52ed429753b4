// Stand-in for com.libra, the app's base library (not served by any registry): one API call, run off the main
// thread, whose result or failure reaches the main thread.
package com.libra.http;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ApiRequest<T> {
    private final Callable<T> call;
    private Consumer<T> success;
    private Consumer<ApiException> error;

    public ApiRequest(Callable<T> call) {
        this.call = call;
    }

    public void onSuccess(Consumer<T> success) {
        this.success = success;
    }

    public void onError(Consumer<ApiException> error) {
        this.error = error;
    }

    public Disposable subscribe() {
        return Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T value) throws Exception {
                        if (success != null) {
                            success.accept(value);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable failure) throws Exception {
                        if (error != null) {
                            error.accept(failure instanceof ApiException
                                    ? (ApiException) failure : new ApiException(failure.getMessage()));
                        }
                    }
                });
    }
}

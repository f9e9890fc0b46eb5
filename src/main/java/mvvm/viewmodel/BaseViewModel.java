/*
 * Lets subclasses register each Rx subscription with addDisposable, so that onCleared ends them
 * all at once.
 */
package mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of its requests and disposes of them when the view model is cleared,
 * so no reply reaches a finished screen.
 */
public class BaseViewModel extends ViewModel {
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but leaves the container able to accept new ones.
        compositeDisposable.clear();
    }
}

/*
 * An empty subclass that adds nothing to BaseViewModel.
 */
package app.viewmodel;

import mvvm.viewmodel.BaseViewModel;

public class StubViewModel extends BaseViewModel {
}

/*
 * View model whose only state is a ReaderRepository constructed with 12.
 */
package app.account.login;

import androidx.lifecycle.ViewModel;

import repository.ReaderRepository;

public final class LoginViewModel extends ViewModel {
    public final ReaderRepository stateHolder = new ReaderRepository(12);
}

package login;

import actions.LoginAction;

import io.reactivex.rxjava3.subjects.PublishSubject;

import phone.PhoneCode;

/** The phone entry of the login screen; actions carries each (action, value) pair to the view. */
public final class LoginPhoneModel {
    public PhoneCode phoneCode;
    public final PublishSubject<Object[]> actions = PublishSubject.create();

    public void sendAction(LoginAction action, Object value) {
        actions.onNext(new Object[] {action, value});
    }
}

package presenter;

public abstract class BasePresenter extends app.presenter.BasePresenter {

    public BasePresenter(Object context) {
        super(context);
    }
}

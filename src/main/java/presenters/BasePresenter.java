package presenters;

import presentation.Presenter;

public abstract class BasePresenter extends Presenter {
}

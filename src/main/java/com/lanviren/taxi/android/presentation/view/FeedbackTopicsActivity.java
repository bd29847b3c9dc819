package com.lanviren.taxi.android.presentation.view;

import app.presenter.ChoicePresenter;
import app.routing.ScreenActivity;

/**
 * The topics that feedback can be about: the choice screen filed under the request code it was
 * started with. Nothing in the source gives that screen topics to show.
 */
public class FeedbackTopicsActivity extends ScreenActivity<ChoicePresenter> {
}

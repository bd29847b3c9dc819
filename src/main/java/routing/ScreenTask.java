package routing;

import app.account.EmergencyNumbersPage;

import java.util.function.Supplier;

import navigation.ScreenNavigator;

/** Builds the page that the navigator opens; kind 10 is the picker of two emergency numbers. */
public final class ScreenTask implements Supplier<Object> {
    public final ScreenNavigator navigator;
    public final String first;
    public final String second;
    public final int kind;

    public ScreenTask(ScreenNavigator navigator, String first, String second, int kind) {
        this.navigator = navigator;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new EmergencyNumbersPage(((app.screens2.DriverOrdersRepository) navigator).cacheHolder, first, second);
    }
}

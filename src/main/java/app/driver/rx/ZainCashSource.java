package app.driver.rx;

public interface ZainCashSource {
}

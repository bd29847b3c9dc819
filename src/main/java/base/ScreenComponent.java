package base;

import io.reactivex.rxjava3.core.Scheduler;

import service.ServiceState;

public abstract class ScreenComponent {
    public ScreenComponent(Scheduler scheduler, ServiceState state) {
    }
}

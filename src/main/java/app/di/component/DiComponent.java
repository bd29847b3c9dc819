package app.di.component;

public interface DiComponent {
}

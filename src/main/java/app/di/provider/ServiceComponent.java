package app.di.provider;

import app.di.component.DiComponent;

/**
 * Component type. Adds no members to DiComponent.
 */
public interface ServiceComponent extends DiComponent {
}

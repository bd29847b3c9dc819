package link;

/** The application's link to the object graph's modules. */
public interface ModuleLink {
}

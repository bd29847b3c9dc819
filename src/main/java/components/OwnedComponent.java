package components;

/** A component that belongs to an owner screen. */
public class OwnedComponent {
    public Object owner;
}

package cards;

/** A card as the backend lists it. */
public interface CardRecord {
}

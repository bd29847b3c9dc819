package details;

/** What a detail screen shows. */
public final class DetailsModel {
}

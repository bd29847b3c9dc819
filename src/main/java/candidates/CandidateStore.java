package candidates;

/** The store of the driver's saved cards that top-up candidates are looked up in. */
public interface CandidateStore {
}

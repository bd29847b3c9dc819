package fawry;

/** The Fawry account of a top-up; details are what the amount screen shows for it. */
public final class FawryAccount {
    public final Object details;

    public FawryAccount(Object details) {
        this.details = details;
    }
}

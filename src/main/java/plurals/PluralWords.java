package plurals;

/** The word "point" in the form that goes with a count. */
public final class PluralWords {
    public final String onePoint;
    public final String manyPoints;

    public PluralWords(String onePoint, String manyPoints) {
        this.onePoint = onePoint;
        this.manyPoints = manyPoints;
    }

    public String pointsWord(int count) {
        return count == 1 ? onePoint : manyPoints;
    }
}

package markerstyle;

public enum Visibility {
    VISIBLE,
    INVISIBLE
}

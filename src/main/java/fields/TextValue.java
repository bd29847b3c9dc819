package fields;

public class TextValue {
}

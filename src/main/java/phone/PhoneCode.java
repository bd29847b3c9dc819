package phone;

/** A country's phone code as chosen in the phone code picker. */
public interface PhoneCode {
}

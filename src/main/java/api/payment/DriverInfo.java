package api.payment;

/**
 * Contact details of a party; Address adds the names.
 */
public abstract class DriverInfo extends BaseMessage {

    public String phone;
}

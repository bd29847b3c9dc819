/*
 * Plain holder of one untyped value, with no wire form of its own.
 */
package api.payment;

public final class ApiResponse {

    public Object value;
}

/*
 * Immutable holder of one phone string, fixed at construction.
 */
package billing;

public final class FormTemplate {
    public final String phone;

    public FormTemplate(String phone) {
        this.phone = phone;
    }
}

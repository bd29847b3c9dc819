/*
 * A report that carries one payment provider, fixed when it is constructed and never reassigned.
 */
package app.provider;

import app.model.PaymentProvider;
import app.report.ReportBase;

public final class ProviderReport extends ReportBase {
    public final PaymentProvider provider;

    public ProviderReport(PaymentProvider provider) {
        this.provider = provider;
    }
}

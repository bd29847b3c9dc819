package offers;

import app.protobuf.schema.DriverUpdate;
import app.util.Balance;

/** Takes the driver updates and balances that come with offers. */
public interface OfferService {
    void update(DriverUpdate update);

    void updateBalance(Balance balance);
}

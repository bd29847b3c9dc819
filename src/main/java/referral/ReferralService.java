package referral;

import io.reactivex.rxjava3.core.Single;

/** Reports driver referrals to the backend. */
public interface ReferralService {
    Single<Object> send(ReferralType type, String driverId);
}

package approval;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/** Sends the driver's changed documents for approval. */
public interface ApprovalService {
    Completable submit(List documents);
}

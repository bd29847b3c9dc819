package approvaldocs;

import app.data.source.DataSource;

import approval.ApprovalService;

import common.BaseModel;

import docitems.DocumentItem;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

import store.DocumentStore;

import validation.FormValidator;

/** The driver's documents under edit; save sends the changed ones for approval. */
public class ApprovalDocumentsModel extends BaseModel implements FormValidator {
    public final ApprovalService service;

    public ApprovalDocumentsModel(DataSource repository, ApprovalService service) {
        super(repository);
        this.service = service;
    }

    /**
     * True when some document changed. With checkMandatory, a changed mandatory document left
     * without a value also makes it false.
     */
    public boolean canSave(boolean checkMandatory) {
        boolean changed = false;
        for (DocumentItem doc : changed()) {
            if (checkMandatory && doc.info.mandatory && doc.value == null) {
                return false;
            }
            changed = true;
        }
        return changed;
    }

    /** After a save, the form is valid once no changed document is left unsent. */
    @Override
    public boolean validate(boolean showErrors) {
        return changed().isEmpty();
    }

    public Completable save() {
        return service.submit(changed());
    }

    public List<DocumentItem> changed() {
        List<DocumentItem> result = new ArrayList<>();
        for (DocumentItem doc : (ArrayList<DocumentItem>) ((DocumentStore) (DataSource) repository).items()) {
            if (doc.modified) {
                result.add(doc);
            }
        }
        return result;
    }
}

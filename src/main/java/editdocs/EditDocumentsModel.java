package editdocs;

import app.data.source.DataSource;

import common.BaseModel;

import docitems.DocumentItem;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

import store.DocumentStore;
import store.DocumentUploader;

/** The driver's documents under edit; save uploads the changed ones. */
public final class EditDocumentsModel extends BaseModel {
    public final DocumentUploader uploader;

    public EditDocumentsModel(DataSource repository, DocumentUploader uploader) {
        super(repository);
        this.uploader = uploader;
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

    public Completable save() {
        return uploader.upload(changed());
    }

    public List<DocumentItem> changed() {
        List<DocumentItem> result = new ArrayList<>();
        for (DocumentItem doc : (List<DocumentItem>) ((DocumentStore) (DataSource) repository).items()) {
            if (doc.modified) {
                result.add(doc);
            }
        }
        return result;
    }
}

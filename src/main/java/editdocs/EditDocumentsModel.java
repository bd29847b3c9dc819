package editdocs;

import app.data.source.DataSource;

import approvaldocs.ApprovalDocumentsModel;

import store.DocumentUploader;

/** The driver's documents under edit; save uploads the changed ones. */
public final class EditDocumentsModel extends ApprovalDocumentsModel {

    public EditDocumentsModel(DataSource repository, DocumentUploader uploader) {
        super(repository, documents -> uploader.upload(documents));
    }
}

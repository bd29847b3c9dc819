package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.routing.ScreenActivity;
import app.ui.events.PayoutReviewAction;

import com.lanviren.taxi.R;

import docitems.DocumentItem;

import docs.DocumentCommand;

import documents.DocumentsPresenter;

import documentsview.DocumentsView;

import docview.DocumentActionType;
import docview.DocumentViewAction;

import java.util.Collection;
import java.util.function.BiConsumer;

import kotlin.Lazy;

import profileview.ProfileView;

import ui.UiEvent;

import viewactions.ApprovalActionType;
import viewactions.ApprovalViewAction;
import widgets.TextChangeListener;

/**
 * The driver's documents page: the documents screen filed under its request code (the editable
 * list or, for DocumentsView kind 1, the approval review), one row a document, whose value the
 * driver gives, and the screen's action (save, or the approval's edit and send). deferredConsumer
 * resolves to a DeferredConsumer of balances.
 */
public class DocumentsActivity extends ScreenActivity<DocumentsPresenter> implements BiConsumer<Object, Object> {
    public Lazy deferredConsumer;

    @Override
    protected int layout() {
        return R.layout.activity_documents;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            return;
        }
        findViewById(R.id.documents_back).setOnClickListener(v -> act(DocumentActionType.BACK, null));
        findViewById(R.id.documents_action).setOnClickListener(v -> {
            if (screenView instanceof DocumentsView && ((DocumentsView) screenView).kind == 1) {
                act(DocumentActionType.APPROVAL_ACTION, new ApprovalViewAction(ApprovalActionType.MAIN_ACTION, null));
            } else {
                act(DocumentActionType.SAVE, null);
            }
        });
    }

    private void act(DocumentActionType type, Object payload) {
        presenter.onViewAction(new DocumentViewAction(type, payload));
    }

    /**
     * Shows what the screen emits: its documents, whether its action can go, its edit mode, the
     * logout confirmation.
     */
    @Override
    public void accept(Object command, Object value) {
        if (command == DocumentCommand.CUSTOM && value instanceof UiEvent) {
            command = ((UiEvent) value).type;
            value = ((UiEvent) value).payload;
        }
        if (command == DocumentCommand.SHOW_DOCUMENTS) {
            LinearLayout list = findViewById(R.id.documents_list);
            list.removeAllViews();
            for (Object item : (Collection<?>) value) {
                list.addView(row((DocumentItem) item));
            }
        } else if (command == DocumentCommand.ENABLE_SAVE || command == PayoutReviewAction.SHOW_USER_ACTION) {
            findViewById(R.id.documents_action).setEnabled((Boolean) value);
        } else if (command == DocumentCommand.SET_EDIT_MODE || command == PayoutReviewAction.SET_EDIT_MODE) {
            ((Button) findViewById(R.id.documents_action)).setText((Boolean) value ? R.string.save_label : R.string.documents_edit);
            LinearLayout list = findViewById(R.id.documents_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).setEnabled((Boolean) value);
            }
        } else if (command == DocumentCommand.CONFIRM_LOGOUT) {
            ProfileView.confirmLogout(this);
        }
    }

    /** A document's row: its value, which the driver types; a mandatory one is marked. */
    private EditText row(DocumentItem item) {
        EditText row = new EditText(this);
        row.setHint(item.info.mandatory ? item.info.name + " *" : item.info.name);
        row.setText(item.value == null ? "" : item.value.toString());
        row.addTextChangedListener((TextChangeListener) s -> {
            item.value = s.length() == 0 ? null : s.toString();
            act(DocumentActionType.VALUE_CHANGED, item);
        });
        return row;
    }
}

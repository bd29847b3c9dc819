package com.lanviren.taxi.android.presentation.chat;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The chat with the passenger or dispatcher. Its parts come from the screen's layout, which the
 * tree does not have yet, so they start unset.
 */
public class ChatActivity extends Activity {
    public Lazy textElement;
    public Lazy actionElement;
    public Lazy listElement;
}

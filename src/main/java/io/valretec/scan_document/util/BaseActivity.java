package io.valretec.scan_document.util;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing to AppCompatActivity; it only gives this module's screens a shared parent.
 */
public abstract class BaseActivity extends AppCompatActivity {
}

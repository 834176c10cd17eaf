package com.example.android.softkeyboard.evnefen;

import app.evnefen.callbacks.EvneFenSetupActivity;

/**
 * Adds no behaviour of its own; everything comes from EvneFenSetupActivity.
 */
public final class EvneFen extends EvneFenSetupActivity {

}

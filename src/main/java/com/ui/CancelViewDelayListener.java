/*
 * Waits for the first pre-draw of the observed view tree, then shows the owner's cancel view
 * delayMs later.
 */
package com.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows a Bas's cancel button a short time after the view is first drawn.
 */
class CancelViewDelayListener implements ViewTreeObserver.OnPreDrawListener {
    final Bas owner;
    final ViewTreeObserver observer;
    final long delayMs;

    CancelViewDelayListener(Bas owner, ViewTreeObserver observer, long delayMs) {
        this.owner = owner;
        this.observer = observer;
        this.delayMs = delayMs;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself on the first call means later draws do not post again; a dead observer
        // is skipped because removing from it throws IllegalStateException.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        owner.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cancel view may be null when the delay ends; then nothing is shown.
                if (owner.mCancelView != null) {
                    owner.mCancelView.setVisibility(View.VISIBLE);
                }
            }
        }, delayMs);
        // True lets the current draw go ahead.
        return true;
    }
}

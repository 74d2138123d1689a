package com.ad.home;

import android.widget.TextView;

public class TextViewHook {
    public interface TextViewListener {
        void onTextView(TextView view);
    }

    public static TextViewListener listener;

    public static void setListener(TextViewListener listener) {
        TextViewHook.listener = listener;
    }

    public static void dispatchTextView(TextView textView) {
        if (listener != null) {
            listener.onTextView(textView);
        }
    }
}

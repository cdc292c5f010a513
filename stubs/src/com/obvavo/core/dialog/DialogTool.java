// Working replacement for the maker's core library: a dialog shown from a layout.
package com.obvavo.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogTool {

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, View view);
    }

    private final Dialog dialog;

    private DialogTool(Dialog dialog) {
        this.dialog = dialog;
    }

    public static DialogTool showLyDialog(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        dialog.show();
        return new DialogTool(dialog);
    }

    public DialogTool setClickListen(int viewId, OnDialogClickListener listener) {
        return setClickListen(viewId, view -> listener.onClick(dialog, view));
    }

    public DialogTool setClickListen(int viewId, View.OnClickListener listener) {
        dialog.findViewById(viewId).setOnClickListener(listener);
        return this;
    }
}

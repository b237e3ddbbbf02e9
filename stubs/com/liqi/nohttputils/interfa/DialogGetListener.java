// Stand-in for NoHttpUtils' dialog provider, which no registry serves.
package com.liqi.nohttputils.interfa;

import android.app.Dialog;

public interface DialogGetListener {
    Dialog getDialog();
}

// Stand-in for the Luban image compression library (top.zibin.luban): only what this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

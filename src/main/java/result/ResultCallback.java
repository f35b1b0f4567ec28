package result;

import java.io.Serializable;

/** Receives a result dispatched for a request code (DeferredAction kind 1). */
public interface ResultCallback {
    void onResult(int requestCode, Serializable payload);
}

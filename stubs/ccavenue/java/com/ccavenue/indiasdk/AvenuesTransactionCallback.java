// Stand-in for the CCAvenue India SDK (not served): the callback an activity implements to hear how a
// transaction started by AvenuesApplication.startTransaction ended.
package com.ccavenue.indiasdk;

import android.os.Bundle;

public interface AvenuesTransactionCallback {
    void onTransactionResponse(Bundle response);

    void onErrorOccurred(String message);

    void onCancelTransaction(String message);
}

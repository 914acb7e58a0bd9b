// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk, not served): the app's subclass receives the client id
// and pass-through messages. PushManager hands them over (there is no push server here).
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.clientid";
    static final String EXTRA_MESSAGE = "com.igexin.sdk.message";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) dispatch(this, intent);
    }

    void dispatch(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveClientId(context, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (intent.hasExtra(EXTRA_MESSAGE)) {
            onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}

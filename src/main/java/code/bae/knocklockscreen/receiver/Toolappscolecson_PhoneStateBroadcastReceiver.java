/*
 * Relays phone call state as app-internal broadcasts. Each received broadcast swaps in a new
 * call-state listener with TelephonyManager. That listener sends "ACTION_CALL_ON" when a call
 * starts ringing and "ACTION_CALL_OFF" when the line goes idle. These are the same action strings
 * the lock service's screen receiver is registered for.
 */
package code.bae.knocklockscreen.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class Toolappscolecson_PhoneStateBroadcastReceiver extends BroadcastReceiver {

    public String phoneNumber;
    /**
     * Set on every onReceive before the listener is created; the inner listener uses it to send
     * its broadcasts.
     */
    public Context context;
    // One listener at a time: each broadcast replaces the last, so calls are not reported twice.
    public static PhoneStateListener phoneStateListener;

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The previous listener is unregistered with LISTEN_NONE before being replaced, so each
        // state change is reported once.
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = new CallStateListener();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public class CallStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            // Only a non-empty number overwrites phoneNumber, so an empty or null number leaves
            // the last known value in place.
            if (incomingNumber != null && incomingNumber.length() > 0) {
                phoneNumber = incomingNumber;
            }

            switch (state) {
                // hang up, IDLE
                case TelephonyManager.CALL_STATE_IDLE:
                    Intent callOffIntent = new Intent("ACTION_CALL_OFF");
                    // setPackage limits delivery to this app's own receivers, which suits the
                    // non-exported registration in the lock service. Off-hook states send nothing.
                    callOffIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(callOffIntent);
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    // incoming call ringing
                    Intent callOnIntent = new Intent("ACTION_CALL_ON");
                    callOnIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(callOnIntent);
                    break;
            }
        }
    }
}

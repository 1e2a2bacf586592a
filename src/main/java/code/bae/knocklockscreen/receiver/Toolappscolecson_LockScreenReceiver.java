/*
 * Whenever it receives a broadcast, it asks KeyguardManager for a KeyguardLock and disables the
 * system keyguard. That way the system lock screen does not also appear alongside the app's own
 * lock.
 */
package code.bae.knocklockscreen.receiver;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Toolappscolecson_LockScreenReceiver extends BroadcastReceiver {

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("keyguard");

        keyguardLock.disableKeyguard();
    }
}

/*
 * Receives battery broadcasts and maps the raw status and plug source to small codes. It notifies
 * its WeakHandlerCallback only when the status code changes, or when the plug code changes while
 * charging. lastStatus and pluggedType keep the last reported pair between broadcasts, and every
 * onReceive compares against them.
 */
package com.yandex.pulse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import androidx.annotation.Keep;

import unnamed.WeakHandlerCallback;

class PowerStateChangeDetector extends BroadcastReceiver {

    @Keep
    private WeakHandlerCallback mHandlerCallback;

    /**
     * Status codes are 0 discharging, 1 not charging, 2 charging and 3 full. The field starts at
     * 0, so a first broadcast reporting discharging sends nothing.
     */
    public int lastStatus;

    /**
     * Plug code while charging: 0 USB, 1 AC, 2 wireless, or -1 when unknown.
     */
    public int pluggedType;

    PowerStateChangeDetector(final WeakHandlerCallback handlerCallback) {
        mHandlerCallback = handlerCallback;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Without a status extra this is -1, which reaches the default branch.
        final int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        int status = -1;
        int pluggedStatus = -1;
        switch (batteryStatus) {
            case BatteryManager.BATTERY_STATUS_CHARGING: {
                status = 2;
                final int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

                // An unlisted plug source leaves pluggedStatus at -1.
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        pluggedStatus = 1;
                        break;

                    case BatteryManager.BATTERY_PLUGGED_USB:
                        pluggedStatus = 0;
                        break;

                    case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                        pluggedStatus = 2;
                        break;
                }
                break;
            }
            case BatteryManager.BATTERY_STATUS_FULL:
                status = 3;
                break;

            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                status = 0;
                break;

            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                status = 1;
                break;

            default:
                status = -1;
        }

        if (status != lastStatus) {
            // An unrecognized status resets pluggedType but keeps lastStatus and sends nothing.
            if (status == -1) {
                pluggedType = -1;
                return;
            }
            this.lastStatus = status;
            this.pluggedType = pluggedStatus;
        } else {
            // Example: lastStatus is 2 with AC plugged (1), then a USB broadcast arrives. The
            // status matches, the plug code 0 differs and is not -1, so only pluggedType changes
            // before the send.
            if (lastStatus != 2 || pluggedStatus == pluggedType || pluggedStatus == -1) {
                return;
            }
            pluggedType = pluggedStatus;
        }

        // Any detected change is sent to the owner: what 0, the status and the plug type.
        mHandlerCallback.send(0, lastStatus, pluggedType);
    }
}

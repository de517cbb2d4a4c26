/*
 * Turns Bluetooth broadcast intents into bus events: only an ACL connection posts a BusEvent with
 * code 8195 carrying the device name, while adapter state changes and disconnections post nothing.
 */
package com.mb.smart.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.ads.BusEvent
import org.greenrobot.eventbus.EventBus as EventBus2

class BluetoothStateBroadcastReceive : BroadcastReceiver() {
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context?, intent: Intent?) {
        // Read for every action; it is null for intents without a device extra, such as adapter
        // state changes.
        val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {//开关监听
                intent?.apply {
                    val state = getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        0
                    )
                }
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                // Falls back to the literal text "蓝牙已连接" when the device or its name is null.
                EventBus2.getDefault().post(BusEvent(8195).putString("deviceName", device?.name ?: "蓝牙已连接"))
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
            }
        }
    }
}

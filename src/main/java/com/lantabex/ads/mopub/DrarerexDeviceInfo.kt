/*
 * Reports the device's user agent and a best-effort IP address string. The IP lookup requires
 * network-state permission, prefers the Wi-Fi address when Wi-Fi state is readable and connected,
 * and otherwise scans the network interfaces; every path that finds nothing returns an empty
 * string rather than null.
 */
package com.lantabex.ads.mopub

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.text.format.Formatter
import android.webkit.WebSettings
import com.meetme.util.android.Networks
import java.net.NetworkInterface
import java.util.Collections

internal object DrarerexDeviceInfo {

    fun getUserAgent(context: Context): String = WebSettings.getDefaultUserAgent(context)

    fun getIpAddress(context: Context): String {
        var ip: String? = null

        if (context.checkCallingOrSelfPermission(permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            // with no network permission the app won't be able to tell us anything
            return ""
        }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        if (context.checkCallingOrSelfPermission(permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
            && Networks.isWifiConnected(wifiManager)
        ) ip = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
        else {
            try {
                // Interfaces and their addresses are walked in enumeration order, so the first
                // non-loopback address wins, IPv4 or IPv6; the inner break ends only the address
                // loop, and the null check below ends the interface loop.
                for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (inetAddress in Collections.list(networkInterface.inetAddresses)) {
                        if (!inetAddress.isLoopbackAddress) {
                            ip = inetAddress.hostAddress
                            break
                        }
                    }
                    if (ip != null) break
                }
            } catch (ignored: Exception) {
            }
        }

        return ip ?: ""
    }
}

/*
 * Lists the device network interfaces under the key "networkInterfaces". For each interface it
 * keeps the name, an ID that hasher resolves from the hardware address, and the first non-loopback
 * IP. call returns that list directly; collect also records the time taken, using timer.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class NetworkInterfacesCollector extends DeviceAttributeCollector
{
    @NonNull
    private final ElapsedTimer timer;

    @NonNull
    private StringResolver hasher;

    @NonNull
    private TextChecks accessMechanism;

    public NetworkInterfacesCollector(@NonNull final StringResolver hasher)
    {
        this.hasher = hasher;
        accessMechanism = new TextChecks();
        SdkConfigHolder environment = SdkConfigHolder.Holder.INSTANCE;
        timer = new ElapsedTimer();
    }

    @Override
    @WorkerThread
    public final Object call() throws Exception
    {
        return listInterfaces();
    }

    @NonNull
    @Override
    public final String getKey()
    {
        return "networkInterfaces";
    }

    @Override
    public final void collect(@NonNull final CollectionResponse emitter)
    {
        // The start time is stored in the shared timer, so the duration is measured around one
        // listInterfaces call.
        timer.startTime = SystemClock.uptimeMillis();
        emitter.setValue(listInterfaces());
        emitter.putDuration("networkInterfaces", SystemClock.uptimeMillis() - timer.startTime);
    }

    @WorkerThread
    private List<NetworkInterfaceInfo> listInterfaces()
    {
        // A SocketException while listing gives an empty list instead of an error.
        try
        {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            int count = list.size();
            List<NetworkInterfaceInfo> result = new ArrayList<>(count);

            for (int i = 0; i < count; ++i)
            {
                NetworkInterface netInterface = list.get(i);
                String name = netInterface.getName();
                byte[] macBytes = netInterface.getHardwareAddress();
                String mac = null;
                // Interfaces that report no hardware address keep mac as null.
                if (macBytes != null)
                {
                    StringBuilder macBuf = new StringBuilder();
                    int macLength = macBytes.length;
                    for (int j = 0; j < macLength; ++j)
                    {
                        String str = String.format("", macBytes[j]);
                        macBuf.append(str);
                    }

                    // Removes the last character of the joined text; the length check keeps an
                    // empty buffer from failing.
                    if (macBuf.length() > 0)
                    {
                        macBuf.deleteCharAt(macBuf.length() - 1);
                    }

                    mac = macBuf.toString();
                }

                // First non-loopback address, IPv6 without zone suffix and upper-cased
                String ip = null;
                Enumeration<InetAddress> localAddress = netInterface.getInetAddresses();
                if (localAddress != null)
                {
                    if (localAddress.hasMoreElements())
                    {
                        List<InetAddress> addresses = Collections.list(localAddress);
                        for (InetAddress ipAddress : addresses)
                        {
                            if (!ipAddress.isLoopbackAddress())
                            {
                                String curIP = ipAddress.getHostAddress();
                                // A colon marks an IPv6 address: any zone suffix after '%' is cut
                                // off and the text is upper-cased, so "fe80::a%wlan0" becomes
                                // "FE80::A".
                                if (curIP.indexOf(':') >= 0)
                                {
                                    int idx = curIP.indexOf('%');
                                    if (idx >= 0)
                                    {
                                        curIP = curIP.substring(0, idx);
                                    }
                                    curIP = curIP.toUpperCase();
                                }
                                ip = curIP;
                                // Only the first non-loopback address is kept; later addresses are
                                // ignored.
                                break;
                            }
                        }
                    }
                }

                // An interface is listed only if it has a MAC text or an IP, so a loopback-only
                // interface with no hardware address is dropped.
                if (!TextChecks.isNullOrEmpty(mac) || !TextChecks.isNullOrEmpty(ip))
                {
                    result.add(new NetworkInterfaceInfo(name, hasher.resolveId(mac), ip));
                }
            }
            // The returned list is read-only.
            return Collections.unmodifiableList(result);
        }
        catch (SocketException ignored)
        {
        }

        return Collections.emptyList();
    }
}

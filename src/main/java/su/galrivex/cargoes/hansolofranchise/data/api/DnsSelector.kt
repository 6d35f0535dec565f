/*
 * Resolves host names with the system resolver but keeps only the IPv4 addresses for OkHttp.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import java.net.Inet4Address
import java.net.InetAddress

import okhttp3.Dns

class DnsSelector : Dns {
	
	//Работаем строго через ipv4
    override fun lookup(hostname: String): List<InetAddress> {
        // A host with only IPv6 records yields an empty list.
        return Dns.SYSTEM.lookup(hostname).filterIsInstance(Inet4Address::class.java)
    }
}

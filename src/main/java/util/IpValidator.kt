package util

import java.net.InetAddress

object IpValidator {
    private val ipv4 = Regex("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)")
    private val ipv6 = Regex("[0-9a-fA-F]*:[0-9a-fA-F:.]*")

    /** True unless ip is a public IPv4 or IPv6 address (the looked-up address of the device). */
    @JvmStatic
    fun isInvalid(ip: String?): Boolean {
        if (ip == null || !(ipv4.matches(ip) || ipv6.matches(ip))) return true
        val address = runCatching { InetAddress.getByName(ip) }.getOrNull() ?: return true
        return address.isLoopbackAddress || address.isSiteLocalAddress || address.isLinkLocalAddress ||
            address.isAnyLocalAddress || address.isMulticastAddress
    }
}

/*
 * Wraps another SSL socket factory. Cipher suite queries go straight to it. Each createSocket
 * overload passes its arguments to the matching delegate overload and runs the returned socket
 * through enableTls.
 */
package com.welnemex.conversations.common.network

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Hands out the delegate's sockets with TLS 1.2 enabled, which older platforms leave off.
 */
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        // A socket from the delegate that isn't an SSLSocket is returned untouched.
        if (socket is SSLSocket) {
            // Replaces the enabled protocol list with TLS 1.2 alone, so any other version the
            // delegate had enabled is switched off on that socket.
            socket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return socket
    }
}

package com.obbevio.util;

/**
 * One shared instance, made by SocketIoModule.
 */
public class SocketIoHelper {
}

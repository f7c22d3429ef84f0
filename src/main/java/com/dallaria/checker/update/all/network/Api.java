/*
 * Holds the base URL, ending in a slash, that image addresses are built on. It is static and
 * writable so that tests can repoint it.
 */
package com.dallaria.checker.update.all.network;

/**
 * Where the backend is. By default the backend stand-in (stubs/backend) on this machine; a plain
 * static field, so that a test can point it at a stand-in started on a free port.
 */
public class Api {

    public static String baseUrl = "http://localhost:8077/";
}
